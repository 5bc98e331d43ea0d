/*
 * Declares the text/value conversion contract used by the format classes, with Base storing the
 * pattern and formatting by toString unless a subclass overrides it.
 */
package com.ibm.optx.shared.utils.format;

import java.io.Serializable;
import java.util.logging.Logger;

public interface Format {

    boolean setPattern(String pattern);

    String getPattern();

    String format(Object source, Logger logger);

    Serializable parseObject(String source, Logger logger);

    static abstract class Base implements Format {
	private String pattern;

	public boolean setPattern(String pattern) {
	    this.pattern = pattern;
	    return true;
	}

	public String getPattern() {
	    return pattern;
	}

	/**
	 * Default formatting maps null to null and anything else to its toString.
	 */
	public String format(Object obj, Logger logger) {
	    return (obj == null) ? null : obj.toString();
	}
    }
}
