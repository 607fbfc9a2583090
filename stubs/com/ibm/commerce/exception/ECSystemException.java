/* Stand-in for the commerce server's class, which can't be had here. */
package com.ibm.commerce.exception;

import com.ibm.commerce.ras.ECMessage;

import java.text.MessageFormat;

public class ECSystemException extends Exception {

	public ECSystemException(ECMessage message, String className, String methodName, Object[] parameters, String details) {
		super(className + "." + methodName + ": " + MessageFormat.format(message.text, parameters));
	}
}
