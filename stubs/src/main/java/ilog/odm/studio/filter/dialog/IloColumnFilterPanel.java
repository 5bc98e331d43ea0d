// Stand-in for the host platform studio's filter rule panel (ilog.odm.studio.filter.dialog); only what this project calls.
package ilog.odm.studio.filter.dialog;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

/** One rule of a table filter: a column, an operator, a value and a check box that turns it on. */
public class IloColumnFilterPanel extends javax.swing.JPanel {
	private static final long serialVersionUID = 1L;
	private final JComboBox<Object> fieldComboBox = new JComboBox<Object>();
	private final JComboBox<Object> operatorComboBox = new JComboBox<Object>();
	private final JTextField valueField = new JTextField(12);
	private final JCheckBox ruleValid = new JCheckBox();

	public IloColumnFilterPanel() {
		add(ruleValid);
		add(fieldComboBox);
		add(operatorComboBox);
		add(valueField);
	}

	public JComboBox<Object> getFieldComboBox() { return fieldComboBox; }
	public JComboBox<Object> getOperatorComboBox() { return operatorComboBox; }
	public JTextField getValueField() { return valueField; }
	public JCheckBox getRuleValid() { return ruleValid; }
}
