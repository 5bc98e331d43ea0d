/*
 * Shows a login form with a user ID field, a password field and login and exit buttons, laid out
 * at fixed positions. Callers attach their own handlers to the buttons and read the entered
 * credentials through the getters.
 */
package com.ibm.optx.shared.datax.ui;

import com.ibm.optx.shared.datax.util.DataxMessage;

import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class JobsUserLoginPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private SwingHelper helper = new SwingHelper();

	private JLabel idLabel;
	private JTextField idField;
	private JLabel passwordLabel;
	private JPasswordField passwordField;
	private JButton loginBtn;
	private JButton exitBtn;

	public JobsUserLoginPanel() {
		initComponents();
	}

	/**
	 * Rows are Y_BUMP = 25 + 15 = 40 pixels apart, so the password row sits at y=102. Each field
	 * starts at x = 100 + 100 + 20 = 220, to the right of its label.
	 */
	private void initComponents() {
		int LABEL_WIDTH = 100;
		int FIELD_WIDTH = 200;
		int FIELD_HEIGHT = 25;
		int X_POS = 100;
		int Y_POS = 62;
		int Y_BUMP = FIELD_HEIGHT + 15;

		this.setLayout(null);
		idLabel = helper.createJLabel(DataxMessage
				.getMessage("com.ibm.optx.shared.datax.ui.form.label.userid"));
		idLabel.setBounds(X_POS, Y_POS, LABEL_WIDTH, FIELD_HEIGHT);
		add(idLabel);

		idField = helper.createJTextField();
		idField.setBounds(X_POS + LABEL_WIDTH + 20, Y_POS, FIELD_WIDTH,
				FIELD_HEIGHT);
		add(idField);

		passwordLabel = helper.createJLabel(DataxMessage
				.getMessage("com.ibm.optx.shared.datax.ui.form.label.password"));
		passwordLabel.setBounds(X_POS, Y_POS += Y_BUMP, LABEL_WIDTH,
				FIELD_HEIGHT);
		add(passwordLabel);
		
		passwordField = helper.createJPasswordField();
		passwordField.setBounds(X_POS + LABEL_WIDTH + 20, Y_POS, FIELD_WIDTH,
				FIELD_HEIGHT);
		add(passwordField);

		loginBtn = new JButton(new DataxAction("com.ibm.optx.shared.datax.ui.action.login"));
		loginBtn.setBounds(220, 150, 80, 30);
		add(loginBtn);

		exitBtn = new JButton(new DataxAction("com.ibm.optx.shared.datax.ui.action.exit"));
		exitBtn.setBounds(340, 150, 80, 30);
		add(exitBtn);

	}
	
	public String getUserId(){
		return idField.getText();
	}
	
	/**
	 * Returns the password as a char array, as given by JPasswordField.getPassword.
	 */
	public char[] getPassword(){
		return passwordField.getPassword();
	}
	
	public void addLoginAction(ActionListener listener){
		loginBtn.addActionListener(listener);
	}
	
	public void addExitAction(ActionListener listener){
		exitBtn.addActionListener(listener);
	}
}
