package com.ibm.optx.shared.spss.mod;

import com.ibm.optx.shared.spss.util.FileUtils;
import com.ibm.optx.shared.utils.MessageHandler;
import com.ibm.optx.shared.utils.odm.OdmAppResources;
import com.ibm.optx.shared.utils.odm.OdmAppUtil;

import ilog.odm.processingsvc.IloCustomTaskContext;
import ilog.odm.service.IloApplicationContext;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/** Configuration for the Modeler extension.
 */
public class SpssModConfig {


	/**
	 * Cached after the first successful lookup; a failed lookup leaves it null so the next call
	 * tries again.
	 */
	File exePath;		// Cache for executable path
	File baseWorkDir;	// computed from the properties when performing a run
	File logDir;
	String args;
	
	// Property: key and values
	public enum Property {
		home,
		executable,
		workdir,
		mapping,
		stream,
		script,
		args,
		log,
		cleanFiles,
		logdir
		;
	}
	/**
	 * Keyed by Property.name(); string values have application dir tags expanded when they are
	 * stored.
	 */
	Map<String,Object> properties = new HashMap<String,Object>();
	OdmAppResources appRes;
	IloApplicationContext appCtxt;
	String odmAppDir;
	
	/**
	 * Initialize the configuration from the property file
	 * @param fileProp
	 * @param appCtxt
	 */
	public void initialize(SpssModProperties fileProp, IloApplicationContext appCtxt) {
		this.appCtxt = appCtxt;
		// Must be set before copying properties, since setProperty expands values with odmAppDir.
		this.odmAppDir = OdmAppUtil.getOdmAppDir(appCtxt);
		// copy property file to his own properties Map
		for (Map.Entry e: fileProp.getProperties().entrySet()) {
			setProperty((String) e.getKey(), e.getValue());
		}
	}
	
	/**
	 * Initialize the configuration by copying another configuration
	 */
	protected void initialize(SpssModConfig configuration) {
		this.exePath = configuration.exePath;
		this.baseWorkDir = configuration.baseWorkDir;
		this.appCtxt=configuration.appCtxt;
		this.odmAppDir=configuration.odmAppDir;
		this.logDir = configuration.logDir;
		// args is not copied; the map is a shallow copy, so mutable values are shared with the
		// source.
		this.properties.putAll(configuration.properties);
	}
	
	public String getOdmAppDir() {
		return odmAppDir;
	}
	
	/**
	 * Get the SPSS Modeler home directory, from property file or SPSS_MODELERB_HOME variable
	 * @param logger		A logger to trace problem
	 * @return the directory path or null if not found
	 */
	public File getModbHome(Logger logger) {
		// First check the properties
		String home = getPropertyAsString(Property.home);
		// The property overrides the environment variable.
		if(home==null) {
			// Second use the environment variable
			home = System.getenv(SpssModConstants.HOME_ENV);
		}
		if (home==null) {
			// No way to get the home
			logger.severe(MessageHandler.getLocalizedText(SpssModConstants.NO_HOME, new Object[]{}));
			return null;
		}
		File homeDir = new File(home);
		if (!homeDir.isDirectory()) {
			logger.severe(MessageHandler.getLocalizedText(SpssModConstants.BAD_HOME, new Object[]{}));
			return null;
		}
		
		return homeDir;
	}
	
