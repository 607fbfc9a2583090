/* Stand-in for the commerce server's class, which can't be had here. */
package com.ibm.commerce.payments.plugin;

public class Payment {

	private final PaymentInstruction paymentInstruction;

	public Payment(PaymentInstruction paymentInstruction) {
		this.paymentInstruction = paymentInstruction;
	}

	public PaymentInstruction getPaymentInstruction() {
		return paymentInstruction;
	}
}
