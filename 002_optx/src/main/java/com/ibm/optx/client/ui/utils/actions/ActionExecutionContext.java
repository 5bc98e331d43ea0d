package com.ibm.optx.client.ui.utils.actions;

import com.ibm.optx.client.ui.utils.DynamicPropertyProvider;
import com.ibm.optx.client.ui.view.PopupMessage;

import ilog.views.util.swing.IlvSwingUtil;

import java.awt.Component;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

/**
 * Abstract Context execution of a runnable
 * <p/>
 * Subclasses should override {@link #execute(ActionExecutionTask)}
 * and call {@link #done()} when execution is finished 
 * 
 */

public abstract class ActionExecutionContext {

	private static final String STR_ERROR_TITLE = ActionExecutionContext.class.getName() + ".error.title";
	private static final Logger logger = Logger.getLogger(ActionExecutionContext.class.getName());

	/**
	 * message to show when execution is done
	 */
	private PopupMessage message;

	private Exception thrownException;

	private Component currentComponent;

	/**
	 * Executes the given task in the context.
	 * <p/>  
	 * Implementations should catch any {@link Exception} thrown by the task
	 * and call {@link #done()} when finished.
	 * 
	 * @param runnable : task to execute
	 */
	abstract void execute(ActionExecutionTask runnable);

	/**
	 * To be called from within the callback when execution is finished
	 * <p/>
	 * Shows the popup message, or an error message if an exception
	 * was thrown and no popup message was set
	 *
	 */
	public void done() {
		PopupMessage messageToDisplay = getPopupMessage();

		// A popup set by the task takes priority, so an exception is only shown when no message
		// was provided.
		if (messageToDisplay == null && getThrownException() != null) {
			logger.log(Level.SEVERE, getThrownException().toString(), getThrownException());
			// Shows the exception text under a localized title taken from the resource key.
			messageToDisplay = new PopupMessage(getString(STR_ERROR_TITLE), getThrownException().toString(), JOptionPane.OK_OPTION);
		}
		
		if (messageToDisplay != null) {
			final PopupMessage popupToShow = messageToDisplay;
			// The popup is shown on the event dispatch thread, whatever thread called done().
			IlvSwingUtil.invokeNowOrLater(new Runnable() {
				public void run() {
					popupToShow.show(getCurrentComponent());
				}
			});
		}
	}

	protected Component getCurrentComponent() {
		return currentComponent;
	}
	
	/**
	 * Sets the GUI component to use by default
	 * (e.g. dialogs' parent component)
	 * 
	 * @param currentComponent
	 */
	public void setCurrentComponent(Component currentComponent) {
		this.currentComponent = currentComponent;
	}

	/**
	 * Gets the localized resource string associated to the key
	 * 
	 * @param key : key of resource in properties file
	 * @return resource localized value
	 */
	protected String getString(String key, Object...arg) {
		return DynamicPropertyProvider.getProperty(key, arg);
	}

	private PopupMessage getPopupMessage() {
		return message;
	}

	/**
	 * Define message to show to the user when the
	 * context is done executing
	 * 
	 * @param message
	 */
	public void setPopupMessage(PopupMessage message) {
		this.message = message;
	}

	private Exception getThrownException() {
		return thrownException;
	}
	
	public void setThrownException(Exception thrownException) {
		setThrownException(thrownException,false);
	}
	
	private void setThrownException(Exception thrownException, boolean override) {
		// Without override the first exception is kept and later ones are dropped, so the root
		// failure is reported.
		if (override || this.thrownException == null) {
			this.thrownException = thrownException;
		}
	}
}
