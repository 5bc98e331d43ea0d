/*
 * Turns a workspace tree into a flat list of JSON items. Each workspace, folder and scenario
 * becomes one entry in "items", and containers list their children only as {"_reference": id}
 * links. The anonymous ScenarioTraveler is handed to OdmeService.traverseWorkspaceScenarios, and
 * each of its handle methods appends to the shared data array. Folder ids are computed while a
 * parent lists its children and are cached in folderIds. A parent must therefore be handled before
 * its subfolders, or their ids will not match the parent's references.
 */
package com.ibm.optx.server.web.service.rest.resource.helper;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.OdmeService;
import com.ibm.optx.server.web.core.ScenarioTraveler;
import com.ibm.optx.server.web.core.utils.WebLogger;

import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloScenarioLink;
import ilog.odm.datasvc.IloWorkspace;
import ilog.odm.datasvc.IloWorkspaceFolder;
import ilog.odm.datasvc.IloWorkspaceItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataServiceHelper {

    public JSONObject getScenarios(final OdmeService service, String workspaceID) throws Exception {
        // convert workspace tree into scenarios data structure
        JSONObject resp = new JSONObject();
        // identifier and label name the keys that hold each item's id and display name.
        resp.put("identifier", "id");
        resp.put("label", "name");
        final JSONArray data = new JSONArray();
        ScenarioTraveler scenarioTraveler = new ScenarioTraveler() {

            // Folder ids recorded when the parent lists its children, built from the parent id.
            private final Map<IloWorkspaceItem, String> folderIds = new HashMap<IloWorkspaceItem, String>();

            @Override
            public void handleWorkspace(IloWorkspace workspace) {
                JSONObject jsonWorkspaceFolder = new JSONObject();
                jsonWorkspaceFolder.put("id", getId(workspace));
                jsonWorkspaceFolder.put("name", workspace.getName());
                jsonWorkspaceFolder.put("type", "topLevel");
                jsonWorkspaceFolder.put("children", getChildrenNodes(workspace));
                data.add(jsonWorkspaceFolder);
            }

            @Override
            public void handleFolder(IloWorkspaceFolder folder) {
                JSONObject jsonWorkspaceFolder = new JSONObject();
                jsonWorkspaceFolder.put("id", getId(folder));
                jsonWorkspaceFolder.put("name", folder.getName());
                jsonWorkspaceFolder.put("type", "folder");
                jsonWorkspaceFolder.put("children", getChildrenNodes(folder));
                data.add(jsonWorkspaceFolder);
            }

            private JSONArray getChildrenNodes(IloWorkspaceFolder folder) {
                JSONArray children = new JSONArray();
                List childrenNodes = folder.getChildren();
                if (null != childrenNodes) {
                    String parentId = getId(folder);
                    for (Object childNodeObj : childrenNodes) {
                        IloWorkspaceItem node = (IloWorkspaceItem) childNodeObj;
                        // IloWorkspace is itself a folder type, so it is excluded here; workspaces
                        // keep their persistent id rather than a path id.
                        if (node instanceof IloWorkspaceFolder && !(node instanceof IloWorkspace)) {
                            // Example: a folder A under a workspace with id W1 gets "FolderW1/A",
                            // and a folder B inside A gets "FolderFolderW1/A/B".
                            folderIds.put(node, "Folder" + parentId + "/" + node.getName());
                        }
                        JSONObject memberRef = new JSONObject();
                        // A scenario link resolves to the linked scenario's id, so the reference
                        // points at the scenario item itself.
                        memberRef.put("_reference", getId(node));
                        children.add(memberRef);
                    }
                }
                return children;
            }

            @Override
            public void handleScenario(IloScenario scenario) {
                JSONObject jsonScenario = new JSONObject();
                String scenarioId = getId(scenario);
                jsonScenario.put("id", scenarioId);
                jsonScenario.put("name", scenario.getName());
                jsonScenario.put("type", "item");
                jsonScenario.put("isSelected", false);
                // Scenarios are leaves: they carry an empty children array and start unselected.
                jsonScenario.put("children", new JSONArray());
                try {
                    boolean hasSolution = service.hasSolution(scenarioId);
                    jsonScenario.put("hasSolution", hasSolution);
                } catch (Exception e) {
                    // On failure the hasSolution key is omitted and the scenario is still listed.
                    WebLogger.debug("Check hasSolution for scenario fail " + e.getMessage());
                }
                data.add(jsonScenario);
            }

            private String getId(IloWorkspaceItem item) {
                // The workspace test must come before the folder test because a workspace is also
                // a folder.
                if (item instanceof IloWorkspace) {
                    // Assumes the workspace is the internal implementation class; any other
                    // implementation throws ClassCastException.
                    ilog.odm.datasvc.internal.IloWorkspace workspace = (ilog.odm.datasvc.internal.IloWorkspace) item;
                    return workspace.getPersistentID();
                } else if (item instanceof IloWorkspaceFolder) {
                    IloWorkspaceFolder folder = (IloWorkspaceFolder) item;
                    // Folder ids include the parent id, so folders with the same name in different
                    // parents get different ids.
                    String folderId = folderIds.get(folder);
                    // A folder that was not yet seen as a child, for example one handled before
                    // its parent, falls back to "Folder" plus its name.
                    return folderId != null ? folderId : "Folder" + folder.getName();
                } else if (item instanceof IloScenarioLink) {
                    IloScenarioLink link = (IloScenarioLink) item;
                    IloScenario scenario = link.getScenario();
                    return this.getId(scenario);
                } else {
                    // Any other item type is identified by its name alone.
                    return item.getName();
                }
            }

            private String getId(IloScenario scenario) {
                // Same internal-class cast as for workspaces; the persistent id becomes the
                // scenario's item id.
                ilog.odm.datasvc.internal.IloScenario odmeScenario = (ilog.odm.datasvc.internal.IloScenario) scenario;
                String persistentID = odmeScenario.getPersistentID();
                return persistentID;
            }
        };
        service.traverseWorkspaceScenarios(workspaceID, scenarioTraveler);
        // items is set after the traversal, once data holds every handled node.
        resp.put("items", data);

        return resp;
    }
}
