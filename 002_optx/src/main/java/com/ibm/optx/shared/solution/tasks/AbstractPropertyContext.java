package com.ibm.optx.shared.solution.tasks;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Abstract base class for implementations of a context that supports primitive
 * property types. Implementations implement only the basic String property
 * lookup and leverage this implementation to support the boolean, long and
 * double types; any other types are currently not supported. 
 */
public abstract class AbstractPropertyContext implements PropertyContext {

    private static final Logger logger = Logger.getLogger(AbstractPropertyContext.class.getName());
    private static final Level logLevel = Level.FINE;
    
    /**
     * Retrieve the boolean valued property with the specified property name. If the
     * requested property does not exist, then the specified default value is returned.
     * 
     * @param key identifier of the requested property.
     * @param defaultValue default property value.
     * @return boolean valued property with the specified name, or the default value.
     */
	@Override
	public boolean getProperty(String key, boolean defaultValue) {
		// All typed getters go through the String lookup, so subclasses only need to implement
		// that one method.
		String prop = getProperty(key, (String)null);
		if (prop != null) {
			// Only "true" or "false", ignoring case and surrounding whitespace, are accepted;
			// "yes", "1" or an empty string return the default.
			if ("true".equalsIgnoreCase(prop.trim())) { //$NON-NLS-1$
				return true;
			} else if ("false".equalsIgnoreCase(prop.trim())) { //$NON-NLS-1$
				return false;
			}
		}
		return defaultValue;
	}

    /**
     * Retrieve the long valued property with the specified property name. If the
     * requested property does not exist, then the specified default value is returned.
     * 
     * @param key identifier of the requested property.
     * @param defaultValue default property value.
     * @return long valued property with the specified name, or the default value.
     */
	@Override
	public long getProperty(String key, long defaultValue) {
		String prop = getProperty(key, (String)null);
		// Blank or whitespace-only values return the default without attempting a parse or
		// logging.
		if (prop != null && prop.trim().length() > 0) {
			try {
				return Long.parseLong(prop.trim());
			} catch (Exception e) {
				// Parse failures such as "12a" or a value beyond the long range are logged at FINE
				// and the default is returned instead of throwing.
				logger.log(logLevel, "Failed to parse property " + key + " as long: " + e); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return defaultValue;
	}

    /**
     * Retrieve the double valued property with the specified property name. If the
     * requested property does not exist, then the specified default value is returned.
     * 
     * @param key identifier of the requested property.
     * @param defaultValue default property value.
     * @return double valued property with the specified name, or the default value.
     */
	@Override
	public double getProperty(String key, double defaultValue) {
		String prop = getProperty(key, (String)null);
		if (prop != null && prop.trim().length() > 0) {
			try {
				// Accepts anything Double.parseDouble does, including "1e3" (1000.0) and "NaN".
				return Double.parseDouble(prop.trim());
			} catch (Exception e) {
				// Failures are logged at FINE only, so a malformed value silently becomes the
				// default.
				logger.log(logLevel, "Failed to parse property " + key + " as double: " + e); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return defaultValue;
	}
}
