/* Stand-in for the commerce server's store settings, which can't be had here: each is the system property of its name. */
package com.ibm.commerce.foundation.internal.server.services.registry;

public class StoreConfigurationRegistry {

	public static StoreConfigurationRegistry getSingleton() {
		return new StoreConfigurationRegistry();
	}

	public String getValue(int storeId, String name) {
		return System.getProperty(name);
	}
}
