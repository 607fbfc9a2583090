/* Stand-in for the commerce server's class, which can't be had here. */
package com.ibm.commerce.payments.plugin;

public interface Plugin {

	void checkPaymentInstruction(PluginContext pluginContext, PaymentInstruction paymentInstruction);
	void validatePaymentInstruction(PluginContext pluginContext, PaymentInstruction paymentInstruction);
	FinancialTransaction approve(PluginContext pluginContext, FinancialTransaction financialTransaction, boolean retry) throws PluginException;
	FinancialTransaction approveAndDeposit(PluginContext pluginContext, FinancialTransaction financialTransaction, boolean retry) throws PluginException;
	FinancialTransaction deposit(PluginContext pluginContext, FinancialTransaction financialTransaction, boolean retry) throws PluginException;
	FinancialTransaction credit(PluginContext pluginContext, FinancialTransaction financialTransaction, boolean retry) throws PluginException;
	FinancialTransaction reverseApproval(PluginContext pluginContext, FinancialTransaction financialTransaction, boolean retry) throws PluginException;
	FinancialTransaction reverseDeposit(PluginContext pluginContext, FinancialTransaction financialTransaction, boolean retry) throws PluginException;
	FinancialTransaction reverseCredit(PluginContext pluginContext, FinancialTransaction financialTransaction, boolean retry) throws PluginException;
	boolean checkHealth();
	String getMessage(PluginContext pluginContext, String messageKey);
}
