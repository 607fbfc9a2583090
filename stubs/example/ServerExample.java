/*
 * Example that plays the commerce server's part, which can't be had here: it creates the plug-in bean, fills a
 * payment instruction's extended data from key=value arguments and calls the named operation (see README).
 */
package example;

import com.hcl.payment.plugin.HCLRazorpayPaymentPluginBean;
import com.ibm.commerce.payments.plugin.ExtendedData;
import com.ibm.commerce.payments.plugin.FinancialTransaction;
import com.ibm.commerce.payments.plugin.Payment;
import com.ibm.commerce.payments.plugin.PaymentInstruction;
import com.ibm.commerce.payments.plugin.Plugin;
import com.ibm.commerce.payments.plugin.PluginContext;
import com.ibm.commerce.payments.plugin.PluginException;

public class ServerExample {

	public static void main(String[] args) {
		ExtendedData data = new ExtendedData();
		for (int i = 1; i < args.length; i++) {
			String[] pair = args[i].split("=", 2);
			data.put(pair[0], pair[pair.length - 1]);
		}
		PaymentInstruction pi = new PaymentInstruction("1", data);
		FinancialTransaction ft = new FinancialTransaction(new Payment(pi));
		Plugin plugin = new HCLRazorpayPaymentPluginBean();
		PluginContext context = new PluginContext();
		Object result = "done";
		try {
			switch (args.length > 0 ? args[0] : "") {
			case "approve": result = plugin.approve(context, ft, false); break;
			case "approveAndDeposit": result = plugin.approveAndDeposit(context, ft, false); break;
			case "deposit": result = plugin.deposit(context, ft, false); break;
			case "credit": result = plugin.credit(context, ft, false); break;
			case "reverseApproval": result = plugin.reverseApproval(context, ft, false); break;
			case "reverseDeposit": result = plugin.reverseDeposit(context, ft, false); break;
			case "reverseCredit": result = plugin.reverseCredit(context, ft, false); break;
			case "checkPaymentInstruction": plugin.checkPaymentInstruction(context, pi); break;
			case "validatePaymentInstruction": plugin.validatePaymentInstruction(context, pi); break;
			case "checkHealth": result = plugin.checkHealth(); break;
			case "getMessage": result = plugin.getMessage(context, data.getString("messageKey")); break;
			default: result = "unknown operation";
			}
		} catch (PluginException e) {
			result = "refused: " + e;
		}
		System.out.println(result == ft ? "accepted, transaction state " + ft.getState() : result);
	}
}
