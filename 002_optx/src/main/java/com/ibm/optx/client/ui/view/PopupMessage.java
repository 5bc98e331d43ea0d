package com.ibm.optx.client.ui.view;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Simple popup message for user response.
 */
public class PopupMessage {

	private final String title;
	private final String message;
	private final int messageType;
	private final int optionType;

	/**
	 * A dialog that uses the default option type (JOptionPane.DEFAULT_OPTION).
	 * 
	 * @param title
	 *            of pop-up
	 * @param message
	 *            to show
	 * @param messageType
	 *            JOptionPane.ERROR_MESSAGE, JOptionPane.INFORMATION_MESSAGE,
	 *            JOptionPane.WARNING_MESSAGE, JOptionPane.QUESTION_MESSAGE,
	 *            JOptionPane.PLAIN_MESSAGE
	 */
	public PopupMessage(String title, String message, int messageType) {
		// -1 is JOptionPane.DEFAULT_OPTION, a single OK button. Closing it without a click is
		// reported as OK.
		this(title, message, messageType, -1);
	}

	/**
	 * A dialog that allows user selection.
	 * 
	 * @param title
	 *            of pop-up
	 * @param message
	 *            to show
	 * @param messageType
	 *            JOptionPane.ERROR_MESSAGE, JOptionPane.INFORMATION_MESSAGE,
	 *            JOptionPane.WARNING_MESSAGE, JOptionPane.QUESTION_MESSAGE,
	 *            JOptionPane.PLAIN_MESSAGE
	 * @param optionType
	 *            JOptionPane.DEFAULT_OPTION,
	 *            JOptionPane.OK_CANCEL_OPTION, JOptionPane.YES_NO_OPTION,
	 *            JOptionPane.YES_NO_CANCEL_OPTION
	 */
	public PopupMessage(String title, String message, int messageType, int optionType) {
		this.title = title;
		this.message = message;
		this.messageType = messageType;
		this.optionType = optionType;
	}

	/**
	 * Display the dialog in the centre of the current screen.
	 * 
	 * @return the option chosen; follows the JOptionPane values:
	 *         JOptionPane.NO_OPTION = NO, JOptionPane.CANCEL_OPTION = CANCEL,
	 *         JOptionPane.YES_OPTION = YES, JOptionPane.OK_OPTION = OK.
	 */
	public int show() {
		JOptionPane pane = new JOptionPane(getMessage(), getMessageType(), getOptionType());
		// The screen is chosen by the pointer location. The null component is ignored by this
		// placement.
		return ViewUtils.popDialog(getTitle(), pane, ViewUtils.PopupLocation.CENTER_ON_CURRENT_SCREEN, null);
	}

	/**
	 * Show the popup dialog in the centre of the passed in component.
	 * <p>
	 * If component is null, then popup over the current screen.
	 * 
	 * @param worklight
	 *            to centre the popup.
	 * @return the option chosen; follows the JOptionPane values:
	 *         JOptionPane.OK_OPTION = OK etc, according to the option type.
	 */
	public int show(Component worklight) {
		JOptionPane pane = new JOptionPane(getMessage(), getMessageType(), getOptionType());
		// A null component falls back to centring on the screen under the pointer, because
		// CENTER_ON_COMPONENT is never used with null.
		if (worklight != null) {
			return ViewUtils.popDialog(getTitle(), pane, ViewUtils.PopupLocation.CENTER_ON_COMPONENT, worklight);
		} else {
			return this.show();
		}
	}

	/* getters */

	public String getTitle() {
		return title;
	}

	public String getMessage() {
		return message;
	}

	public int getMessageType() {
		return messageType;
	}

	public int getOptionType() {
		return optionType;
	}

}
