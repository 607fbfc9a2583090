/*
 * Verifies the payment data a payment gateway sends back, as a stateless EJB plugin in a commerce
 * payments framework. The approve and approveAndDeposit calls read the signature, payment id and
 * order id from the payment instruction's extended data. They load the secret from store
 * configuration and have Signature.verifySignature check the signature over "orderId|paymentId". A
 * mismatch raises ECSystemException, which reaches the caller wrapped in PluginException. Deposit
 * defers to the punchout base class, while credit and the reversal of an approval or deposit throw
 * FunctionNotSupportedException.
 */
package com.hcl.payment.plugin;

import com.hcl.commerce.payments.razorpay.utils.Signature;
import com.ibm.commerce.cache.LoggingHelper;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.foundation.internal.server.services.registry.StoreConfigurationRegistry;
import com.ibm.commerce.payments.plugin.ExtendedData;
import com.ibm.commerce.payments.plugin.FinancialTransaction;
import com.ibm.commerce.payments.plugin.FunctionNotSupportedException;
import com.ibm.commerce.payments.plugin.InvalidDataException;
import com.ibm.commerce.payments.plugin.InvalidPaymentInstructionException;
import com.ibm.commerce.payments.plugin.PaymentInstruction;
import com.ibm.commerce.payments.plugin.Plugin;
import com.ibm.commerce.payments.plugin.PluginContext;
import com.ibm.commerce.payments.plugin.PluginException;
import com.ibm.commerce.payments.plugin.punchout.impl.AbstractPunchoutPaymentPluginImpl;
import com.ibm.commerce.payments.plugincontroller.beans.PluginControllerJDBCHelperBean;
import com.ibm.commerce.ras.ECMessage;

import java.util.logging.Logger;

import javax.ejb.Local;
import javax.ejb.LocalBean;
import javax.ejb.Stateless;

/**
 * Registered under the bean name "IndiaPaymentPlugin", exposed both through the local Plugin
 * interface and as a no-interface bean.
 */
@Stateless(name = "IndiaPaymentPlugin")
@Local(Plugin.class)
@LocalBean
public class HCLRazorpayPaymentPluginBean extends AbstractPunchoutPaymentPluginImpl implements Plugin{

	static final long serialVersionUID = 3206093459760846163L;
	private static final String CLASSNAME = HCLRazorpayPaymentPluginBean.class.getSimpleName();
	private static PluginControllerJDBCHelperBean jdbcHelper = null;
	private static final Logger LOGGER = LoggingHelper.getLogger(HCLRazorpayPaymentPluginBean.class);

	@Override
	public void checkPaymentInstruction(PluginContext pluginContext, PaymentInstruction paymentInstruction) {
		ExtendedData piData = paymentInstruction.getExtendedData();
	}

	@Override
	public void validatePaymentInstruction(PluginContext pluginContext, PaymentInstruction paymentInstruction) {
		ExtendedData piData = paymentInstruction.getExtendedData();
	}

