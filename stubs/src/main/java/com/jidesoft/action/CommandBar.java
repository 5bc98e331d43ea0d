// Stand-in for the command bar that jide-oss lacks (com.jidesoft.action); only what this project calls.
package com.jidesoft.action;

import javax.swing.Box;
import javax.swing.JToolBar;

/** A tool bar that may stretch and hold an expansion gap. */
public class CommandBar extends JToolBar {
	private static final long serialVersionUID = 1L;
	private boolean stretch;

	/**
	 * Only stored: this stub never stretches the bar, unlike the JIDE one.
	 */
	public void setStretch(boolean b) { stretch = b; }
	public boolean isStretch() { return stretch; }

	public void addExpansion() {
		add(Box.createHorizontalGlue());
	}
}
