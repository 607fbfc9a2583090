/* Stand-in for the commerce server's class, which can't be had here. */
package com.ibm.commerce.payments.plugin;

import java.util.HashMap;

public class ExtendedData extends HashMap<String, String> {

	public String getString(String key) {
		return get(key);
	}
}
