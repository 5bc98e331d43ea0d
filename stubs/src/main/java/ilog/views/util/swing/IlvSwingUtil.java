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

	/** Runs now when on the event thread, else on it and waits. */
	public static void invokeAndWait(Runnable r) {
		if (SwingUtilities.isEventDispatchThread()) { r.run(); return; }
		try {
			SwingUtilities.invokeAndWait(r);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} catch (java.lang.reflect.InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		}
	}

	public static void showErrorDialog(java.awt.Component parent, Exception e) {
		javax.swing.JOptionPane.showMessageDialog(parent, e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString(), "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
	}

	public static void showInformationDialog(java.awt.Component parent, String message) {
		javax.swing.JOptionPane.showMessageDialog(parent, message, "Information", javax.swing.JOptionPane.INFORMATION_MESSAGE);
	}
}
