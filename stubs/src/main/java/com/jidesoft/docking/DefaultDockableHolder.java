// Stand-in for the docking frame that jide-oss lacks (com.jidesoft.docking); only what this project calls.
package com.jidesoft.docking;

import javax.swing.JFrame;

/** A frame that holds dockable panes; here a plain frame. */
public class DefaultDockableHolder extends JFrame {
	private static final long serialVersionUID = 1L;

	public DefaultDockableHolder(String title) {
		super(title);
	}
}
