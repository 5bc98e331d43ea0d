// Stand-in for the host platform's UI component factory (ilog.ui): plain Swing components; only what this project calls.
package ilog.ui;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

/** Makes the tool bars, buttons, labels and combo boxes of the studio's views. */
public class IloComponentService {
	/** Icon sizes of tool bars. */
	public enum IconSize { SIZE_16x16, SIZE_24x24, SIZE_32x32 }

	public JComponent createToolBar(boolean floatable, IconSize iconSize) {
		JToolBar toolbar = new JToolBar();
		toolbar.setFloatable(floatable);
		return toolbar;
	}

	/** A push button, or a check box when toggle is true. */
	public AbstractButton createBarButton(boolean toggle) {
		return toggle ? new JCheckBox() : new JButton();
	}

	public JComboBox createComboBox() {
		return new JComboBox();
	}

	public JLabel createLabel(String text) {
		return new JLabel(text);
	}

	/** Adds a button for the action at the index (-1: at the end); a toggle button for a "checkable" action. */
	public AbstractButton addAction(JComponent panel, Action action, int index) {
		AbstractButton b = Boolean.TRUE.equals(action.getValue("checkable")) ? new javax.swing.JToggleButton(action) : new JButton(action);
		panel.add(b, index);
		return b;
	}

	public void addSeparator(JComponent panel, int index) {
		if (panel instanceof JToolBar && index < 0) {
			((JToolBar) panel).addSeparator();
		} else {
			panel.add(new JSeparator(SwingConstants.VERTICAL), index);
		}
	}
}
