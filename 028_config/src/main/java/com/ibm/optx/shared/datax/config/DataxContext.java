/*
 * Loads one set of settings from a config.properties file found by searching several places, and
 * answers key lookups against it. The private constructor locates the file through getResource,
 * throws a DataxException if no location has it, and keeps the parsed Properties as the single
 * entry of an array. getProperty, getPrefixedProperties and getAllProperties each scan that array
 * in order and skip null entries.
 */
package com.ibm.optx.shared.datax.config;

import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;
import com.ibm.optx.shared.solution.tasks.PropertyBaseContext;

import java.io.InputStream;
import java.net.URL;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is responsible for containing all Datax configuration properties.
 */
public class DataxContext implements PropertyBaseContext {
    private static final String CONFIG_PROPERTIES_RESOURCE = "config.properties";
	private static final Logger logger = Logger.getLogger(DataxContext.class.getName());
	private static final Level logLevel = Level.FINE;
	
	private final Properties properties[];
	private static final Hashtable<String, DataxContext> apps = new Hashtable<String, DataxContext>();
	
	/**
	 * Private Constructor.
	 * Loads the configuration properties from the given configuration directory.
	 */
	private DataxContext(String configDir) throws DataxException {
		// Searches the bare name first, then configDir, then the resources folder.
		URL configUrl = getResource(CONFIG_PROPERTIES_RESOURCE, configDir);
		if (null == configUrl) {
		    throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal", "Cannot execute Datax configurator as "+CONFIG_PROPERTIES_RESOURCE+" file cannot be found in Datax configuration directory  "+configDir);
		}
		// The array has one slot; lookups walk the slots in order, so an earlier slot would win.
		this.properties = new Properties[1];
		// This can store null when the file is empty or unreadable; lookups then skip the slot and
		// getProperty falls back to its default.
		this.properties[0] = loadProperties(configUrl);
	}
	    
	/**
	 * Load app properties from URL. Returns null if none could be read.
	 */
	private Properties loadProperties(URL url) {
		Properties p = new Properties();
		if (url != null) {
			InputStream inStream = null;
			try {
				inStream = url.openStream();

				logger.log(logLevel, "Loading properties from " + url);
				p.load(inStream);
				// An empty file counts as nothing read, so the method returns null rather than an
				// empty Properties.
				if (p.size() > 0) {
					return p;
				}
			} catch (Exception e) {
				// A read failure is logged, not thrown, and the method yields null.
				logger.log(Level.WARNING, "Error: failed to read properties "
							+ url.toExternalForm());
			} finally {
				if (inStream != null) {
					try {
						inStream.close();
					} catch (Exception e1) {
					}
				}
			}
		}
		return null;
	}
	

	/**
	 * @see com.ibm.optx.shared.solution.tasks.PropertyBaseContext#getProperty(java.lang.String, java.lang.String)
	 */
	public String getProperty(String key, String defaultValue) {
		// The first non-null value wins; a key found in no slot returns defaultValue.
		for (int i=0; i<properties.length; i++) {
			if (properties[i] != null) {
				String value = properties[i].getProperty(key);
				if (value != null) {
					return value;
				}
			}
		}
		return defaultValue;
	}
	
	/**
	 * @see com.ibm.optx.shared.solution.tasks.PropertyBaseContext#getPrefixedProperties(java.lang.String)
	 */
	public Set<String> getPrefixedProperties(String prefix) {
		// A HashSet merges keys repeated across slots and keeps no order.
		Set<String> retValue = new HashSet<String>();
		for (int i=0; i<properties.length; i++) {
			if (properties[i] != null) {
				Set<Object> keys = properties[i].keySet();
				for (Iterator<Object> pIt = keys.iterator(); pIt.hasNext();) {
					Object keyObj = pIt.next();
					// The match is a case-sensitive startsWith, so an empty prefix returns every
					// key.
					if (keyObj.toString().startsWith(prefix)) {
						retValue.add(keyObj.toString());
					}
				}
			}
		}
		return retValue;
	}

	/**
	 * @see com.ibm.optx.shared.solution.tasks.PropertyBaseContext#getAllProperties()
	 */
	public Set<String> getAllProperties() {
		Set<String> retValue = new HashSet<String>();
		for (int i=0; i<properties.length; i++) {
			if (properties[i] != null) {
				Set<Object> keys = properties[i].keySet();
				for (Iterator<Object> pIt = keys.iterator(); pIt.hasNext();) {
					Object keyObj = pIt.next();	
					retValue.add(keyObj.toString());
				}
			}
		}
		return retValue;
	}

	/**
	 * Retrieve a resource by name. Will first try as a file, then in the
	 * configuration directory, then finally under the resources directory.
	 */
	private URL getResource(String name, String configDir) {
		URL configUrl = null;

		try {
			// Without a directory, the name is read as a path relative to the working directory.
			configUrl = new URL("file:" + name);
			// Opening and at once closing the stream only tests that the file exists; any failure
			// falls through to the next location.
			configUrl.openStream().close();
			return configUrl; // return as a file
		} catch (Exception e) {
		}

		if (configDir != null) {
			try {
				// With configDir "/opt/cfg" this gives file:/opt/cfg/config.properties.
				configUrl = new URL("file:" + configDir + "/" + name);
				configUrl.openStream().close();
				return configUrl; // return from config dir
			} catch (Exception e) {
			}
		}

		try {
			// This is the last place searched, under resources in the working directory.
			configUrl = new URL("file:resources/" + name);
			configUrl.openStream().close();
			return configUrl; // return from resources at base of app
		} catch (Exception e) {
		}

		return null; // not found
	}
}
