// Stand-in for the host platform's Swing helper (ilog.ui.utils); only what this project calls.
package ilog.ui.utils;

import javax.swing.SwingUtilities;

public final class IloSwingHelper {
	private IloSwingHelper() {
	}

	/** Runs the task later on the Swing event thread; the name only labels it. */
	public static void invokeLater(Runnable task, String name) {
		SwingUtilities.invokeLater(task);
	}
}
