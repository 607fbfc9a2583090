/* Stand-in for the commerce server's class, which can't be had here. */
package com.ibm.commerce.payments.plugin.punchout.impl;

import com.ibm.commerce.payments.plugin.FinancialTransaction;
import com.ibm.commerce.payments.plugin.Plugin;
import com.ibm.commerce.payments.plugin.PluginContext;
import com.ibm.commerce.payments.plugin.PluginException;

public abstract class AbstractPunchoutPaymentPluginImpl implements Plugin {

	public FinancialTransaction deposit(PluginContext pluginContext, FinancialTransaction financialTransaction, boolean retry)
			throws PluginException {
		return financialTransaction;
	}
}
