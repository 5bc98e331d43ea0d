/*
 * Keeps one cache object per application directory in a shared static table, created on first
 * request by getOdmAppResources. Each object loads the solution, config and custom property files
 * lazily through OdmAppUtil.GetResource, layers the custom properties over the config defaults,
 * and holds resources by key. The overloads taking application, context or service objects only
 * resolve the directory through OdmAppUtil, so each one reaches the same cached object for a given
 * directory. releaseApp drops the entry, and the next lookup builds a fresh object that reloads
 * its files.
 */
package com.ibm.optx.shared.utils.odm;

import com.ibm.optx.shared.utils.InternalProperties;
import com.ibm.optx.shared.utils.SolutionProperties;

import ilog.odm.datasvc.IloDataService;
import ilog.odm.datasvc.IloDataServiceContext;
import ilog.odm.scripting.IloMainScriptSolveController;
import ilog.odm.service.IloApplicationContext;
import ilog.odm.service.IloService;
import ilog.odm.studio.views.IloODMApplication;

import java.io.File;
import java.net.URL;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Per-application cache of properties and resources, keyed by the app directory.
 */

@SuppressWarnings({ "serial", "deprecation" })
public class OdmAppResources {
    private static final String SOLUTION_PROP_FILE = InternalProperties.getProperty("solution.properties.file", true);
    private static final String CONFIG_PROP_FILE = InternalProperties.getProperty("config.properties.file", true);
    private static final String CUSTOM_PROP_FILE = InternalProperties.getProperty("custom.properties.file", true);

    // Keyed by the absolute app directory string that OdmAppUtil.getOdmAppDir returns.
    private static final Hashtable<String, OdmAppResources> apps = new Hashtable<String, OdmAppResources>();
    private static final Logger logger = Logger.getLogger(OdmAppResources.class.getName());

    private String appDir;
    private SolutionProperties solutionProps;
    private com.ibm.optx.shared.utils.Properties configProps;
    private com.ibm.optx.shared.utils.Properties customProps;
    // One entry per key; putting a resource with an existing key replaces the old one.
    private Hashtable<String, OdmAppResource> resources = new Hashtable<String, OdmAppResource>();

    OdmAppResources(String appDir) {
	this.appDir = appDir;
    }

    public SolutionProperties getSolutionProperties() {
	if (solutionProps == null) {
	    // If the file is not found the field stays null, so the lookup runs again on every later
	    // call until the file appears.
	    URL propFileURL = OdmAppUtil.GetResource(SOLUTION_PROP_FILE, appDir);
	    if (propFileURL == null)
		return null;
	    solutionProps = new SolutionProperties(propFileURL);
	}
	return solutionProps;
    }

    public com.ibm.optx.shared.utils.Properties getConfigProperties() {
	if (configProps == null) {
	    URL propFileURL = OdmAppUtil.GetResource(CONFIG_PROP_FILE, appDir);
	    if (propFileURL == null)
		return null;
	    // Loads the config file as defaults; the custom file, if present, is tried next and
	    // changes the result.
	    com.ibm.optx.shared.utils.Properties defaultConfigProps = new com.ibm.optx.shared.utils.Properties(
		    propFileURL);
	    com.ibm.optx.shared.utils.Properties myCustomProps = getCustomProperties();
	    if (myCustomProps != null) {
		// With a custom file, the result is built from the custom properties and given the config
		// file's properties as its parent; without one, the config file's properties are used
		// alone.
		configProps = new com.ibm.optx.shared.utils.Properties(myCustomProps);
		configProps.setParent(defaultConfigProps);
	    } else {
		configProps = defaultConfigProps;
	    }
	}
	return configProps;
    }

    public com.ibm.optx.shared.utils.Properties getCustomProperties() {
	if (customProps == null) {
	    URL propFileURL = OdmAppUtil.GetResource(CUSTOM_PROP_FILE, appDir);
	    if (propFileURL == null)
		return null;
	    customProps = new com.ibm.optx.shared.utils.Properties(propFileURL);
	}
	return customProps;
    }

    public OdmAppResource getResource(String key) {
	return resources.get(key);
    }

    public void putResource(OdmAppResource resource) {
	// A null resource is ignored; the key comes from the resource itself.
	if (resource != null) {
	    resources.put(resource.getResourceKey(), resource);
	}
    }

    // Looks up the data service in the script controller's application context; no cast check is
    // made beyond the cast itself.
    public static IloDataService getOdmDataServiceFromScript(IloMainScriptSolveController scriptSolveController)
    {
	return (IloDataService) scriptSolveController.getApplicationContext().getService(IloDataService.class);
    }
    
    public static OdmAppResources getAppResourcesFromScript(IloMainScriptSolveController scriptSolveController) {
	return getOdmAppResources(OdmAppUtil.getOdmAppDir(scriptSolveController.getApplicationContext()));
    }

    public static OdmAppResources getOdmAppResources(IloODMApplication app) {
	return getOdmAppResources(OdmAppUtil.getOdmAppDir(app));
    }

    public static OdmAppResources getOdmAppResources(IloApplicationContext as) {
	return getOdmAppResources(OdmAppUtil.getOdmAppDir(as));
    }

    public static OdmAppResources getOdmAppResources(IloDataServiceContext dsc) {
	return getOdmAppResources(OdmAppUtil.getOdmAppDir(dsc));
    }

    public static OdmAppResources getOdmAppResources(IloService s) {
	return getOdmAppResources(OdmAppUtil.getOdmAppDir(s));
    }

    public static OdmAppResources getOdmAppResources(String appDir) {
	OdmAppResources res;
	// The lookup and insert happen under one lock, so two threads asking for the same directory
	// get the same object.
	synchronized (apps) {
	    res = apps.get(appDir);
	    if (res == null) {
		res = new OdmAppResources(appDir);
		apps.put(appDir, res);
	    }
	}
	return res;
    }

    // Loaded once per class, separate from the per-directory custom properties.
    private static final java.util.Properties classpathCustomProperties = new java.util.Properties();
    private static boolean classpathCustomPropertiesLoaded = false;

    public static java.util.Properties getCustomPropertiesFromClasspath() {
	synchronized (classpathCustomProperties) {
	    if (!classpathCustomPropertiesLoaded) {
		// The flag is set before loading, so if the file is missing or fails to load the empty
		// properties are returned from then on without a retry.
		classpathCustomPropertiesLoaded = true;
		// Turns the configured relative path into an absolute classpath path, replacing platform
		// separators with slashes.
		String fileLocation = "/" + CUSTOM_PROP_FILE.replace(File.separator, "/");
		java.net.URL configPropertiesURL = OdmAppUtil.class.getResource(fileLocation);
		if (null != configPropertiesURL) {
		    // try loading the file
		    try {
			classpathCustomProperties.load(configPropertiesURL.openStream());
		    } catch (Exception e) {
			logger.log(Level.SEVERE, e.toString(), e);
		    }
		}
	    }
	}
	return classpathCustomProperties;
    }

    public void releaseApp() {
	// Later calls to getOdmAppResources for this directory create a new object.
	apps.remove(appDir);
    }
}
