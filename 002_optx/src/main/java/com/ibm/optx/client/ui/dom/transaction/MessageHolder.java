package com.ibm.optx.client.ui.dom.transaction;

import com.ibm.optx.client.ui.view.PopupMessage;

import ilog.odm.dom.transaction.IloDomTransaction;

/**
 * Attach information (or messages) about the command execution.
 * 
 */
public abstract class MessageHolder implements IloDomTransaction {

	/** Message to display after executing a command. */
	private PopupMessage popupMessage = null;
	/** Exception sometimes created when executing the command. */
	private Exception thrownException = null;

	/**
	 * Return the message to be popped up after executing the command.
	 * 
	 * @return message to pop up, or null if none
	 */
	public PopupMessage getPopupMessage() {
		return popupMessage;
	}

	/**
	 * Set the message to be popped up after executing the command.
	 * 
	 * @param p
	 *            the PopupMessage to set
	 */
	public void setPopupMessage(PopupMessage p) {
		// The holder keeps only the latest message; setting again replaces it, and null clears it.
		popupMessage = p;
	}

	/**
	 * Set the message to be popped up after executing the command.
	 * 
	 * @param title
	 *            value for the 'title' attribute of PopupMessage.
	 * @param message
	 *            value for the 'message' attribute of PopupMessage.
	 * @param type
	 *            the type of the popup message
	 */
	public void setPopupMessage(String title, String message, int type) {
		// Convenience overload; like every overload it replaces any message already held rather
		// than queuing another.
		setPopupMessage(new PopupMessage(title, message, type));
	}

	/**
	 * Set the message to be popped up after executing the command.
	 * 
	 * @param title
	 *            value for the 'title' attribute of PopupMessage.
	 * @param message
	 *            value for the 'message' attribute of PopupMessage.
	 * @param type
	 *            the type of the popup message
	 * @param delay
	 *            message's display duration, in milliseconds
	 */
	public void setPopupMessage(String title, String message, int type, int delay) {
		setPopupMessage(new PopupMessage(title, message, type, delay));
	}

	/**
	 * Return the exception, if any, that was thrown when executing the
	 * command.
	 * 
	 * @return Exception or null, if no exception was thrown
	 */
	public Exception getThrownException() {
		// Null means either no failure or that the executor never recorded one; the holder itself
		// cannot tell these apart.
		return thrownException;
	}

	/**
	 * Set the exception that was thrown when executing the command.
	 * 
	 * @param e
	 *            the Exception to set
	 */
	public void setThrownException(Exception e) {
		// Only one exception is kept, so a later failure overwrites an earlier one; passing null
		// clears it.
		thrownException = e;
	}

}
