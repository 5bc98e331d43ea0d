// Stand-in for the host platform studio's status bar (ilog.odm.studio.views); only what this project calls.
package ilog.odm.studio.views;

import java.util.logging.Logger;

/** Keeps the last message sent and writes it to the log. */
public class IloStatusBar {
	/** The status bar of an application that has no window of its own. */
	public static final IloStatusBar DEFAULT = new IloStatusBar();

	private String message;

	public void sendMessage(String message) {
		this.message = message;
		Logger.getLogger(IloStatusBar.class.getName()).info(message);
	}

	public String getMessage() {
		return message;
	}
}
