// Stand-in for the chart/Gantt library's application frame tool bar (ilog.views.appframe.swing); only what this project calls.
package ilog.views.appframe.swing;

import javax.swing.JToolBar;

public class IlvToolBar extends JToolBar {
	private static final long serialVersionUID = 1L;
	/** Client property of a button: hide its text, show only its icon. */
	public static final String HIDE_BUTTON_TEXT = "IlvToolBar.hideButtonText";
}
