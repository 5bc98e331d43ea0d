package com.ibm.optx.server.web.service.rest.resource;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.OdmeService;
import com.ibm.optx.server.web.core.model.User;
import com.ibm.optx.server.web.core.model.WorkspaceModel;
import com.ibm.optx.server.web.service.json.JSONUtils;
import com.ibm.optx.server.web.service.manager.ScenarioManager;
import com.ibm.optx.server.web.service.rest.OptxRootResource;
import com.ibm.optx.server.web.service.rest.resource.helper.DataServiceHelper;
import com.ibm.optx.server.web.service.utils.WebMessages;
import com.ibm.optx.server.web.service.utils.WebStringUtils;

import ilog.odm.datasvc.IloScenario;

import java.util.Collection;
import java.util.Iterator;

import javax.ws.rs.DELETE;
import javax.ws.rs.FormParam;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

/**
 * Working spaces resource handler. 
 *
 */
@Path("/apps/{appId}//workspaces")
public class WorkspaceResource extends OptxRootResource {
    
    /**
     * Name of the form parameter carrying the new workspace name in an update request.
     */
    public static final String WORKSPACE_NAME = "workspaceName";
    /**
     * Name of the form parameter that, when true, makes the update also switch to the workspace.
     */
    public static final String CURRENT = "current";
    /**
     * Suffix appended after the workspace id to address the reset operation.
     */
    public static final String RESET_PATH = "/reset";
    
    /**
     * List all working spaces
     * @param appId application Id
     * @return the JSON representation
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public JSONObject listAllWorkspace(@PathParam("appId") String appId) {
        // Every failure is reported inside this object, so the method never throws and the
        // response always carries a message.
        JSONObject jsonResult = new JSONObject();
        try {
            OdmeService odmeService = getService(appId);
            Collection<WorkspaceModel> wksps = odmeService.getAllWorkspaces();
            JSONArray wkspArray = new JSONArray();
            // An empty workspace collection yields an empty "items" array together with the
            // success message.
            for (Iterator<WorkspaceModel> iterator = wksps.iterator(); iterator.hasNext();) {
                WorkspaceModel wksp = iterator.next();
                JSONObject wkspObj = jsonHelper.toJSONObject(wksp);
                wkspArray.add(wkspObj);
            }
            jsonResult.put("items", wkspArray);
            JSONUtils.addSuccessMessage(jsonResult, WebMessages.getText("com.ibm.optx.server.web.service.CommonSuccess"));
        } catch (Exception e) {
            e.printStackTrace();
            JSONUtils.addException(jsonResult, e);
        }
        return jsonResult;
    }
    
    /**
     * List working space by Id
     * @param appId application Id
     * @param workspaceId workspace Id
     * @return the JSON representation
     */
    @GET
    @Path("{workspaceId}")
    @Produces(MediaType.APPLICATION_JSON)
    public JSONObject getById(@PathParam("appId") String appId, @PathParam("workspaceId") String workspaceId) {
        JSONObject jsonResult = new JSONObject();
        try {
            OdmeService odmeService = getService(appId);
            // An unknown id falls back to the current workspace for the model, but the scenario
            // tree below is still built from the id as it was given.
            WorkspaceModel ws = odmeService.getWorkspace(workspaceId);
            if (ws == null) {
                ws = odmeService.getCurrentWorkspace();
            }
            JSONObject wpsObj = jsonHelper.toJSONObject(ws);
            DataServiceHelper dsHelper = new DataServiceHelper();
            JSONObject scenariosObj = dsHelper.getScenarios(odmeService, workspaceId);
            wpsObj.put("scenarios", scenariosObj);
            jsonResult.put("data", wpsObj);
            JSONUtils.addSuccessMessage(jsonResult, WebMessages.getText("com.ibm.optx.server.web.service.CommonSuccess"));
        } catch (Exception e) {
            e.printStackTrace();
            JSONUtils.addException(jsonResult, e);
        }
        return jsonResult;
    }
    
