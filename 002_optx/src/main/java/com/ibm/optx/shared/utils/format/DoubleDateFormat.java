/*
 * Formats and parses dates stored as a double count of whole seconds since the Java epoch, using
 * an ICU SimpleDateFormat whose pattern comes from setPattern. The static helpers convert between
 * that seconds value and java.util.Date or java.sql.Date, and parse a fixed 'YYYY/MM/DD hh:mm:ss'
 * text through GregorianCalendar.
 */
package com.ibm.optx.shared.utils.format;

import com.ibm.icu.text.SimpleDateFormat;
import com.ibm.optx.shared.utils.MessageHandler;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.logging.Logger;

public class DoubleDateFormat extends Format.Base {

    SimpleDateFormat base = new SimpleDateFormat();

    public DoubleDateFormat() {
    }

    public String format(Object source, Logger logger) {
	if (source == null) {
	    return null;
	} else if ((source instanceof Double)) {
	    // The double is read as seconds, so 2.9 becomes the Date at 2000 ms.
	    java.util.Date dt = getDoubleToDate(((Double) source).doubleValue());
	    return base.format(dt);
	} else {
	    logger.severe(MessageHandler.getLocalizedText("optx.shared.spss.mod.UnexpectedValue",
		    (Object) source.toString(), (Object) Double.TYPE.getName()));
	    // Non-Double input is logged and formatted as this placeholder text instead of null, so
	    // callers still get a printable string.
	    return "[unexpected value]";
	}
    }

    public Serializable parseObject(String source, Logger logger) {
	try {
	    java.util.Date dt = base.parse(source);
	    // The parsed Date comes back as whole seconds, dropping any milliseconds the pattern
	    // captured.
	    return getDateToDouble(dt);
	} catch (ParseException e) {
	    logger.severe(e.getMessage());
	}
	return null;
    }

    public boolean setPattern(String pattern) {
	super.setPattern(pattern);
	base.applyPattern(pattern);
	return true;
    }

    /**
     * Throws a checked Exception naming the field for text that is not an int or lies outside
     * min..max, both bounds inclusive.
     */
    private static int parseInt(String value, String fieldName, int min, int max) throws Exception {
	int retVal = 0;

	try {
	    retVal = Integer.parseInt(value);
	} catch (NumberFormatException nfe) {
	    throw new Exception("Bad int format '" + value + "' for " + fieldName + " field");
	}

	if (retVal < min || retVal > max) {
	    throw new Exception(fieldName + " value (" + retVal + ") is outside the allowable range(" + min + ".." + max
		    + ")");
	}

	return retVal;
    }

    private static java.util.Date parseYYYYMMDDhhmmssDateInternal(String value) throws Exception {
	// Only the length is checked; the characters at offsets 4, 7, 10, 13 and 16 are skipped by the
	// substrings and may be any separator.
	if (value.length() != 19) {
	    throw new Exception("Bad length");
	}

	String YYYY = value.substring(0, 4);
	String MM = value.substring(5, 7);
	String DD = value.substring(8, 10);
	// The year may be anything in the short range, -32768 to 32767.
	int YYYY_i = parseInt(YYYY, "year", Short.MIN_VALUE, Short.MAX_VALUE);
	int MM_i = parseInt(MM, "month", 1, 12);
	// Days are only limited to 1..31 whatever the month, and GregorianCalendar is lenient by
	// default, so day 31 of month 4 rolls over into the next month.
	int DD_i = parseInt(DD, "day", 1, 31);

	String hh = value.substring(11, 13);
	String mm = value.substring(14, 16);
	String ss = value.substring(17, 19);

	int hh_i = parseInt(hh, "hour", 0, 23);
	int mm_i = parseInt(mm, "minute", 0, 59);
	int ss_i = parseInt(ss, "second", 0, 59);

	// Calendar months are zero-based, hence the minus one.
	GregorianCalendar cal = new GregorianCalendar(YYYY_i, (MM_i - 1), DD_i, hh_i, mm_i, ss_i);
	// Clears the milliseconds the new calendar would otherwise carry, so the result lands on a
	// whole second.
	cal.set(Calendar.MILLISECOND, 0);

	return cal.getTime();
    }

    public static java.util.Date parseYYYYMMDDhhmmssDate(String value) {
	try {
	    return parseYYYYMMDDhhmmssDateInternal(value);
	} catch (Exception e) {
	    throw new IllegalArgumentException("Bad time format " + value + " expected 'YYYY/MM/DD hh:mm:ss' - "
		    + e.getMessage());
	}
    }

    /**
     * Long division truncates toward zero: 1999 ms gives 1.0 and -1500 ms gives -1.0.
     */
    public static double getDateToDouble(java.util.Date date) {
	return (date.getTime() / 1000);
    }

    public static java.util.Date getDoubleToDate(double date) {
	long time = (long) date;
	return new java.util.Date(time * 1000L);
    }

    public static java.sql.Date getDoubleToSqlDate(double date) {
	long time = (long) date;
	return new java.sql.Date(time * 1000L);
    }

}
