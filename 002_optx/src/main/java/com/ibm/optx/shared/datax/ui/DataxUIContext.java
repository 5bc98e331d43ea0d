/*
 * Holds the DataX UI's process-wide state in static fields: the signed-in user, the ODM
 * application and data service, the selected scenario and the configuration directory. Other
 * classes read these through the getters, such as DataxJobDAO for the config directory and
 * DatasetManagePanel for the user's rights, so the setters must run before those classes are used.
 */
package com.ibm.optx.shared.datax.ui;

import com.ibm.optx.shared.datax.odm.task.DataxOdmDataServiceUtil;
import com.ibm.optx.shared.utils.odm.OdmAppUtil;

import ilog.odm.datasvc.IloDataService;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.studio.views.IloODMApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Global state information supporting DataX UI
 */
public class DataxUIContext {

    private static DataxUIUser user;
    private static IloODMApplication app;
    private static IloDataService dataService;
    private static IloScenario currentScenario;
    private static File DataxConfigDir;
    
    /**
     * Not instantiable
     */
    private DataxUIContext() {}
    
    public static DataxUIUser getCurrentUser() { return user; }
    public static void setCurrentUser(DataxUIUser currentUser) { user = currentUser; }
    
    public static IloODMApplication getApp() { return app; }
    public static void setApp(IloODMApplication application) { app = application; }
    
    public static IloDataService getDataService() { return dataService; }
    public static void setDataService(IloDataService service) { dataService = service; }
    
    public static boolean hasSelectedScenario() {
        return currentScenario != null;
    }
    public static IloScenario getCurrentScenario() { return currentScenario; }
    public static void setCurrentScenario(IloScenario currentScenario) {
        DataxUIContext.currentScenario = currentScenario; 
    }
    
    @SuppressWarnings("rawtypes")
    public static Collection<IloScenario> getScenarios() {
        if (app != null) {
            // Without an application there is no workspace to read, so a new empty list is
            // returned instead of null.
            return DataxOdmDataServiceUtil.getWorkspaceScenarios(OdmAppUtil.getCurrentWorkspace(app));
        } else {
            return new ArrayList<IloScenario>();
        }
    }
    
    public static boolean isConfigDirSet() {
    	// A directory that is set but missing on disk counts as not set.
    	return DataxConfigDir!=null && DataxConfigDir.exists();
    }
    public static File getDataxConfigDir() { return DataxConfigDir; } 
    public static void setDataxConfigDir(File configDir) { DataxConfigDir = configDir; } 
}
