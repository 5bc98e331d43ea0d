package com.ibm.optx.shared.solution.odme;

import com.ibm.optx.shared.solution.SolutionExecutionException;
import com.ibm.optx.shared.solution.config.SolutionModel;
import com.ibm.optx.shared.solution.tasks.PropertyBaseContext;

import ilog.odm.resource.IloOdmResourceProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class OdmAppSolutionContext implements PropertyBaseContext
{
	// Define the name of the property that will identify the name of the solution model class
	public static final String PROPERTY_SOLUTION_MODEL_CLASS_NAME = "solution.model.class";

	private final Properties[] properties;
	private final Map<String,PropertyInfo> usedProperties;

	// Define the name of the static getter to access the solution model singleton
	private final static String SOLUTION_SINGLETON_GETTER = "getSingleton";

	// Define the name of the properties file
	// This file needs to be present in all deployments
	// Do not lightly change this name
	private final static String SOLUTION_PROPERTIES_RESOURCE = "solution.properties";
	// Define the name of the configuration properties file
	private final static String CONFIG_PROPERTIES_RESOURCE = "config.properties";
	// Define the name of the custom properties file
	private final static String CUSTOM_PROPERTIES_RESOURCE = "custom.properties";
	// Define the name of the application properties file
	private final static String APPLICATION_PROPERTIES_RESOURCE = "application.properties";

	// The name of the property that is used to redirect the properties read to the properties log file
	private final static String PROPERTY_LOG_FILE_NAME = "properties.log.file";
	private final static String PROPERTY_REGISTER_PROPERTIES = "odme.register.properties";

	// The logger
	private static final Logger logger = Logger.getLogger(OdmAppSolutionContext.class.getName());

	// The log level to be used for logging repetitive FINE or FINER messages
	private static final Level logLevel = Level.FINE;

	// The singleton instance
	private static OdmAppSolutionContext singleton;

	/**
	 * Get the unique {@link OdmAppSolutionContext} for the current VM
	 * @return The solution config
	 */
	public static synchronized OdmAppSolutionContext getContext()
	{
		// Lazy creation under the class lock ensures a single instance per class loader; a
		// constructor failure leaves singleton null, so the next call retries.
		if (singleton == null)
		{
			singleton = new OdmAppSolutionContext();
		}
		return singleton;
	}

	/**
	 * The method to retrieve the solution model singleton of the solution
	 * @param solutionModelClassName The fully qualified name of the class wrapping the
	 * full solution model in a singleton accessible via the static getter called getSingleton()
	 * @return The solution model singleton instance
	 */
	private static synchronized SolutionModel<?,?> getSolutionModel(String solutionModelClassName)
	{
		try
		{
			logger.log(logLevel, "Creating solution model for " + solutionModelClassName);
			Class<?> solutionModelClass = Class.forName(solutionModelClassName);
			// getMethod throws NoSuchMethodException rather than returning null, so a missing
			// getter surfaces through the generic catch below.
			Method getSingletonMethod = solutionModelClass.getMethod(SOLUTION_SINGLETON_GETTER, (Class<?>[])null);
			if (getSingletonMethod != null)
			{
				// The getter must be static and take no arguments, since it is invoked with a null
				// target.
				return (SolutionModel<?,?>)getSingletonMethod.invoke(null, (Object[])null);
			}
			else
			{
				throw new SolutionExecutionException("Failed to find method getSingleton on class " + solutionModelClassName);
			}
		}
		catch (SolutionExecutionException ex)
		{
			// Rethrown as is so its message is not wrapped a second time by the generic handler
			// below.
			throw ex;
		}
		catch (Exception ex)
		{
			String errorMessage = ex.getLocalizedMessage();
			if (errorMessage == null)
			{
				// Some exceptions carry no message; toString at least gives the exception class.
				errorMessage = ex.toString();
			}
			logger.log(Level.SEVERE, errorMessage, ex);
			throw new SolutionExecutionException("Cannnot create solution model " + solutionModelClassName + ". Reason: " + errorMessage);
		}
	}

	// The solution model to be used once this instance is initialized
	private final SolutionModel<?,?> solutionModel;

	/**
	 * Private constructor
	 */
	private OdmAppSolutionContext()
	{
		// Load the solution properties file to retrieve the full class name of the solution model
		Properties solutionProperties = loadProperties(SOLUTION_PROPERTIES_RESOURCE, true);
		String solutionModelClassName = solutionProperties.getProperty(PROPERTY_SOLUTION_MODEL_CLASS_NAME);
		if (solutionModelClassName != null && !solutionModelClassName.trim().isEmpty())
		{
			solutionModel = getSolutionModel(solutionModelClassName.trim());
			
			String appName = solutionModel.getName(false);
			
			// Stays null when user.home cannot be read; both home-based loaders then return null
			// instead of failing.
			String home = null;
					
			try {
				// Get user home
				home = System.getProperty("user.home");
			} catch (Exception e) {
				logger.log(Level.SEVERE, "Failed to find user.home");
			}
			
			// Load the configuration properties file
			properties = new Properties[5];
			// Lookup order is fixed by array index: the per-application file in the home folder
			// wins over the shared home file, then custom.properties, config.properties and
			// finally solution.properties.
			if (appName != null) properties[0] = loadProperties(home, appName, APPLICATION_PROPERTIES_RESOURCE);
			// Entries left null because a file is absent or empty are skipped by every reader of
			// this array.
			properties[1] = loadProperties(home, APPLICATION_PROPERTIES_RESOURCE);
			properties[2] = loadProperties(CUSTOM_PROPERTIES_RESOURCE, false);
			properties[3] = loadProperties(CONFIG_PROPERTIES_RESOURCE, false);
			properties[4] = solutionProperties;
			
			// Check if we want to track the properties used by the application
			String propertyLogFileName = getProperty(PROPERTY_LOG_FILE_NAME, null);
			File logPropertiesFile = null;
			if (propertyLogFileName != null)
			{
				// Perform some variable replacements
				if (propertyLogFileName.contains("${"))
				{
					// Ignore failures at that level
					try
					{
						// Simulates path variables support
						propertyLogFileName = propertyLogFileName.replace("${user.name}", System.getProperty("user.name"));
						// System.getProperty may return null here, and String.replace then throws;
						// the catch keeps the remaining name as far as it was substituted.
						propertyLogFileName = propertyLogFileName.replace("${user.home}", System.getProperty("user.home"));
						propertyLogFileName = propertyLogFileName.replace("${user.dir}", System.getProperty("user.dir"));
					}
					catch (Exception ex)
					{
						logger.log(Level.WARNING, "Failed to substitute system property: " + ex);
					}
				}
				
				logPropertiesFile = new File(propertyLogFileName);
				if (!logPropertiesFile.exists())
				{
					try
					{
						// On any creation failure the file is dropped, which also turns property
						// tracking off for the whole run.
						if (!logPropertiesFile.createNewFile())
						{
							logger.log(Level.WARNING, "Failed to create properties log file " + logPropertiesFile);
							logPropertiesFile = null;
						}
					}
					catch (IOException ex)
					{
						logger.log(Level.WARNING, "Failed to create properties log file " + logPropertiesFile + " : " + ex);
						logPropertiesFile = null;
					}
				}
			}
			// usedProperties is non-null only when a log file is usable; saveUsedProperty relies
			// on that null to skip tracking.
			usedProperties = (logPropertiesFile != null) ?  new HashMap<String,PropertyInfo>() : null;
			if (logPropertiesFile != null)
			{
				// Register a shutdown hook to print the used properties at exit
				logger.log(Level.INFO, "Application properties will be saved at exit to " + logPropertiesFile.getAbsolutePath());
				
				// Save the file name property into the list of properties accessed by the tool
				saveUsedProperty(PROPERTY_LOG_FILE_NAME, logPropertiesFile.getAbsolutePath(), null);
				
				// Register the shut down hook which will save the used properties to the properties file
				final File logPropertiesFile1 = logPropertiesFile;
				// The hook writes the tracked properties when the VM exits, so the log reflects
				// every lookup made during the run.
				Runtime.getRuntime().addShutdownHook(new Thread() 
				{
					public void run() 
					{ 
						printUsedProperties(logPropertiesFile1);
					}
				});
			}
		}
		else
		{
			// The solution model class name property must be defined
			throw new SolutionExecutionException("Failed to find the solution model class name (property " + PROPERTY_SOLUTION_MODEL_CLASS_NAME + ") from the solution properties");
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.optx.shared.solution.tasks.PropertyBaseContext#getSolutionModel()
	 */
	public SolutionModel<?,?> getSolutionModel() 
	{ 
		return solutionModel; 
	}

	/* (non-Javadoc)
	 * @see com.ibm.optx.shared.solution.tasks.PropertyBaseContext#getProperty(java.lang.String, java.lang.String)
	 */
	public String getProperty(String key, String defaultValue)
	{
		if (key != null)
		{
			// Check the Java system properties first
			try
			{
				// Java system properties take precedence over every loaded file, so a -D option
				// overrides any file value.
				String value = System.getProperty(key);
				if (value != null)
				{
					// Track the property
					saveUsedProperty(key, value, defaultValue);
					// Both found and missing keys are recorded together with the caller's default
					// so the exit log can show defaults.
					return value;
				}
			}
			catch (Exception ex)
			{
				/* Ignore */
			}
			// Check the loaded properties files
			for (Properties props : properties)
			{
				if (props != null)
				{
					String value = props.getProperty(key);
					if (value != null)
					{
						// Track the property
						saveUsedProperty(key, value, defaultValue);
						return value;
					}
				}
			}
			// Track the property
			saveUsedProperty(key, null, defaultValue);
		}
		// A null key skips all lookups and tracking and simply yields the default.
		return defaultValue;
	}

	/**
	 * Get the names of the properties whose name begins with a certain prefix
	 * @param prefix The prefix to be used to match the keys
	 * @return The names of the corresponding properties. If no properties are matching
	 * a {@link Set} with no entries will be returned
	 */
	public Set<String> getPrefixedProperties(String prefix)
	{
		// Keys defined in several files appear once; the caller learns names only, not which file
		// supplies the value.
		Set<String> set = new HashSet<String>();
		for (Properties props : properties)
		{
			if (props != null)
			{
				for (Object k : props.keySet())
				{
					if (k.toString().startsWith(prefix))
					{
						// Add this key
						set.add(k.toString());
					}
				}
			}
		}
		return set;
	}
	
	/**
	 * Get all the properties name
	 * @return All properties names
	 */
	public Set<String> getAllProperties()
	{
		Set<String> set = new HashSet<String>();
		for (Properties props : properties)
		{
			if (props != null)
			{
				for (Object k : props.keySet())
				{
					// Add this key
					set.add(k.toString());
				}
			}
		}
		return set;
	}

	/**
	 * Print the used properties to the properties file
	 * @param propertyFile The file to be used to print the properties
	 */
	private void printUsedProperties(File propertyFile)
	{
		if (propertyFile != null && usedProperties != null)
		{
			// Sort the set used properties
			List<String> props = new ArrayList<String>(usedProperties.keySet());
			// Sort using case insensitive comparator
			Collections.sort(props, new Comparator<String>() {
				@Override
				public int compare(String key1, String key2) {
					// Case-insensitive ordering keeps related keys together in the exit log
					// regardless of capitalisation.
					return key1.toLowerCase().compareTo(key2.toLowerCase());
				}				
			});
			// Render the list to a String
			String propertiesText = null;
			PrintWriter pw = null;
			StringWriter w = null;
			try
			{
				w = new StringWriter();
				pw = new PrintWriter(w);
				for (Iterator<String> i=props.iterator(); i.hasNext();)
				{
					// Print the property name and value
					String key = i.next();
					// Every key in the list came from this map, so the entry is never null.
					PropertyInfo propertyInfo = usedProperties.get(key);
					// Write the description
					if (propertyInfo.description != null)
					{
						pw.write("# ");
						pw.write(propertyInfo.description);
						pw.println();
					}
					// Write the default value if the property value is set and not matching the default value
					if (propertyInfo.value != null && propertyInfo.defaultValue != null && !propertyInfo.value.equals(propertyInfo.defaultValue))
					{
						pw.write("# default value = ");
						pw.write(propertyInfo.defaultValue);
						pw.println();
					}
					// Write the key = value pair
					pw.write(key);
					pw.write(" = ");
					// A key that was never found and had no default is written as "key = " with an
					// empty value.
					if (propertyInfo.value != null)
					{
						pw.write(propertyInfo.value);
					}
					else if (propertyInfo.defaultValue != null)
					{
						pw.write(propertyInfo.defaultValue);
					}					
					pw.println();
				}
				pw.flush();
				// Get the string representation
				propertiesText = w.toString().trim();
			}
			finally
			{
				if (pw != null)
				{
					try { pw.close(); }
					catch (Exception ex) { /* Ignore */ }
				}
				pw = null;
				w = null;
			}

			// Save the String to file
			if (propertiesText != null && propertiesText.length() > 0)
			{
				Writer out = null;
				try
				{
					// Fall back to a numbered file next to an existing file that is not writable
					int counter = 0;
					String baseFileName = propertyFile.getAbsolutePath() + '.';  
					// An existing but read-only file is never overwritten; for "/x/p.log" the
					// attempts are "/x/p.log.0", "/x/p.log.1" and so on until a name is free or
					// writable.
					while(propertyFile.exists() && !propertyFile.canWrite())
					{
						propertyFile = new File(baseFileName + counter);
						counter++;
					}
					// Opened without append, so each run replaces the previous log.
					out = new FileWriter(propertyFile, false);
					out.write(propertiesText);
					logger.log(Level.INFO, "Application properties saved to " + propertyFile.getAbsolutePath());
				}
				catch (Exception ex)
				{
					logger.log(Level.WARNING, "Error while saving used properties: " + ex);
				}
				finally
				{
					if (out != null)
					{
						try { out.close(); }
						catch (Exception ex) { /* Ignore */ }
					}
					out = null;
				}
			}
		}
	}

	/**
	 * The method to track the property that are accessed by the tool
	 * @param propertyName The property name
	 * @param propertyValue The property value
	 * @param defaultValue The default value
	 */
	private void saveUsedProperty(String propertyName, String propertyValue, String defaultValue)
	{
		if (usedProperties != null)
		{
			// Save the property info through the map
			synchronized (OdmAppSolutionContext.class) 
			{
				// Guarded by the class lock because lookups may come from several threads while
				// the map is a plain HashMap; a repeated key keeps only the last value and default
				// seen.
				PropertyInfo propertyInfo = usedProperties.get(propertyName);
				if (propertyInfo == null)
				{
					propertyInfo = new PropertyInfo();
					propertyInfo.value = propertyValue;
					propertyInfo.defaultValue = defaultValue;
					usedProperties.put(propertyName, propertyInfo);
				}
				else
				{
					// Update the property information
					propertyInfo.value = propertyValue;
					propertyInfo.defaultValue = defaultValue;
				}
			}
		}
	}

	/*
	 * Structure containing the property attributes that we want to track
	 */
	private final static class PropertyInfo
	{
		public String value;
		public String defaultValue;
		public String description;
	}
	
	/**
	 * The method to load the properties's file
	 * @param propertiesFileName The name of the properties file
	 * @param errorIfNotFound <code>true</code> if want to fail with a {@link SolutionExecutionException}
	 * if no properties file is found
	 * @return The properties
	 */
	private Properties loadProperties(String propertiesFileName, boolean errorIfNotFound)
	{
		Properties props = new Properties();
		// Resolved through the class loader, so the file must sit at the root of the classpath.
		URL propsURL = getClass().getClassLoader().getResource(propertiesFileName);
		if (propsURL != null)
		{
			InputStream in = null;
			try
			{
				in = propsURL.openStream();
				logger.log(logLevel, "Loading properties from " + propsURL);
				props.load(in);
				// Handle special properties
				handleSpecialProperties(props, propertiesFileName);
				// An empty file counts as not found, so a required but empty solution.properties
				// also fails.
				if (props.size() > 0)
				{
					return props;
				}
			}
			catch (Exception ex)
			{
				// The read error is only logged; for a required file the exception below is still
				// raised.
				logger.log(Level.WARNING, "Error: failed to read properties " + propertiesFileName);
			}
			finally
			{
				if (in != null)
				{
					try { in.close(); }
					catch (Exception ex) { /* Ignore this failure */ }
				}
			}
		}
		if (errorIfNotFound)
		{
			throw new SolutionExecutionException("Failed to load properties " + propertiesFileName);
		}
		return null;
	}

	/**
	 * The method to handle special properties
	 * @param props The properties to be verified
	 * @param name The properties' file name (for error messages)
	 */
	private void handleSpecialProperties(Properties props, final String name) {
		
		String propertyRegisterProperties = props.getProperty(PROPERTY_REGISTER_PROPERTIES);
		
		// Check activation of the register as resource properties
		if (Boolean.valueOf(propertyRegisterProperties)) {
			// The bundle reads straight from the live Properties object rather than a snapshot.
			ResourceBundle res = new ResourceBundle() {
				
				@Override
				public Enumeration<String> getKeys() {
					
					return new Enumeration<String>() {
						
						private Enumeration<Object> it = props.keys();
						
						@Override
						public boolean hasMoreElements() {
							return it.hasMoreElements();
						}

						@Override
						public String nextElement() {
							return it.nextElement().toString();
						}
					};
				}
				
				@Override
				protected Object handleGetObject(String key) {
					return props.getProperty(key);
				}
				
				@Override
				public String toString() {
					return "ResourceBundle:" + name;
				}
			};
			// Push the given resource bundle to the IloOdmResourceProvider instance
			IloOdmResourceProvider.getResourceProvider().addResourceBundle(res);
		}
	}

	/**
	 * The method to load the properties's file
	 * @param root The root where to go before finding the file
	 * @param projectName The project name or the folder to be added to the root
	 * @param propertiesFileName The name of the properties file
	 * @return The properties
	 */
	private Properties loadProperties(String root, String projectName, String propertiesFileName)
	{
		if (projectName != null)
		{
			// For application "demo" this reads "<home>/demo/application.properties".
			return loadProperties(root, projectName + '/' + propertiesFileName);
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * The method to load the properties's file
	 * @param root The root where to go before finding the file
	 * @param propertiesFileName The name of the properties file
	 * @return The properties
	 */
	private Properties loadProperties(String root, String propertiesFileName)
	{
		if (root == null) {
			return null;
		}
		
		// A forward slash is used as the separator in the built path.
		String fileName = root + '/' + propertiesFileName;
		File f = new File(fileName);
		
		if (!f.exists()) {
			logger.log(logLevel, "Properties file not read as it does not exist: " + f.getAbsolutePath());
			return null;
		}
		
		Properties props = new Properties();
		InputStream in = null;
		try
		{
			in = new FileInputStream(f);
			if (in != null)
			{
				logger.log(logLevel, "Loading properties from " + f.getAbsolutePath());
				props.load(in);
				
				// An empty file yields null, the same as a missing one.
				if (props.size() > 0)
				{
					return props;
				}
			}
		}
		catch (Exception ex)
		{
			logger.log(Level.WARNING, "Error: failed to read properties " + f.getAbsolutePath());
		}
		finally
		{
			if (in != null)
			{
				try { in.close(); }
				catch (Exception ex) { /* Ignore this failure */ }
			}
		}
		
	
		return null;
	}
}
