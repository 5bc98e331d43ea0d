/*
 * Callback told when a transaction ends and whether it completed.
 */
package com.ibm.optx.client.ui.property;

public interface TransactionNotification
{
    void transactionFinished(boolean completed);
}
