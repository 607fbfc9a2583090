/* Stand-in for the commerce server's class, which can't be had here. */
package com.ibm.commerce.payments.plugin;

public class FinancialTransaction {

	private final Payment payment;
	private short state;

	public FinancialTransaction(Payment payment) {
		this.payment = payment;
	}

	public Payment getPayment() {
		return payment;
	}

	public short getState() {
		return state;
	}

	public void setState(short state) {
		this.state = state;
	}
}
