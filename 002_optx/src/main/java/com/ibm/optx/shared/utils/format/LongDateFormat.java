/*
 * Formats and parses dates held as a Long of epoch milliseconds with an ICU SimpleDateFormat whose
 * pattern is set through setPattern.
 */
package com.ibm.optx.shared.utils.format;

import com.ibm.icu.text.SimpleDateFormat;
import com.ibm.optx.shared.utils.MessageHandler;

import java.io.Serializable;
import java.text.ParseException;
import java.util.logging.Logger;

public class LongDateFormat extends Format.Base {

    SimpleDateFormat base = new SimpleDateFormat();

    public LongDateFormat() {
    }

    public String format(Object source, Logger logger) {
	if (source == null) {
	    return null;
	} else if ((source instanceof Long)) {
	    // The Long is read as milliseconds, unlike DoubleDateFormat, which reads seconds.
	    java.util.Date dt = new java.util.Date(((Long) source).longValue());
	    return base.format(dt);
	} else {
	    logger.severe(MessageHandler.getLocalizedText("optx.shared.spss.mod.UnexpectedValue",
		    (Object) source.toString(), (Object) Double.TYPE.getName()));
	    // Non-Long input is logged and formatted as placeholder text rather than null.
	    return "[unexpected value]";
	}
    }

    public Serializable parseObject(String source, Logger logger) {
	try {
	    java.util.Date dt = base.parse(source);
	    // Autoboxes the millisecond value to a Long, matching what format accepts.
	    return dt.getTime();
	} catch (ParseException e) {
	    // A parse failure is logged and null is returned.
	    logger.severe(e.getMessage());
	}
	return null;
    }

    public boolean setPattern(String pattern) {
	super.setPattern(pattern);
	base.applyPattern(pattern);
	return true;
    }

}
