package com.ibm.optx.server.web.service.utils;

import com.ibm.optx.server.web.core.ServiceType;
import com.ibm.optx.server.web.core.utils.WebLogger;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

/**
 * This class is for getting the runtime environment configurations.
 */
public class RuntimeEnv {
	/**
	 * The environment variable takes precedence over the optx.ws.home JVM property; both are read
	 * once at class load.
	 */
	static final String WORK_HOME_ENV = System.getenv("OPTX_WS_HOME");
	private static final String WORK_HOME_SYS_PROP = System.getProperty("optx.ws.home");
	private static final String CONFIG_PROP = "/resources/optx_ws.properties";
	// fallback password when none is configured in the ini file
	public static final String DEFAULT_PASSWORD = "passw0rd";
	private static final String WEB_CUST_VIEW_XML = "web_custom_views.xml";
	private static RuntimeEnv propertiesReader;

	private File workHome;
	private File userFolder;
	private File commonAppFolder;
	private File derbyFolder;

	private Properties initProperties;
	private String defaultPassword;
	private ServiceType serviceType;

	// factory class names read from the configuration file
	private String serviceFactoryClassName;
	private String sandboxFactoryClassName;

	/**
	 * Construction throws if the bundled properties, the working folder or the ini file cannot be
	 * read, so no partly built instance is ever cached.
	 */
	private RuntimeEnv() throws Exception {
		initialize();
	}

	/**
	 * get configuration params for running environment
	 * 
	 * @throws Exception
	 */
	private void initialize() throws Exception {
		Properties properties = new Properties();
		try {
			// A missing classpath resource makes getResource return null, which lands in this
			// catch along with any load error.
			properties.load(RuntimeEnv.class.getResource(CONFIG_PROP).openStream());
		} catch (Exception e) {
			throw new Exception("Read properties file " + CONFIG_PROP + " failed!");
		}
		// get working folder from system environment
		String owner = WORK_HOME_ENV;
		if (null == owner) {
			owner = WORK_HOME_SYS_PROP;
		}
		if (null == owner)
			throw new Exception("Can not locate system environment OPTX_WS_HOME or jvm argument optx.ws.home");
		// Every folder below is resolved relative to this working home, so the home must exist
		// before anything else is created.
		workHome = new File(owner);
		if (!workHome.exists()) {
			throw new Exception("can not find OAAS home by " + workHome.getAbsolutePath());
		} else {
			WebLogger.info("Working folder is " + workHome.getAbsolutePath());
		}

		// get user folder to store uploaded jars, images, etc.
		String userFolderStr = properties.getProperty("uploadDir");
		// The upload, demo and derby folders are created when absent, while a missing working home
		// or ini file is fatal.
		userFolder = new File(workHome, userFolderStr);
		if (!userFolder.exists()) {
			userFolder.mkdirs();
		}

		// get common folder to read demo projects
		String commonFolderStr = properties.getProperty("demoDir");
		commonAppFolder = new File(workHome, commonFolderStr);
		if (!commonAppFolder.exists()) {
			commonAppFolder.mkdirs();
		}

		// get derby folder to store derby DB and log files
		String derbyFolderStr = properties.getProperty("derbyDir");
		derbyFolder = new File(workHome, derbyFolderStr);
		if (!derbyFolder.exists()) {
			derbyFolder.mkdirs();
		}
		
		//get current service factory class name
		serviceFactoryClassName = properties.getProperty("service.factory.className");
		sandboxFactoryClassName = properties.getProperty("sandbox.factory.className");

		// get oaas.ini file content
		String initFileName = properties.getProperty("iniFile");
		File iniFile = new File(workHome, initFileName);
		// The ini file is never created; it must already exist and be readable.
		if (!iniFile.canRead()) {
			throw new Exception("can not read oaas.ini file by " + iniFile.getAbsolutePath());
		}
		initProperties = new Properties();
		initProperties.load(new FileInputStream(iniFile));

		defaultPassword = initProperties.getProperty("internal.user.password");
		// A blank or whitespace-only password in the ini file falls back to the built-in default,
		// so the getter never returns null.
		if (null == defaultPassword || defaultPassword.trim().length() == 0) {
			this.defaultPassword = DEFAULT_PASSWORD;
		}
		String serviceTypeStr = initProperties.getProperty("service.type");
		if(!WebStringUtils.isEmpty(serviceTypeStr)) {
			// valueOf is case-sensitive and throws IllegalArgumentException for an unknown name,
			// which aborts initialization.
			this.serviceType = ServiceType.valueOf(serviceTypeStr);
		}
		// An absent or empty service.type falls back to SOLUTION.
		if(serviceType==null) {
			this.serviceType = ServiceType.SOLUTION; //default is SOLUTION
		}
	}

	/**
	 * get db configuration
	 * 
	 * @return
	 */
	public Properties getDBConfigProp() {
		return initProperties;
	}

	/**
	 * get default password configuration
	 * 
	 * @return
	 */
	public String getInternalUserPassword() {
		return defaultPassword;
	}

	/**
	 * get configured service type
	 * 
	 * @return
	 */
	public ServiceType getIniConfiguredServiceType() {
		return serviceType;
	}

	/**
	 * method for getting user defined uploaded folder
	 * 
	 * @return
	 */
	public File getUserUploadDir() {
		return userFolder;
	}

	/**
	 * method for the application folder, where demo could located
	 * 
	 * @return
	 */
	public File getCommonAppDir() {
		return commonAppFolder;
	}

	/**
	 * for derby folder to store db and log files
	 * 
	 * @return
	 */
	public File getDerbyDir() {
		return derbyFolder;
	}
	
	/**
	 * get current service factory class name defined in configuration file
	 * @return
	 */
	public String getServiceFactoryClassName() {
		return serviceFactoryClassName;
	}
	
	public String getSandboxFactoryClassName() {
		return this.sandboxFactoryClassName;
	}
	
	public String getWebCustomViewConfigXml() {
		return WEB_CUST_VIEW_XML;
	}

	/**
	 * method for getting the instance of RuntimeEnv
	 * 
	 * @return
	 * @throws Exception
	 */
	public static RuntimeEnv getInstance() throws Exception {
		// Lazy creation without synchronization, so concurrent first calls may each build an
		// instance; a failed build leaves the field null and the next call retries.
		if (propertiesReader == null) {
			propertiesReader = new RuntimeEnv();
		}
		return propertiesReader;
	}


}
