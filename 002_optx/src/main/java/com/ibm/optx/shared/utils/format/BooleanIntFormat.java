/*
 * Converts between integer-coded text and Boolean values: parsing treats zero as false and any
 * other integer as true, and formatting writes a Boolean as "1" or "0".
 */
package com.ibm.optx.shared.utils.format;

import com.ibm.optx.shared.utils.MessageHandler;

import java.io.Serializable;
import java.util.logging.Logger;

public class BooleanIntFormat extends Format.Base {
    public Serializable parseObject(String source, Logger logger) {
	if (source == null) {
	    return null;
	}
	try {
	    int boolVal = Integer.parseInt(source);
	    // Any nonzero integer counts as true, so "-3" and "7" both parse to true and only "0" (or
	    // "00") gives false.
	    if (0 == boolVal) {
		return false;
	    } else {
		return true;
	    }
	} catch (NumberFormatException nfe) {
	    // Text that is not an integer is logged as severe and falls through to the null return.
	    logger.severe(MessageHandler.getLocalizedText("optx.shared.spss.mod.UnexpectedValue", (Object) source,
		    (Object) Integer.TYPE.getName()));
	}
	return null;
    }

    public String format(Object value, Logger logger) {
	if (value == null) {
	    return null;
	}

	if (value instanceof Boolean) {
	    return ((Boolean) value).booleanValue() ? "1" : "0";
	} else {
	    logger.severe(MessageHandler.getLocalizedText("optx.shared.spss.mod.UnexpectedValue", (Object) value.toString(),
		    (Object) Boolean.TYPE.getName()));
	    return null;
	}
    }
}
