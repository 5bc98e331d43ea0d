/*
 * Walks a workspace tree depth-first and calls an abstract handler for each workspace, folder and
 * scenario link it meets. The names of the items from the starting item down to the current one
 * are kept in currentPath, which getCurrentPath turns into "WS:F/S" text. A handler can call
 * stopTravel to end the walk.
 */
package com.ibm.optx.shared.datax.odm.task;

import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloScenarioLink;
import ilog.odm.datasvc.IloWorkspace;
import ilog.odm.datasvc.IloWorkspaceFolder;
import ilog.odm.datasvc.IloWorkspaceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Define enumeration item of a workspace.
 */
abstract class ScenarioTraveler {

    /**
     * Define the current path inside the travel
     */
    ArrayList<String> currentPath = new ArrayList<String>();

    /**
     * Never reset, so a traveler instance is meant for a single walk.
     */
    boolean stopTravel = false;

    /**
     * Call the handle method at the right place
     * @param item
     */
    public void travel(IloWorkspaceItem item) {
        // After a stop, pending recursive calls return here without touching currentPath, so the
        // remaining levels unwind cleanly.
        if (item == null || stopTravel){
            return;
        }
        // The item's name is pushed before its handler runs, so getCurrentPath inside
        // handleScenario already ends with the scenario's name.
        currentPath.add(item.getName());
        if (item instanceof IloWorkspace) {
            IloWorkspace workspace = (IloWorkspace)item;
            handleWorkspace(workspace);
            List<IloWorkspaceItem> children = workspace.getChildren();
            if (children==null) {
                return;
            }
            for (Object e : children) {
                travel((IloWorkspaceItem )e);
            }
        } else if (item instanceof IloScenarioLink) {
            IloScenarioLink objectLink = (IloScenarioLink) item;
            IloScenario scenario = objectLink.getScenario();
            handleScenario(scenario);
        } else if (item instanceof IloWorkspaceFolder) {
            IloWorkspaceFolder folder = (IloWorkspaceFolder) item;
            handleFolder(folder);
            List<IloWorkspaceItem> children = folder.getChildren();
            if (children==null) {
                // Pops its own name before the early return, so the parent's path stays correct.
                currentPath.remove(currentPath.size()-1);
                return;
            }
            for (Object e : children) {
                travel((IloWorkspaceItem )e);
            }
        }
        // Pops the name pushed at entry.
        currentPath.remove(currentPath.size()-1);
    }

    /**
     * Called for each scenario.
     * @param scenario
     */
    public abstract void handleScenario(IloScenario scenario);

    /**
     * Called for each folder
     * @param folder
     */
    public abstract void handleFolder(IloWorkspaceFolder folder);

    /**
     * Called for each workspace
     * @param workspace
     */
    public abstract void handleWorkspace(IloWorkspace workspace);

    /**
     * Stop the travel
     */
    protected void stopTravel(){
        stopTravel = true;
    }

    /**
     * Making the current path using the separator
     * @param separator
     * @return
     */
    public String getCurrentPath(char separator, boolean fIncludeWorkspace, char workspaceSeaparator) {
        StringBuilder path = new StringBuilder();
        // Examples for ["WS","F","S"]: with the workspace, "WS:F/S"; without it, "F/S", because
        // index 0 is skipped and nothing is put before index 1.
        int start = (fIncludeWorkspace)?0:1;
        for (int i = start; i < currentPath.size(); i++) {
            if ((i==1) && fIncludeWorkspace) {
                path.append(workspaceSeaparator);
            }
            else if (i > start) {
                path.append(separator);
            }
            
            path.append(currentPath.get(i));
        }

        return path.toString();
    }
        
}
