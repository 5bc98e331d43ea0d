// Stand-in for the chart/Gantt library (Swing thread helpers); only what this project calls.
package ilog.views.util.swing;

import javax.swing.SwingUtilities;

/** Runs code on the Swing event thread. */
public class IlvSwingUtil {
	/** Runs now when on the event thread, else queues it. */
	public static void invokeNowOrLater(Runnable r) {
		if (SwingUtilities.isEventDispatchThread()) r.run(); else SwingUtilities.invokeLater(r);
	}

	public static void invokeLater(Runnable r) {
		SwingUtilities.invokeLater(r);
	}

	// isDispatchThread: called by the production planning inventory charts
	public static boolean isDispatchThread() {
		return SwingUtilities.isEventDispatchThread();
	}
}