	/* (non-Javadoc)
	 * @see com.ibm.commerce.payments.plugin.Plugin#approveAndDeposit(com.ibm.commerce.payments.plugin.PluginContext, com.ibm.commerce.payments.plugin.FinancialTransaction, boolean)
	 */
	@Override
	public FinancialTransaction approveAndDeposit(PluginContext pluginContext, FinancialTransaction financialTransaction,
			boolean retry) throws FunctionNotSupportedException, PluginException {
		final String METHODNAME = "approveAndDeposit";

		try {
			
			PaymentInstruction pi = financialTransaction.getPayment().getPaymentInstruction();
			ExtendedData data = pi.getExtendedData();

			// The null check comes first so that a missing "finalState" key skips this step
			// instead of failing. The compare ignores case, so "PENDING" also matches. Marking the
			// transaction pending does not skip the signature check below.
			if (data.getString("finalState") != null && data.getString("finalState").equalsIgnoreCase("pending") ) {
				// 1 = pending transaction state
				financialTransaction.setState((short) 1);
				
			}
			
			String razorPaySignature = data.getString("razorPaymentSignature");
			String razorPaymentId = data.getString("razorPaymentId");
			String razorPayOrderId = data.getString("razorPayOrderId");
			pi.getOrderId();
			StoreConfigurationRegistry.getSingleton().getValue(0,"RAZORPAY_KEY");
			String SECRET = StoreConfigurationRegistry.getSingleton().getValue(0,"RAZORPAY_SECRET");
			
			
			// The signed message is the order id, a pipe and the payment id, so order "o1" with
			// payment "p1" gives "o1|p1". By Java string concatenation, a missing id becomes the
			// text "null" in the message.
			boolean isValidPayment = Signature.verifySignature(razorPayOrderId+"|"+razorPaymentId,razorPaySignature,SECRET);
			if(!isValidPayment){
				throw new ECSystemException(ECMessage._INF_TEXT, CLASSNAME, METHODNAME,
						new Object[] { "There is some issue at payment. Payment can not be verified. Please contact customer care."}, "");
			}
			
			return financialTransaction;
		} catch (Exception f) {
			throw new PluginException(f);
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.commerce.payments.plugin.Plugin#credit(com.ibm.commerce.payments.plugin.PluginContext, com.ibm.commerce.payments.plugin.FinancialTransaction, boolean)
	 */
	@Override
	public FinancialTransaction credit(PluginContext pluginContext, FinancialTransaction financialTransaction,
			boolean retry) throws PluginException {
		// Refunds through this plugin always fail with FunctionNotSupportedException.
		throw new FunctionNotSupportedException();
	}

	/* (non-Javadoc)
	 * @see com.ibm.commerce.payments.plugin.Plugin#reverseApproval(com.ibm.commerce.payments.plugin.PluginContext, com.ibm.commerce.payments.plugin.FinancialTransaction, boolean)
	 */
	@Override
	public FinancialTransaction reverseApproval(PluginContext pluginContext, FinancialTransaction financialTransaction, boolean retry)
			throws PluginException {
		throw new FunctionNotSupportedException();
	}

	/* (non-Javadoc)
	 * @see com.ibm.commerce.payments.plugin.Plugin#reverseDeposit(com.ibm.commerce.payments.plugin.PluginContext, com.ibm.commerce.payments.plugin.FinancialTransaction, boolean)
	 */
	@Override
	public FinancialTransaction reverseDeposit(PluginContext pluginContext, FinancialTransaction financialTransaction, boolean retry)
			throws PluginException {
		throw new FunctionNotSupportedException();
	}

	/* (non-Javadoc)
	 * @see com.ibm.commerce.payments.plugin.Plugin#checkHealth()
	 */
	@Override
	public boolean checkHealth() {
		// Always reports healthy; nothing is checked against the gateway.
		return true;
	}

	@Override
	public FinancialTransaction approve(PluginContext pluginContext, FinancialTransaction financialTransaction,
			boolean retry) throws PluginException {
		final String METHODNAME = "approve";

		try {
			PaymentInstruction pi = financialTransaction.getPayment().getPaymentInstruction();
			// Runs the same signature check as approveAndDeposit but never touches the transaction
			// state, so a pending final state is not applied on this path.
			verifyPaymentSignature(pi.getExtendedData(), METHODNAME);
		     return financialTransaction;
		} catch (Exception f) {
			// Wrapping keeps the declared contract: callers only ever see PluginException.
			throw new PluginException(f);
		}
		     
	}

	/**
	 * Returns normally only when Signature.verifySignature returns true and throws otherwise. The
	 * methodName argument is used only to label the exception.
	 */
	private static void verifyPaymentSignature(ExtendedData data, String methodName) throws Exception {
		String razorPaySignature = data.getString("razorPaymentSignature");
		String razorPaymentId = data.getString("razorPaymentId");
		String razorPayOrderId = data.getString("razorPayOrderId");
		// The secret is always looked up under store id 0, whichever store the payment instruction
		// comes from.
		String secret = StoreConfigurationRegistry.getSingleton().getValue(0,"RAZORPAY_SECRET");
		boolean isValidPayment = Signature.verifySignature(razorPayOrderId+"|"+razorPaymentId,razorPaySignature,secret);
		if(!isValidPayment){
			throw new ECSystemException(ECMessage._INF_TEXT, CLASSNAME, methodName,
					new Object[] { "There is some issue at payment. Payment can not be verified. Please contact customer care."}, "");
		}
	}

	@Override
	public FinancialTransaction deposit(PluginContext pluginContext, FinancialTransaction financialTransaction,
		     boolean retry)
		     throws PluginException
		   {
		    // The base punchout deposit works on this same transaction object, and that object is
		    // then returned, so the caller sees whatever the base call set on it.
		    super.deposit(pluginContext, financialTransaction, retry);
		     return financialTransaction;
	}

	@Override
	public String getMessage(PluginContext pluginContext, String messageKey) {
		return null;
	}

	@Override
	public FinancialTransaction reverseCredit(PluginContext pluginContext, FinancialTransaction financialTransaction, boolean retry)
			throws InvalidPaymentInstructionException, FunctionNotSupportedException, InvalidDataException {
		return null;
	} 

}
