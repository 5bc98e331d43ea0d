package com.ibm.optx.server.web.service.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * String helpers of the web service.
 */
public class WebStringUtils {

	private WebStringUtils() {
	}

	/**
	 * True for null, empty or blank text.
	 */
	public static boolean isEmpty(String s) {
		// Trimming makes text of only whitespace count as empty too.
		return s == null || s.trim().length() == 0;
	}

	/**
	 * The stack trace of the throwable as text.
	 */
	public static String toString(Throwable e) {
		// A null throwable gives an empty string, not an exception.
		if (e == null) {
			return "";
		}
		StringWriter writer = new StringWriter();
		e.printStackTrace(new PrintWriter(writer));
		return writer.toString();
	}
}
