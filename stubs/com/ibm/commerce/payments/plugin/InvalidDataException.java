/* Stand-in for the commerce server's class, which can't be had here. */
package com.ibm.commerce.payments.plugin;

public class InvalidDataException extends PluginException {
}
