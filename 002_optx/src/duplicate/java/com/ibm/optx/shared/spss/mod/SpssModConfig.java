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

/**
 * base class for all configurations about SPSS Modeler Batch
 * An object can be initialized from properties, 
 * or from another configuration.    
 */
public class SpssModConfig {
	/**
	 * Constant names are the property keys themselves, since setProperty(Property) stores under
	 * name().
	 */
	public enum Property {
		home,
		executable, workdir, mapping, stream, script, args, log, cleanFiles, logdir
	}

	/**
	 * absolute path of the SPSS Modeler Batch executable
	 */
	File exePath;

	/**
	 * base root directory
	 */
	File baseWorkDir;
	
	/**
	 * log directory for SPSS Modeler jobs 
	 */
	File logDir;

	/**
	 * Additional arguments string
	 */
	String args;

	/**
	 * other common properties
	 */
	Map<String, Object> properties = new HashMap<String, Object>();

	/**
	 * the ODM application resources
	 */
	OdmAppResources appRes;

	/**
	 * the ODM application context
	 */
	IloApplicationContext appCtxt;

	/**
	 * the ODM application directory
	 */
	String odmAppDir;
	
	public void initialize(SpssModProperties properties, IloApplicationContext appCtxt) {
		this.appCtxt = appCtxt;
		// Set before the loop because setProperty expands string values against odmAppDir.
		this.odmAppDir = OdmAppUtil.getOdmAppDir(appCtxt);
		for (Map.Entry<?, ?> property: properties.getProperties().entrySet()) {
			setProperty((String) property.getKey(), property.getValue());
		}
	}

	/**
	 * initialize a task configuration with a solution one
	 * @param config
	 */
	protected void initialize(SpssModConfig config) {
		// Copies the resolved paths so a task config reuses what the solution config already
		// checked; args is not copied.
		this.exePath = config.exePath;
		this.baseWorkDir = config.baseWorkDir;
		this.appCtxt = config.appCtxt;
		this.odmAppDir = config.odmAppDir;
		this.logDir = config.logDir;
		// Entries are added on top of existing ones, so values from the given config replace
		// same-named ones here.
		this.properties.putAll(config.properties);
	}

	/**
	 * the ODM application directory
	 * @return
	 */
	public String getOdmAppDir() {
		return odmAppDir;
	}
	
	/**
	 * get the Modeler install directory 
	 * @param logger
	 * @return the install directory, or null if undefined or invalid
	 */
	public File getModbHome(Logger logger) {
		String home = getPropertyAsString(Property.home);
		if (home == null) {
			// The home property takes priority over the environment variable.
			home = System.getenv("SPSS_MODELERB_HOME");
		}
		if (home  == null) {
			logger.severe(MessageHandler.getLocalizedText("optx.shared.spss.mod.NoHome"));
			return null;
		}
		File modbHome = new File(home);
		if (modbHome.isDirectory()) {
			return modbHome;
		}
		logger.severe(MessageHandler.getLocalizedText("optx.shared.spss.mod.BadHome"));
		return null;
	}

	/**
	 * Get the executable in order :
	 * - taken from the property "executable" as a path 
	 * - else from the "bin" directory of the "home" property
	 * - else from the "bin" directory of the environment variable SPSS_MODELERB_HOME
	 * @param logger
	 * @return the executable, or null if not found
	 */
	public File getExecutablePath(Logger logger) {
		// Cached once found; a failed lookup leaves it null, so the next call searches again and
		// logs again.
		if (exePath == null) {
			String executablePath = getPropertyAsString(Property.executable);
			if (executablePath != null) {
				exePath = new File(executablePath);
				if (!exePath.isFile()) {
					logger.severe(MessageHandler.getLocalizedText("optx.shared.spss.mod.BadExe",exePath.getAbsolutePath()));
					exePath = null;
				}
			} else {
				// The executable name is fixed, so the lookup under home only finds this file.
				String exeName = "clemb.exe";
				File modbHome = getModbHome(logger);
				if (modbHome == null) {
					return null;
				}
				File binFolder = new File(modbHome, "bin");
				if (binFolder != null && binFolder.isDirectory()) {
					exePath = new File(binFolder, exeName);
					if (!exePath.isFile()) {
						logger.severe(MessageHandler.getLocalizedText("optx.shared.spss.mod.BadExe",exePath.getAbsolutePath()));
						exePath = null;
					}
				} else {
					logger.severe(MessageHandler.getLocalizedText("optx.shared.spss.mod.BadHome",modbHome));
					return null;
				}
			}
		}
		return exePath;
	}

	/**
	 * Get the base working directory for storing SPSS Modeler jobs files
	 * @param context the custom task context
	 * @return the base work directory, or null if invalid
	 */
	public File getBaseWorkDir(IloCustomTaskContext context) {
		// Cached after the first successful resolution; on failure it is reset and the next call
		// tries again.
		if  (baseWorkDir == null) {
			String workDir = getPropertyAsString(Property.workdir);
			baseWorkDir = FileUtils.expandODMAppFilePath(workDir, context.getProcessingService().getApplicationContext());
			if (baseWorkDir == null) {
				String msg = MessageHandler.getLocalizedText("optx.shared.spss.mod.NoWorkDir");
				context.getLogger().severe(msg);
				return null;
			}
			if (!baseWorkDir.exists()) {
				if (!FileUtils.createWorkingDir(baseWorkDir, context.getLogger())) {
					baseWorkDir = null;
				}
			} else if (!baseWorkDir.isDirectory() || !baseWorkDir.canExecute()) {
				String msg = MessageHandler.getLocalizedText("optx.shared.spss.mod.BadWorkDir", workDir);
				context.getLogger().severe(msg);
				baseWorkDir = null;
			}
		}
		return baseWorkDir;
	}

	/**
	 * set a property
	 * @param property
	 * @param value
	 */
	public void setProperty(Property property, Object value) {
		setProperty(property.name(), value);
	}

	/**
	 * set a property
	 * @param name
	 * @param value
	 */
	protected void setProperty(String name, Object value) {
		// Null values are ignored, so an existing value is never removed by setting null.
		if (value == null) {
			return;
		}
		if (value instanceof String) {
			// Only strings get the application directory expanded; other types are stored as they
			// are.
			value = FileUtils.expandODMAppDir((String) value, odmAppDir);
		}
		properties.put(name, value);
	}

	/**
	 * get a property of any type
	 * @param property
	 * @return
	 */
	public Object getProperty(Property property) {
		return properties.get(property.name());
	}

	/**
	 * get the property as a String
	 * @param property
	 * @return
	 */
	public String getPropertyAsString(Property property) {
		Object val = properties.get(property.name());
		if (val == null) {
			return null;
		}
		return val.toString();
	}

	/**
	 * get the property as a boolean
	 * @param property
	 * @return
	 */
	public boolean getPropertyAsBoolean(Property property) {
		Object val = properties.get(property.name());
		// A missing property or one of an unsupported type reads as false; an Integer is true when
		// nonzero.
		if (val == null) {
			return false;
		}
		if (val instanceof Boolean) {
			return (Boolean) val;
		} else if (val instanceof String) {
			return Boolean.parseBoolean((String) val);
		} else if (val instanceof Integer) {
			return (Integer) val != 0;
		}
		return false;
	}
}
