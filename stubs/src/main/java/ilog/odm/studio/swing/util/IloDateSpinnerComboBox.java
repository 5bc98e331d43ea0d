// Stand-in for the host platform studio's date editor combo box (ilog.odm.studio.swing.util); only what this project calls.
package ilog.odm.studio.swing.util;

import javax.swing.JComboBox;
import javax.swing.plaf.basic.BasicComboBoxEditor;

/** An editable combo box whose editor holds the date being edited. */
public class IloDateSpinnerComboBox extends JComboBox<Object> {
	private static final long serialVersionUID = 1L;

	public IloDateSpinnerComboBox() {
		setEditable(true);
		setEditor(new NoBeepDateSpinnerEditorComponent());
	}

	/** The editor of the combo box: setItem puts a date in it. */
	public static class NoBeepDateSpinnerEditorComponent extends BasicComboBoxEditor {
	}
}
