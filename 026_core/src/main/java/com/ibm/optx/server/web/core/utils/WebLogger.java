package com.ibm.optx.server.web.core.utils;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Static facade over a single java.util.logging logger named odme.web.logger. It maps debug, info,
 * warn and severe to the levels FINEST, INFO, WARNING and SEVERE.
 */
public class WebLogger {

	static Logger logger = Logger.getLogger("odme.web.logger");

	public static Logger getLogger() {
		return logger;
	}

	/**
	 * FINEST is below the default INFO threshold of java.util.logging, so these messages appear
	 * only if the logger or handler level is lowered.
	 */
	public static void debug(String message) {
		logger.log(Level.FINEST, getFmtMessage(message));
	}

	public static void info(String message) {
		logger.log(Level.INFO, getFmtMessage(message));
	}

	public static void warn(String message) {
		logger.log(Level.WARNING, getFmtMessage(message));
	}

	public static void warn(String message, Throwable thrown) {
		logger.log(Level.WARNING, getFmtMessage(message), thrown);
	}

	public static void severe(String message) {
		logger.log(Level.SEVERE, getFmtMessage(message));
	}

	public static void severe(String message, Throwable thrown) {
		logger.log(Level.SEVERE, getFmtMessage(message), thrown);
	}

	private static String getFmtMessage(String message) {
		return message;
	}

}
