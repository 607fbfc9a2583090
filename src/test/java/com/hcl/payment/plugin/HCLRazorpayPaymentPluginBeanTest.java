/*
 * Exercises the Razorpay plug-in bean through the Plugin interface. Each test builds a transaction
 * whose payment instruction carries an order id, payment id, signature and final state in extended
 * data. It then checks whether an operation returns that same transaction or throws. The signing
 * key is set once as a system property before any test runs.
 */
package com.hcl.payment.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.ibm.commerce.payments.plugin.ExtendedData;
import com.ibm.commerce.payments.plugin.FinancialTransaction;
import com.ibm.commerce.payments.plugin.FunctionNotSupportedException;
import com.ibm.commerce.payments.plugin.Payment;
import com.ibm.commerce.payments.plugin.PaymentInstruction;
import com.ibm.commerce.payments.plugin.Plugin;
import com.ibm.commerce.payments.plugin.PluginException;

import org.junit.BeforeClass;
import org.junit.Test;

public class HCLRazorpayPaymentPluginBeanTest {

	// printf 'order_1|pay_1' | openssl dgst -sha256 -hmac secret
	private static final String SIGNATURE = "52115a0d3400de9e86aade1f1b6eba9e8974604f4e267a9e9a16633a4c8dd2cb";

	/**
	 * JUnit 4 creates a new test object for each test method, so every test gets a fresh bean.
	 */
	private final Plugin plugin = new HCLRazorpayPaymentPluginBean();

	@BeforeClass
	public static void setSecret() {
		// This must be the key SIGNATURE was computed with. Changing one without the other breaks
		// the matching-signature cases.
		System.setProperty("RAZORPAY_SECRET", "secret");
	}

	/**
	 * Stores the values under the extended-data keys the tests depend on. A null finalState is
	 * kept as a null value in the HashMap-backed data.
	 */
	private static FinancialTransaction transaction(String signature, String finalState) {
		ExtendedData data = new ExtendedData();
		data.put("razorPayOrderId", "order_1");
		data.put("razorPaymentId", "pay_1");
		data.put("razorPaymentSignature", signature);
		data.put("finalState", finalState);
		return new FinancialTransaction(new Payment(new PaymentInstruction("1", data)));
	}

	@Test
	public void approveAcceptsOnlyMatchingSignature() throws Exception {
		FinancialTransaction ft = transaction(SIGNATURE, null);
		assertSame(ft, plugin.approve(null, ft, false));
		// Replacing every 5 with 6 keeps a 64-character lower-case hex value, so only its content
		// differs from the accepted case.
		assertThrows(PluginException.class, () -> plugin.approve(null, transaction(SIGNATURE.replace('5', '6'), null), false));
	}

	@Test
	public void approveAndDepositAcceptsOnlyMatchingSignature() throws Exception {
		FinancialTransaction ft = transaction(SIGNATURE, "pending");
		assertSame(ft, plugin.approveAndDeposit(null, ft, false));
		// With finalState pending, the accepted transaction must come back in state 1.
		assertEquals(1, ft.getState());
		// An empty signature has to be refused as well, not only a wrong one.
		assertThrows(PluginException.class, () -> plugin.approveAndDeposit(null, transaction("", "pending"), false));
	}

	@Test
	public void depositReturnsTransactionAndRefundsAreNotSupported() throws Exception {
		FinancialTransaction ft = transaction(SIGNATURE, null);
		assertSame(ft, plugin.deposit(null, ft, false));
		// The test requires the FunctionNotSupportedException subtype, so a plain PluginException
		// would fail it.
		assertThrows(FunctionNotSupportedException.class, () -> plugin.credit(null, ft, false));
		assertThrows(FunctionNotSupportedException.class, () -> plugin.reverseApproval(null, ft, false));
		assertThrows(FunctionNotSupportedException.class, () -> plugin.reverseDeposit(null, ft, false));
	}
}
