/* Stand-in for the commerce server's class, which can't be had here. */
package com.ibm.commerce.cache;

import java.util.logging.Logger;

public class LoggingHelper {

	public static Logger getLogger(Class<?> loggingClass) {
		return Logger.getLogger(loggingClass.getName());
	}
}
