/*
 * Flattens a workspace's tree of folders and scenarios into one JSON item list, with "id" as
 * identifier and "name" as label. It passes a traverser to the service that adds an item for each
 * workspace, folder and scenario it is handed. Children are not nested but listed as "_reference"
 * objects holding the child's id, so each reference must match the id the child's own item gets.
 * Folder ids are recorded in a map when the parent's children are listed, so a folder must be
 * handled after its parent or it falls back to a name-only id.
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

    public JSONObject getScenarios(OdmeService odmeService, String workspaceId) throws Exception {
        JSONObject jsonResult = new JSONObject();
        jsonResult.put("identifier", "id");
        jsonResult.put("label", "name");

        final JSONArray dataArray = new JSONArray();
        // All callbacks append to dataArray, so the items come out in the order the service visits
        // them.
        odmeService.traverseWorkspaceScenarios(workspaceId, new ScenarioTraveler() {

            // Folder ids recorded when the parent lists its children, built from the parent id.
            private final Map<IloWorkspaceItem, String> folderIds = new HashMap<IloWorkspaceItem, String>();

            @Override
            public void handleWorkspace(IloWorkspace w) {
                JSONObject wpsObj = new JSONObject();
                wpsObj.put("id", getId(w));
                wpsObj.put("name", w.getName());
                wpsObj.put("type", "topLevel");
                wpsObj.put("children", getChildrenNodes(w));
                dataArray.add(wpsObj);
            }

            @Override
            public void handleFolder(IloWorkspaceFolder f) {
                JSONObject fObj = new JSONObject();
                fObj.put("id", getId(f));
                fObj.put("name", f.getName());
                fObj.put("type", "folder");
                fObj.put("children", getChildrenNodes(f));
                dataArray.add(fObj);
            }

            private JSONArray getChildrenNodes(IloWorkspaceFolder f) {
                JSONArray childArray = new JSONArray();
                List<IloWorkspaceItem> children = f.getChildren();
                if (children != null) {
                    String parentId = getId(f);
                    for (IloWorkspaceItem child : children) {
                        // Workspaces are folders too but keep their persistent id, so only plain
                        // folders get a parent-based id.
                        if (child instanceof IloWorkspaceFolder && !(child instanceof IloWorkspace)) {
                            // E.g. folder "A" under workspace "W1" gets "FolderW1/A", and folder
                            // "B" inside it gets "FolderFolderW1/A/B".
                            folderIds.put(child, "Folder" + parentId + "/" + child.getName());
                        }
                        JSONObject refObj = new JSONObject();
                        refObj.put("_reference", getId(child));
                        childArray.add(refObj);
                    }
                }
                return childArray;
            }

            @Override
            public void handleScenario(IloScenario s) {
                JSONObject sObj = new JSONObject();
                String currId = getId(s);
                sObj.put("id", currId);
                sObj.put("name", s.getName());
                sObj.put("type", "item");
                sObj.put("isSelected", false);
                sObj.put("children", new JSONArray());
                try {
                    // If the check throws, the item is still added, only without a "hasSolution"
                    // key.
                    sObj.put("hasSolution", odmeService.hasSolution(currId));
                } catch (Exception e) {
                    WebLogger.debug("Check hasSolution for scenario fail " + e.getMessage());
                }
                dataArray.add(sObj);
            }

            private String getId(IloWorkspaceItem wi) {
                if (wi instanceof IloWorkspace) {
                    IloWorkspace wp = (IloWorkspace) wi;
                    // The persistent id is read through the internal implementation class, so the
                    // cast needs that implementation behind the interface.
                    return ((ilog.odm.datasvc.internal.IloWorkspace) wp).getPersistentID();
                }
                if (wi instanceof IloWorkspaceFolder) {
                    IloWorkspaceFolder fd = (IloWorkspaceFolder) wi;
                    // Folder ids include the parent id, so folders with the same name in different
                    // parents get different ids.
                    String folderId = folderIds.get(fd);
                    return folderId != null ? folderId : "Folder" + fd.getName();
                } else if (wi instanceof IloScenarioLink) {
                    IloScenarioLink scLink = (IloScenarioLink) wi;
                    IloScenario scObj = scLink.getScenario();
                    return getId(scObj);
                }
                // Any other item is referenced by its name.
                return wi.getName();
            }

            private String getId(IloScenario wi) {
                return ((ilog.odm.datasvc.internal.IloScenario) wi).getPersistentID();
            }
        });

        jsonResult.put("items", dataArray);
        return jsonResult;
    }
}