	/**
	 * Get the path to the executable. 
	 * Search it first in the properties, then in the standard place if Home is defined.
	 * Set and cache the value
	 * @param logger
	 * @return the actual path or null
	 */
	public File getExecutablePath(Logger logger) {
		if (exePath==null) {
			// first check the configuration FOR ModbExe to have an explicit executable
			String exeFile = getPropertyAsString(Property.executable);
			if (exeFile!=null) {
				// An explicit executable path skips the home directory lookup entirely.
				exePath = new File(exeFile);
				// Check that the file is really executable
				if (!exePath.isFile()) {
					logger.severe(MessageHandler.getLocalizedText(SpssModConstants.BAD_EXE,
							new Object[] {exePath.getAbsolutePath()}));
					exePath = null;
				}
			}
			else {
				// Second: no explicit exec path => rely on ModbHome + standard executable
				exeFile = SpssModConstants.EXE_DEFAULT;
				File homeDir = getModbHome(logger);
				if (homeDir==null) {
					return null;
				}
				File binDir = new File(homeDir, SpssModConstants.EXE_DIR);
				// binDir is never null after new File; only the directory check can fail here.
				if (binDir==null || !binDir.isDirectory()) {
					logger.severe(MessageHandler.getLocalizedText(SpssModConstants.BAD_HOME, 
							new Object[]{homeDir}));
					return null;
				}
				
				// Build the exe path
				exePath = new File(binDir, exeFile);
				// Check that the file is really executable
				if (!exePath.isFile()) {
					logger.severe(MessageHandler.getLocalizedText(SpssModConstants.BAD_EXE,
							new Object[] {exePath.getAbsolutePath()}));
					exePath = null;
				}
			}
		}
		return exePath;
	}
	
	/*
	 * Get a file object representing the base directory for working
	 * @return a File object with the base path for working files
	 *  or null if not properly set or accessible
	 */
	public File getBaseWorkDir(IloCustomTaskContext ctc) {
		if (baseWorkDir==null) {
			// Initialize the working directory
			String path = getPropertyAsString(SpssModConfig.Property.workdir);
			// The context comes from the task context, not appCtxt, so this works on a copied
			// configuration too.
			baseWorkDir = FileUtils.expandODMAppFilePath(path, 
					ctc.getProcessingService().getApplicationContext());
			if (baseWorkDir==null) {
				// undefined: log it
				String msg = MessageHandler.getLocalizedText(SpssModConstants.NO_WORKDIR, new Object[0]);
				ctc.getLogger().severe(msg);
				return null;
			} 
			// A missing directory is created; an existing one must be a directory that can be
			// entered.
			if (!baseWorkDir.exists()) {
				// Create the directory whose path was set
				if (!FileUtils.createWorkingDir(baseWorkDir, ctc.getLogger())) {
					// problem: error logged
					baseWorkDir = null;
					return null;
				}
			} else if (!baseWorkDir.isDirectory() || !baseWorkDir.canExecute()) {
				// path exists but is not a directory or not accessible
				String msg = MessageHandler.getLocalizedText(SpssModConstants.BAD_WORKDIR, 
						new Object[] {path});
				ctc.getLogger().severe(msg);
				baseWorkDir = null;
				return null;
			}
		}
		return baseWorkDir;
	}
	
	/**
	 * Set a property with a name and a value of any kind (according the property type).
	 */
	public void setProperty(Property name, Object value) {
		setProperty(name.name(), value);
	}
	
	/**
	 * Set a property by name; null values are ignored
	 */
	protected void setProperty (String name, Object value) {
		// Null is ignored, so a property can't be cleared this way and an earlier value stays.
		if (value==null) {
			return;
		}
		
		// value could contain tags such as ${deployXXX}: expand them if necessary
		Object newVal = value;
		if (value instanceof String) {
			newVal = FileUtils.expandODMAppDir((String) value, odmAppDir);
		}
		properties.put(name, newVal);
	}
	
	/**
	 * Return a property value of any type
	 */
	public Object getProperty(Property name) {
		return properties.get(name.name());
	}
	
	/**
	 * return the property value as a string
	 * @param key
	 * @return the property Object as a string or null if absent
	 */
	public String getPropertyAsString(Property key) {
		Object obj = properties.get(key.name());
		if (obj==null) {
			return null;
		} else {
			return obj.toString();
		}
	}
	
	/** return the property value as a simple boolean (assume false when absent or null)
	 * 
	 * @param key
	 * @return
	 */
	public boolean getPropertyAsBoolean(Property key) {
		Object obj = properties.get(key.name());
		if (obj == null) {
			return false;
		} else if (obj instanceof Boolean) {
			return (Boolean) obj;
		} else if (obj instanceof String) {
			// Only case-insensitive "true" is true; any other string is false.
			return Boolean.parseBoolean((String) obj);
		} else if (obj instanceof Integer) {
			// Any non zero number 
			return (Integer) obj !=0 ;
		} else {
			// For any other type assume false
			return false;
		}
	}
}
