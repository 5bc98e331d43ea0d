// Stand-in for the chart/Gantt library (popup menu); only what this project calls.
package ilog.views.swing;

import java.awt.Component;

import javax.swing.JPopupMenu;

/** A popup menu that is told its context before it shows. */
public class IlvSimplePopupMenu extends JPopupMenu {
	private static final long serialVersionUID = 1L;

	public IlvSimplePopupMenu() {
	}

	public IlvSimplePopupMenu(String label) {
		super(label);
	}

	protected void beforeDisplay(IlvPopupMenuContext context) {
	}

	public void show(IlvPopupMenuContext context, Component invoker, int x, int y) {
		IlvPopupMenuManager.setPopupMenuContext(this, context);
		beforeDisplay(context);
		show(invoker, x, y);
	}

	/** The item of this menu showing the text, or null. */
	public javax.swing.JMenuItem getItemForText(String text) {
		for (java.awt.Component c : getComponents()) {
			if (c instanceof javax.swing.JMenuItem && text != null && text.equals(((javax.swing.JMenuItem) c).getText())) return (javax.swing.JMenuItem) c;
		}
		return null;
	}
}
