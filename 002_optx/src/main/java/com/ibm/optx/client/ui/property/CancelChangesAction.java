package com.ibm.optx.client.ui.property;

/**
 * This class provides basic behavior for Property inspector action event
 * to cancel modifications and roll back the transaction.
 */

public class CancelChangesAction extends AbstractChangesAction 
{

	private static final String ID_CANCEL_CHANGES_ACTION = "cancelChanges"; //$NON-NLS-1$

	// Message ids.
	private static final String STR_CANCEL_CHANGES_ACTION = "com.ibm.optx.client.ui.property.action.cancelChanges"; //$NON-NLS-1$
	
	// Add a unique serialVersionUID to keep the serialization system happy.
	private static final long serialVersionUID = -1628261790773601515L;

	public CancelChangesAction(
			final PropertyInspector inspector,
			final DomTransactionHandler transactionHandler) 
	{
		// Passes false for commit, so this action rolls back the transaction instead of committing
		// it.
		super(inspector, transactionHandler, ID_CANCEL_CHANGES_ACTION, STR_CANCEL_CHANGES_ACTION, null, null, false);
		// Starts out disabled, although the base isEnabled() later reports the transaction state.
		this.setEnabled(false);
	}

}
