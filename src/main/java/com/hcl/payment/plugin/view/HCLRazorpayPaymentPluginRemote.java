/*
 * Declares a view that adds nothing to the Plugin contract.
 */
package com.hcl.payment.plugin.view;

import com.ibm.commerce.payments.plugin.Plugin;

public interface HCLRazorpayPaymentPluginRemote extends Plugin
{}
