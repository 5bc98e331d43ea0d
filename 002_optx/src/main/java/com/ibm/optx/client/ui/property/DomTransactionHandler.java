package com.ibm.optx.client.ui.property;

import ilog.odm.dom.transaction.IloDomTransaction;

/**
 * This interface provides a definition for handling DOM transactions.
 * All changes to the properties are done through the transaction handler.
 * Note: a transaction handler may not start a transaction.
 */
public interface DomTransactionHandler 
{
	
	/**
	 * Add the job to a transaction for the given object.
	 * @param object the object to be updated in the job
	 * @param job to be completed in the transaction
	 * @see IloDomTransaction
	 */
	public void addJobToTransaction(
			Object object,
			IloDomTransaction job);
	
	/**
	 * Determine if a transaction has been started.
	 * @return true if the a transaction has been started, false otherwise
	 */
	public boolean isTransactionStarted();
	
	/**
	 * Rollback a started transaction.
	 * @param notification to be signaled on transaction completion
	 */
	public void rollbackTransaction(
			TransactionNotification notification);
	
	/**
	 * Commit a started transaction.
	 * @param notification to be signaled on transaction completion
	 */
	public void commitTransaction(
			TransactionNotification notification);

}
