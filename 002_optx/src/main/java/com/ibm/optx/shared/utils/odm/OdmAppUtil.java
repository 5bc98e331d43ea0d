/*
 * Resolves an application's directory from the ODM application, context and service objects, and
 * finds resource files by trying a fixed list of locations. It also looks up workspaces and users
 * by name and finds the single selected workspace folder. Each getOdmAppDir overload reaches a
 * data service and ends in the IloService overload, which reads the directory from the internal
 * data service.
 */
package com.ibm.optx.shared.utils.odm;

import com.ibm.optx.shared.utils.OptxRuntimeException;

import ilog.odm.datasvc.IloDataException;
import ilog.odm.datasvc.IloDataService;
import ilog.odm.datasvc.IloDataServiceContext;
import ilog.odm.datasvc.IloUser;
import ilog.odm.datasvc.IloWorkspace;
import ilog.odm.datasvc.IloWorkspaceFolder;
import ilog.odm.datasvc.IloWorkspaceItem;
import ilog.odm.processingsvc.scenario.IloScenarioProcessingService;
import ilog.odm.service.IloApplicationContext;
import ilog.odm.service.IloService;
import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.studio.workspacesvc.IloWorkspaceService;

import java.io.File;
import java.net.URL;
import java.util.Collection;
import java.util.List;

public class OdmAppUtil {
    public static String getOdmAppDir(IloODMApplication app) {
	return getOdmAppDir(app.getDataServiceContext());
    }

    public static String getOdmAppDir(IloApplicationContext as) {
	IloDataService ds = (IloDataService) as.getService(IloDataService.class);
	if (ds != null)
	    return getOdmAppDir(ds);
	// A context without a data service yet has no directory to give, so this fails rather than
	// returning null.
	throw new OptxRuntimeException("Data service in ODM application context not fully initialized.");
    }

    public static String getOdmAppDir(IloDataServiceContext dsc) {
	IloDataService ds = (IloDataService) dsc.getService(IloDataService.class);
	if (ds != null)
	    return getOdmAppDir(ds);
	throw new OptxRuntimeException("Data service in ODM application context not fully initialized.");
    }

    /**
     * A scenario processing service is resolved through its data service; any other service type
     * throws.
     */
    public static String getOdmAppDir(IloService s) {
	if (s instanceof IloDataService) {
	    return ((ilog.odm.datasvc.internal.IloDataService) s).getOdmAppDir().getAbsolutePath();
	}
	if (s instanceof IloScenarioProcessingService) {
	    return getOdmAppDir(((IloScenarioProcessingService) s).getDataService());
	}
	throw new OptxRuntimeException("Cannot access ODM app dir using service " + s.getClass().getCanonicalName());
    }

    public static URL GetResource(String resource, IloODMApplication app) {
	return GetResource(resource, getOdmAppDir(app.getDataServiceContext()));
    }

    public static URL GetResource(String resource, IloDataServiceContext dsc) {
	return GetResource(resource, getOdmAppDir(dsc));
    }

    /**
     * Tries four places in order and returns the first URL whose stream opens: the path as given,
     * the path under appDir, the path under "resources/" in the working directory, then the
     * classpath. For "a.properties" with appDir "/x", it tries file:a.properties,
     * file:/x/a.properties, file:resources/a.properties and /a.properties on the classpath.
     */
    public static URL GetResource(String resource, String appDir) {
	URL rs;

	try {
	    // try the resource as a path as given
	    rs = new URL("file:" + resource);
	    // The stream is opened only to prove the file exists; a failure of any kind moves on to
	    // the next place.
	    rs.openStream();
	    return rs;
	} catch (Exception e) {
	    // not found, try next case ..
	}

	// A null appDir skips the application directory step.
	if (appDir != null) {
	    try {
			rs = new URL("file:" + appDir + "/" + resource);
			rs.openStream();
			return rs;
	    } catch (Exception ee) {
			// try next case ..
	    }
	}
	
	
	try {
	    // fall back to a resources directory relative to the working directory
	    rs = new URL("file:resources/"+resource);
	    rs.openStream();
	    return rs;
	} catch (Exception eee) {
	    // try next case ..
	}

	// try it as a resource
	String fileLocation = "/" + resource.replace(File.separator, "/");
	java.net.URL configPropertiesURL = OdmAppUtil.class.getResource(fileLocation);
	if (null != configPropertiesURL) {
	    // try loading the file
	    try {
		configPropertiesURL.openStream();
		return configPropertiesURL;
	    } catch (Exception e) {
		// A classpath URL that exists but cannot be opened is an error, unlike the file steps,
		// which fall through.
		throw new RuntimeException("Could not load: " + resource);
	    }
	}

	// Null means the resource was found in none of the four places.
	return null;
    }

    /**
     * Returns the first workspace whose name matches; name must be non-null because it is the
     * receiver of equals.
     */
    public static IloWorkspace getWorkspace(IloDataService ds, String name) throws IloDataException {
	Collection<IloWorkspace> wss = ds.getWorkspaces();
	for (IloWorkspace ws : wss) {
	    if (name.equals(ws.getName())) {
		return ws;
	    }
	}
	return null;
    }

    /**
     * Returns the first user with the given name, or null if none matches.
     */
    public static IloUser getUser(IloDataService ds, String username) {
	List<IloUser> users = ds.getAdminService().getUsers(false);
	for (IloUser user : users) {
	    if (user.getName().equals(username))
		return user;
	}
	return null;
    }

    public static IloWorkspace getCurrentWorkspace(IloODMApplication app) {
	return app.getRootFolder().getWorkspace();
    }

    /**
     * Returns the one folder among the items tagged "SELECTED_TAG", ignoring items that are not
     * folders.
     */
    public static IloWorkspaceFolder getSelectedWorkspaceFolder(IloODMApplication app) {
	IloWorkspaceService workspaceService = (IloWorkspaceService) app
		.getService(IloWorkspaceService.class);

	Collection<IloWorkspaceItem> selectedItems = workspaceService
		.getTagWorskpaceItems("SELECTED_TAG");

	// should only be one selected workspace item, and it should be a folder
	IloWorkspaceFolder selectedFolder = null;
	for (IloWorkspaceItem item : selectedItems) {
	    if (item instanceof IloWorkspaceFolder) {
		if (selectedFolder != null) {
		    // Two or more selected folders make the choice ambiguous, so null is returned, as it
		    // is when no folder is selected.
		    return null; // only one allowed, but we have two
		}
		selectedFolder = (IloWorkspaceFolder) item;
	    }
	}

	return selectedFolder;
    }
}
