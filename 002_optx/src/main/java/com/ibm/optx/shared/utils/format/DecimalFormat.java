/*
 * Adapts a java.text.DecimalFormat to the Format interface, so numbers are formatted and parsed
 * with whatever pattern was last applied.
 */
package com.ibm.optx.shared.utils.format;

import com.ibm.optx.shared.utils.MessageHandler;

import java.io.Serializable;
import java.text.ParseException;
import java.util.logging.Logger;

public class DecimalFormat extends Format.Base {
    java.text.DecimalFormat impl;

    public DecimalFormat() {
	impl = new java.text.DecimalFormat();
    }

    /**
     * The pattern is applied to the wrapped formatter first, so if applyPattern rejects it with an
     * exception the stored pattern in Base keeps its old value.
     */
    public boolean setPattern(String pattern) {
	impl.applyPattern(pattern);
	return super.setPattern(pattern);
    }

    public String format(Object source, Logger logger) {
	return impl.format(source);
    }

    public Serializable parseObject(String source, Logger logger) {
	try {
	    // The wrapped formatter yields a Long or a Double, both Serializable, so the cast holds
	    // for any successful parse.
	    return (Serializable) impl.parseObject(source);
	} catch (ParseException e) {
	    logger.severe(MessageHandler.getLocalizedText("optx.shared.spss.mod.UnexpectedValue", (Object) source,
		    (Object) Integer.TYPE.getName()));
	}
	return null;
    }

}
