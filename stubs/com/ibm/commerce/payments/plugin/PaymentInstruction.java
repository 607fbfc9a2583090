/* Stand-in for the commerce server's class, which can't be had here. */
package com.ibm.commerce.payments.plugin;

public class PaymentInstruction {

	private final String orderId;
	private final ExtendedData extendedData;

	public PaymentInstruction(String orderId, ExtendedData extendedData) {
		this.orderId = orderId;
		this.extendedData = extendedData;
	}

	public String getOrderId() {
		return orderId;
	}

	public ExtendedData getExtendedData() {
		return extendedData;
	}
}
