// Stand-in for the host platform's utilities (ilog.odm.utils); only what this project calls.
package ilog.odm.utils;

import java.util.logging.Logger;

public class IloLogger {
	public static Logger getLogger(String name) {
		return Logger.getLogger(name);
	}

	public static Logger getDesktopStudioLogger() {
		return Logger.getLogger("ilog.odm.studio");
	}
}