    /**
     * Update working space with given Id.
     * 
     * @param appId application ID
     * @param workspaceId the work space id
     * @param workspaceName the work space name which is used to rename the work space
     * @param current the flag to indicates if we need to switch the work space
     * @return JSON representation of working space resource;
     */
    @PUT
    @Path("{workspaceId}")
    @Produces(MediaType.APPLICATION_JSON)
    public JSONObject updateById(@PathParam("appId") String appId,
                                 @PathParam("workspaceId") String workspaceId,
                                 @FormParam("workspaceName") String workspaceName,
                                 @FormParam("current") Boolean current) {
        JSONObject jsonResult = new JSONObject();
        try {
            OdmeService odmeService = getService(appId);
            // An id that matches nothing falls back to the current workspace, so the rename can
            // apply to a workspace other than the one named in the path.
            WorkspaceModel ws = odmeService.getWorkspace(workspaceId);
            if (ws == null) {
                ws = odmeService.getCurrentWorkspace();
            }

            boolean result = true;
            // Renames only when a new name is given.
            if (!WebStringUtils.isEmpty(workspaceName)) {
                result = odmeService.renameWorkspace(ws.getId(), workspaceName);
            }

            // A null flag is treated as false; a failed rename stays a failure after the switch.
            if (current != null && current) {
                result = odmeService.switchWorkspace(workspaceId) && result;
                //Update the scenario data source for the target workspace
                if (result) {
                    Collection<String> scenarioIds = null;
                    // After switching, each scenario's data store is re-initialized for the
                    // current user so reads go to the newly active workspace.
                    scenarioIds = odmeService.getAllScenarioIds();
                    for (Iterator<String> it = scenarioIds.iterator(); it.hasNext();) {
                        String scenarioId = it.next();
                        ScenarioManager.initializeDataStoreForScenario(getUser().getId(), appId, scenarioId, odmeService);
                    }
                }
            }

            if (result) {
                jsonResult.put("data", jsonHelper.toJSONObject(ws));
                JSONUtils.addSuccessMessage(jsonResult, WebMessages.getText("com.ibm.optx.server.web.service.UpdateWorkspaceSuccess"));
            } else {
                JSONUtils.addErrorMessage(jsonResult, WebMessages.getText("com.ibm.optx.server.web.service.UpdateWorkspaceFail"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            JSONUtils.addException(jsonResult, WebMessages.getText("com.ibm.optx.server.web.service.UpdateWorkspaceFail"), e);
        }

        return jsonResult;
    }
    
    /**
     * Reset the working space to the default state
     * @param appId application Id
     * @param workspaceId the working space Id
     * @return JSON representation of working space resource;
     */
    @PUT
    @Path("{workspaceId}/" + RESET_PATH)
    @Produces(MediaType.APPLICATION_JSON)
    public JSONObject resetById(@PathParam("appId") String appId, @PathParam("workspaceId") String workspaceId) {
        JSONObject jsonResult = new JSONObject();
        OdmeService odmeService = null;
        String currentId = null;
        try {
            // Resetting deletes per-user data stores, so a request without a session user stops
            // here before anything is touched.
            User user = getUser();
            if (user == null) {
                JSONUtils.addErrorMessage(jsonResult, WebMessages.getText("com.ibm.optx.server.web.service.SessionInvalid"));
                return jsonResult;
            }
            odmeService = getService(appId);
            WorkspaceModel ws = odmeService.getWorkspace(workspaceId);
            if (ws == null) {
                ws = odmeService.getCurrentWorkspace();
            }
            // The service deletes and copies scenarios in its current workspace: the workspace
            // reset is made current until the end of the request.
            currentId = odmeService.getCurrentWorkspace().getId();
            odmeService.switchWorkspace(ws.getId());
            // This value is never changed, so the update success message below is always added
            // after the scenario one.
            int result = 1;

            Collection<String> scenarioIds = null;
            // Each existing scenario and its store are removed before the base copies are made, so
            // ids from the old workspace are not left pointing at stale stores.
            scenarioIds = odmeService.getAllScenarioIds();
            for (Iterator<String> it = scenarioIds.iterator(); it.hasNext();) {
                String scenarioId = it.next();
                // Delete the scenario and its data store
                odmeService.deleteScenario(scenarioId);
                ScenarioManager.destroyScenarioStoreForScenario(user.getId(), appId, scenarioId,  odmeService.isMultiUserService());
            }
            
            // Copy scenarios from the base work space
            Collection<String> copyScenarios = odmeService.copyBaseWorkspaceScenarios();
            JSONArray dataArray = new JSONArray();
            for (Iterator<String> it = copyScenarios.iterator(); it.hasNext();) {
                String scenarioId = it.next();
                //Update Datastore for the new copy scenario
                ScenarioManager.initializeDataStoreForScenario(user.getId(), appId, scenarioId, odmeService);
                IloScenario newScenario = odmeService.getScenarioById(scenarioId);
                JSONObject scenarioObj = jsonHelper.toJSONObject(newScenario);
                scenarioObj.put("hasSolution", odmeService.hasSolution(scenarioId));
                dataArray.add(scenarioObj);
            }
            JSONUtils.addSuccessMessage(jsonResult, WebMessages.getText("com.ibm.optx.server.web.service.CreateScenarioSuccess"));
            jsonResult.put("items", dataArray);
            
            if (result != 0) {
                JSONUtils.addSuccessMessage(jsonResult, WebMessages.getText("com.ibm.optx.server.web.service.UpdateWorkspaceSuccess"));
            } else {
                JSONUtils.addErrorMessage(jsonResult, WebMessages.getText("com.ibm.optx.server.web.service.UpdateWorkspaceFail"));
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, wherever it occurs, is reported as an illegal application id, and
            // scenarios already deleted stay deleted.
            JSONUtils.addErrorMessage(jsonResult, WebMessages.getText("com.ibm.optx.server.web.service.IllegalAppId", String.valueOf(appId)));
        } finally {
            try {
                if (currentId != null) {
                    odmeService.switchWorkspace(currentId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        return jsonResult;
    }
    

    /**
     * Create new working space
     * @param appId Application Id
     * @return the JSON representation of the newly created working space
     */
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    public JSONObject createWorkspace(@PathParam("appId") String appId) {
        JSONObject jsonResult = new JSONObject();
        try {
            OdmeService odmeService = getService(appId);
            // A null workspace is reported as a plain failure rather than an exception.
            WorkspaceModel wksp = odmeService.createWorkspace();
            if (wksp != null) {
                jsonResult.put("data", jsonHelper.toJSONObject(wksp));
                JSONUtils.addSuccessMessage(jsonResult, WebMessages.getText("com.ibm.optx.server.web.service.CommonSuccess"));
            } else {
                JSONUtils.addErrorMessage(jsonResult, WebMessages.getText("com.ibm.optx.server.web.service.CommonFail"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            JSONUtils.addErrorMessage(jsonResult, WebMessages.getText("com.ibm.optx.server.web.service.IllegalAppId", String.valueOf(appId)));
        }
        return jsonResult;
    }
    
    /**
     * Delete the working space with given Id
     * @param appId application Id
     * @param workspaceId the working space Id
     * @return the JSON result representation
     */
    @DELETE
    @Path("{workspaceId}")
    @Produces(MediaType.APPLICATION_JSON)
    public JSONObject deleteById(@PathParam("appId") String appId, @PathParam("workspaceId") String workspaceId) {
        JSONObject jsonResult = new JSONObject();
        try {
            OdmeService odmeService = getService(appId);
            // A false result from the service is reported with the generic failure message.
            boolean result = odmeService.deleteWorkspace(workspaceId);
            if (result) {
                JSONUtils.addSuccessMessage(jsonResult, WebMessages.getText("com.ibm.optx.server.web.service.CommonSuccess"));
            } else {
                JSONUtils.addErrorMessage(jsonResult, WebMessages.getText("com.ibm.optx.server.web.service.CommonFail"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including ones unrelated to the id, is reported as an illegal
            // application id.
            JSONUtils.addErrorMessage(jsonResult, WebMessages.getText("com.ibm.optx.server.web.service.IllegalAppId", String.valueOf(appId)));
        }
        return jsonResult;
    }
}
