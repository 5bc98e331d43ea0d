/*
 * Commits or rolls back the property inspector's pending DOM transaction when the action fires,
 * then refreshes the inspector from the completion callback. The constructor passes the name id
 * through initMsgs, which registers the message bundle before the superclass is built. A null
 * transaction handler leaves the action disabled and inert. A handler with no started transaction
 * only gets a localized warning logged. The commit flag picks which branch runs.
 */
package com.ibm.optx.client.ui.property;

import com.ibm.optx.shared.utils.MessageHandler;
import com.ibm.optx.shared.utils.action.AbstractAction;

import ilog.odm.resource.IloOdmResourceProvider;

import java.awt.event.ActionEvent;
import java.util.logging.Logger;

import javax.swing.Icon;

/**
 * This class provides basic behavior for all the Property inspector action
 * events that commit or roll back modifications.
 */

abstract public class AbstractChangesAction extends AbstractAction
{

	private static final String BUNDLE_NAME = "optx_client_ui_msg"; //$NON-NLS-1$

	// Message ids.
	private static final String STR_NO_COMMIT = "com.ibm.optx.client.ui.property.transaction.cant.commit"; //$NON-NLS-1$
	private static final String STR_NO_ROLLBACK = "com.ibm.optx.client.ui.property.transaction.cant.rollback"; //$NON-NLS-1$

	// Logger.
	private static final Logger logger = Logger
			.getLogger(AbstractChangesAction.class.getName());

	// Add a unique serialVersionUID to keep the serialization system happy.
	private static final long serialVersionUID = -9181714935594718696L;

	/**
	 * Static, so it is shared by every subclass instance and the bundle is registered at most once
	 * per class load.
	 */
	private static boolean msgsInited = false;

	private final PropertyInspector inspector;

	private final DomTransactionHandler transactionHandler;
	
	private final boolean commit;

	protected AbstractChangesAction(
			final PropertyInspector inspector,
			final DomTransactionHandler transactionHandler,
			final String nameMessageId, 
			final String descriptionMessageId,
			final Icon icon,
			final Icon largeIcon, 
			final boolean commit) 
	{
		// initMsgs is called inside the super(...) arguments because no statement may come before
		// super; it returns the id unchanged.
		super(initMsgs(nameMessageId), descriptionMessageId, icon, largeIcon);
		this.inspector = inspector;
		this.transactionHandler = transactionHandler;
		this.commit = commit;
	}

	private static String initMsgs(String nameMessageId) 
	{
		if (!msgsInited) {
			// The flag is set before registering, so every later construction skips the bundle
			// setup.
			msgsInited = true;
			// Initialize messages.
			MessageHandler.addMessageBundle(BUNDLE_NAME);
			IloOdmResourceProvider.getResourceProvider()
					.addResourcePropertyFile("/" + BUNDLE_NAME); //$NON-NLS-1$
		}
		return nameMessageId;
	}

	@Override
	public boolean isEnabled() 
	{
		if(this.transactionHandler != null) {
			// The handler is queried on every call, so the enabled state follows the transaction
			// as it starts and ends.
			return transactionHandler.isTransactionStarted();
		}
		else{
			return false;
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) 
	{
		if (this.transactionHandler != null) 
		{
			if (this.transactionHandler.isTransactionStarted()) 
			{
				// The commit flag is fixed at construction; CancelChangesAction passes false and
				// so always rolls back.
				if (this.commit) {
					this.transactionHandler
							.commitTransaction(new TransactionNotification() {
								// hasChanged is ignored, and the inspector is refreshed whatever
								// the outcome.
								public void transactionFinished(boolean hasChanged) {
									inspector.updateUI();
								}
							});

				}
				else {
					this.transactionHandler
							.rollbackTransaction(new TransactionNotification() {
								public void transactionFinished(boolean hasChanged) {
									inspector.updateUI();
								}
							});
				}
			}
			else {
				if( this.commit ){
					// The message id also serves as the default text when the bundle has no entry
					// for it.
					logger.warning(
						MessageHandler.getLocalizedTextWithDefault(
								STR_NO_COMMIT, 
								STR_NO_COMMIT));
				}
				else {
					logger.warning(
						MessageHandler.getLocalizedTextWithDefault(
								STR_NO_ROLLBACK, 
								STR_NO_ROLLBACK));
				}
			}
		}
	}
}
