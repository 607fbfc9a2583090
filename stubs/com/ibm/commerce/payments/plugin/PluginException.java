/* Stand-in for the commerce server's class, which can't be had here. */
package com.ibm.commerce.payments.plugin;

public class PluginException extends Exception {

	public PluginException() {
	}

	public PluginException(Throwable cause) {
		super(cause);
	}
}
