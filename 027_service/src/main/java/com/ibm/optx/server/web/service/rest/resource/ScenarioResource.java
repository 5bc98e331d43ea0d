/*
 * Serves REST endpoints for one app and workspace that list, read, create, delete, refresh, copy,
 * rename, check and solve scenarios. Each handler gets an OdmeService for the appId through the
 * inherited getService, switches it to the workspace in the path, calls one service operation and
 * reports the outcome in a JSONObject through JSONUtils success, error or exception entries.
 * Exceptions raised inside each handler's try block are reported in that object rather than
 * thrown. Handlers that change scenario data also keep ScenarioManager's per-user data store in
 * step: create and copy initialize it, refresh and a successful solve destroy and re-initialize
 * it, and a successful delete destroys it. Check and solve results other than SUCCESS are turned
 * into an issue list with a coded message by generateFailureResponse.
 */
package com.ibm.optx.server.web.service.rest.resource;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.OdmeService;
import com.ibm.optx.server.web.core.ServiceType;
import com.ibm.optx.server.web.core.model.AppModel;
import com.ibm.optx.server.web.core.model.OdmeResult;
import com.ibm.optx.server.web.core.model.OdmeResult.ResultType;
import com.ibm.optx.server.web.core.model.User;
import com.ibm.optx.server.web.core.utils.WebLogger;
import com.ibm.optx.server.web.core.xml.deployment.model.ScenarioSource;
import com.ibm.optx.server.web.service.exception.AppNotFoundException;
import com.ibm.optx.server.web.service.json.JSONUtils;
import com.ibm.optx.server.web.service.manager.AppStoreManager;
import com.ibm.optx.server.web.service.manager.ScenarioManager;
import com.ibm.optx.server.web.service.rest.OptxRootResource;
import com.ibm.optx.server.web.service.rest.resource.helper.DataSourceHelper;
import com.ibm.optx.server.web.service.utils.RuntimeEnv;
import com.ibm.optx.server.web.service.utils.WebMessages;
import com.ibm.optx.server.web.service.utils.WebStringUtils;

import ilog.odm.datasvc.IloIssue;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloTemplateInstance;

import java.util.List;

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
 * Resource rooted at the apps/workspaces/scenarios path, whose appId and workspaceId template
 * values are bound in every handler. getService, getUser, getAppScenarioStore, appModelDao,
 * jsonHelper and request are used without being declared here, so they come from OptxRootResource.
 */
@Path("/apps/{appId}//workspaces/{workspaceId}//scenarios")
public class ScenarioResource extends OptxRootResource {

    public static final String COPY_PATH = "/copy";
    public static final String RENAME_PATH = "/rename";
    public static final String SOLVE_PATH = "/solve";
    public static final String CHECK_DATA_PATH = "/check";

    /**
     * Form parameter names read by createScenario, refreshScenario, copyScenario and
     * renameScenario.
     */
    public static final String CREATE_TYPE = "createType";
    public static final String SCENARIO_NAME = "scenarioName";
    public static final String DATA_SOURCE_ID = "dataSourceId";
    public static final String ARGUMENTS = "arguments";

    /**
     * Get all available scenarios for one application.
     * 
     * @return a JSON object with all scenarios.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public JSONObject listScenarios(
            @PathParam("appId") String appId, @PathParam("workspaceId") String workspaceId ) {
        // The response carries an "items" array with one object per scenario id, holding only an
        // "id" key, in the order getAllScenarioIds returns them. For example, ids s1 and s2 give
        // items [{"id":"s1"},{"id":"s2"}].
        JSONObject ret = new JSONObject();
        try {
            OdmeService service = getService(appId);

            if(service.getWorkspace(workspaceId) == null) {
                service.getCurrentWorkspace();
            }
            // The switch happens before the ids are read, so the list is taken after the service
            // has been pointed at workspaceId.
            service.switchWorkspace(workspaceId);

            List<String> ids = service.getAllScenarioIds();
            JSONArray array = new JSONArray();

            for (String id : ids) {
                JSONObject scenario = new JSONObject();
                scenario.put("id", id);

                array.add(scenario);
            }
            ret.put("items", array);

            JSONUtils.addSuccessMessage(ret, WebMessages.getText("com.ibm.optx.server.web.service.CommonSuccess"));
        } catch (Exception e) {
            e.printStackTrace();
            // The exception entry is added before the GetScenariosFail error text, and no success
            // message is set on this path.
            JSONUtils.addException(ret, e);
            // Failure here is reported as an error entry with the GetScenariosFail text, alongside
            // the stack of the exception that was added first.
            JSONUtils.addErrorMessage(ret, WebMessages.getText("com.ibm.optx.server.web.service.GetScenariosFail"));
        }
        return ret;
    }

    /**
     * Gets one scenario's information.
     * 
     * @param scenarioId
     *            The scenario id.
     * @return JSONObject The scenario info.
     */
    @GET
    @Path("{scenarioId}")
    @Produces(MediaType.APPLICATION_JSON)
    public JSONObject getScenarioInfo(
            @PathParam("appId") String appId, @PathParam("workspaceId") String workspaceId,
            @PathParam("scenarioId") String scenarioId) {
        JSONObject ret = new JSONObject();

        // A null id returns only the MissingScenarioId error, before any service or data store
        // call.
        if (scenarioId == null) {
            JSONUtils.addErrorMessage(ret, WebMessages.getText("com.ibm.optx.server.web.service.MissingScenarioId"));
            return ret;
        }

        try {
            OdmeService service = getService(appId);

            // The boolean returned by switchWorkspace decides whether the data store for this user
            // and scenario is initialized here. The tree is read from that store below, so
            // skipping this step leaves the tree lookup to whatever the store already holds.
            if(service.switchWorkspace(workspaceId))
                ScenarioManager.initializeDataStoreForScenario(getUser().getId(), appId, scenarioId, service);

            IloScenario scenario = service.getScenarioById(scenarioId);

            // An unknown id returns the IllegalScenarioId error with the id filled into the
            // message, and no data entry.
            if (scenario == null) {
                JSONUtils.addErrorMessage(ret, WebMessages.getText("com.ibm.optx.server.web.service.IllegalScenarioId", scenarioId));
                return ret;
            }

            // The tree comes from the app's scenario store rather than from the service.
            JSONObject tree = getAppScenarioStore(appId, scenarioId).getDataStore().getScenarioTree();

            if (tree == null) {
                // A missing tree is reported with the same IllegalScenarioId text as a missing
                // scenario, so a client cannot tell the two cases apart.
                JSONUtils.addErrorMessage(ret, WebMessages.getText("com.ibm.optx.server.web.service.IllegalScenarioId", scenarioId));
                return ret;
            }

            JSONObject json = jsonHelper.toJSONObject(scenario);
            // The response shape is data = the scenario's JSON plus "tree" and "hasSolution".
            // hasSolution is written after json is stored in ret, and because ret holds the same
            // object, it still ends up under data.
            json.put("tree", tree);
            ret.put("data", json);
            json.put("hasSolution", service.hasSolution(scenarioId));
        } catch (Exception e) {
            WebLogger.warn("Exception caught when getting scenario info", e);
            // On an exception, hasSolution is set false at the top level of the response. The
            // exception is returned without the success message after the try block.
            ret.put("hasSolution", false);
            JSONUtils.addException(ret, e);
            return ret;
        }

        // This line runs only when the scenario and its tree were found and no exception was
        // caught.
        JSONUtils.addSuccessMessage(ret, WebMessages.getText("com.ibm.optx.server.web.service.CommonSuccess"));

        return ret;
    }

    /**
     * One helper per resource instance, shared by createScenario and refreshScenario to fill
     * template values from defaults and arguments and then validate them.
     */
    private DataSourceHelper dsHelper = new DataSourceHelper();

    /*
     * Creates a new scenario.
     * 
     * @param createType Create type, say empty scenario or create from datasource.
     * @param scenarioName Scenario name.
     * @param dataSourceId Data source ID, if create type is "datasource".
     * @param arguments Arguments of data source.
     * 
     * @return JSONObject Return JSON object.
     */
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    public JSONObject createScenario(
            @PathParam("appId") String appId, @PathParam("workspaceId") String workspaceId,
            @FormParam(CREATE_TYPE) String createType,
            @FormParam(SCENARIO_NAME) String scenarioName,
            @FormParam(DATA_SOURCE_ID) String dataSourceId,
            @FormParam(ARGUMENTS) String arguments) {
        // instance stays null unless the datasource branch runs with a non-empty dataSourceId.
        // newScenarioId stays null unless a create call returns an id; a null id leads to
        // CreateScenarioFail further down.
        JSONObject ret = new JSONObject();
        IloTemplateInstance instance = null;
        String newScenarioId = null;

        try {
            // The app id and session are checked before any service lookup. Each failure returns a
            // single error message.
            if (appId == null) {
                JSONUtils.addErrorMessage(ret, WebMessages.getText("com.ibm.optx.server.web.service.MissingAppId"));
                return ret;
            }

            User user = getUser();
            if (user == null) {
                JSONUtils.addErrorMessage(ret, WebMessages.getText("com.ibm.optx.server.web.service.SessionInvalid"));
                return ret;
            }

            OdmeService service = getService(appId);
            service.switchWorkspace(workspaceId);

            // A non-empty createType chooses between "empty" and "datasource", and an empty or
            // missing one falls to the default-data branch. Any other value, such as "foo",
            // matches neither branch, leaves newScenarioId null and returns CreateScenarioFail.
            if (!WebStringUtils.isEmpty(createType)) {
                // We got a defined create type, say from empty or data source.
                if ("empty".equals(createType)) // Create from a empty scenario.
                {
                    newScenarioId = service.createNewScenario(scenarioName, null);
                } else if ("datasource".equals(createType)) // Create from a data source.
                {
                    // With an empty dataSourceId the instance stays null, so createNewScenario
                    // receives null exactly as in the "empty" branch.
                    if (!WebStringUtils.isEmpty(dataSourceId)) {
                        ScenarioSource scenarioSource =
                                AppStoreManager.getSingletonAppStore(appModelDao.getAppModelById(appId))
                                        .getDeploymentSettingModel().getScenarioSource(dataSourceId);
                        instance = service.getScenarioUpdaterInstance(dataSourceId);

                        // Defaults from the deployment's ScenarioSource are applied first and the
                        // caller's arguments string second, so the argument values are written
                        // after the defaults. The check that follows can then reject the instance
                        // before any scenario is created.
                        dsHelper.setTemplateDefaultValue(instance, scenarioSource);

                        dsHelper.setTemplateValueByParemeter(instance, arguments);

                        if (!dsHelper.checkArgumentValues(instance, scenarioSource)) {
                            // When validation fails, only the NoArgument error is returned and no
                            // scenario is created.
                            JSONUtils.addErrorMessage(ret, WebMessages.getText("com.ibm.optx.server.web.service.NoArgument"));
                            return ret;
                        }
                    }
                    newScenarioId = service.createNewScenario(scenarioName, instance);
                }
            } // Create from a default data source with default arguments bound.
            else {
                // For the OAAS service type, only admins get a scenario built from default data,
                // and other users get createNewCopyScenario. Every other service type uses default
                // data.
                ServiceType type = RuntimeEnv.getInstance().getIniConfiguredServiceType();

                if (ServiceType.OAAS.equals(type)) {
                    if (user.isAdmin())
                        newScenarioId = service.createNewScenarioWithDefaultData(scenarioName);
                    else
                        newScenarioId = service.createNewCopyScenario(scenarioName);
                } else {
                    newScenarioId = service.createNewScenarioWithDefaultData(scenarioName);
                }
            }

            if (newScenarioId == null) {
                JSONUtils.addErrorMessage(ret, WebMessages.getText("com.ibm.optx.server.web.service.CreateScenarioFail"));
                return ret;
            }

            // The data store is initialized for the new id before the scenario is read back and
            // returned under "data".
            ScenarioManager.initializeDataStoreForScenario(user.getId(), appId, newScenarioId, service);

            IloScenario scenario = service.getScenarioById(newScenarioId);
            JSONObject json = jsonHelper.toJSONObject(scenario);
            ret.put("data", json);

            JSONUtils.addSuccessMessage(ret, WebMessages.getText("com.ibm.optx.server.web.service.CreateScenarioSuccess"));
        } catch (AppNotFoundException e) {
            e.printStackTrace();
            // String.valueOf turns a null appId into the text "null" in the IllegalAppId message.
            JSONUtils.addException(ret, WebMessages.getText("com.ibm.optx.server.web.service.IllegalAppId", String.valueOf(appId)), e);
        } catch (Exception e) {
            e.printStackTrace();
            // Any other failure, including one thrown by the data-source setup, is reported as
            // CreateScenarioFail together with the exception.
            JSONUtils.addException(ret, WebMessages.getText("com.ibm.optx.server.web.service.CreateScenarioFail"), e);
        }

        return ret;
    }
    
    
    /**
     * Deletes the scenario which has the specified id.
     * 
     * @param scenarioId
     *            Scenario id
     */
    @DELETE
    @Path("{scenarioId}")
    @Produces(MediaType.APPLICATION_JSON)
    public JSONObject deleteScenario(
            @PathParam("appId") String appId, @PathParam("workspaceId") String workspaceId,
            @PathParam("scenarioId") String scenarioId) {
        JSONObject ret = new JSONObject();

        try {
            User user = getUser();
            // This handler uses the getService overload that takes the user, and resolves the user
            // before the null checks on appId and scenarioId.
            OdmeService service = getService(user, appId);
            service.switchWorkspace(workspaceId);

            if (appId == null) {
                JSONUtils.addErrorMessage(ret, WebMessages.getText("com.ibm.optx.server.web.service.MissingAppId"));
                return ret;
            }

            if (scenarioId == null) {
                JSONUtils.addErrorMessage(ret, WebMessages.getText("com.ibm.optx.server.web.service.MissingScenarioId"));
                return ret;
            }

            // The scenario is deleted before the app model is looked up. A null model then returns
            // IllegalAppId without touching the data store, whatever success was.
            boolean success = service.deleteScenario(scenarioId);

            AppModel appModel = appModelDao.getAppModelById(appId);

            if (appModel == null) {
                JSONUtils.addErrorMessage(ret, WebMessages.getText("com.ibm.optx.server.web.service.IllegalAppId", String.valueOf(appId)));
                return ret;
            }

            // The multi-user flag passed to destroy comes from the app model here, while
            // refreshScenario and solve take it from service.isMultiUserService().
            if (success) {
                // Destroy data in data store AFTER success deletion.
                ScenarioManager.destroyScenarioStoreForScenario(user.getId(), appId, scenarioId,
                        appModel.isMultiUserMode());
                JSONUtils.addSuccessMessage(ret, WebMessages.getText("com.ibm.optx.server.web.service.DeleteScenarioSuccess"));
            } else {
                JSONUtils.addErrorMessage(ret, WebMessages.getText("com.ibm.optx.server.web.service.DeleteScenarioFail"));
            }
        } catch (AppNotFoundException e) {
            e.printStackTrace();
            // The app id is appended directly after the IllegalAppId text instead of being passed
            // as a message argument, as the other handlers do.
            JSONUtils.addErrorMessage(ret, WebMessages.getText("com.ibm.optx.server.web.service.IllegalAppId") + appId);
        } catch (Exception e) {
            e.printStackTrace();
            // Only the generic DeleteScenarioFail text reaches the client. The exception itself is
            // printed and not added to the response.
            JSONUtils.addErrorMessage(ret, WebMessages.getText("com.ibm.optx.server.web.service.DeleteScenarioFail"));
        }

        return ret;
    }

    @PUT
    @Path("{scenarioId}")
    @Produces(MediaType.APPLICATION_JSON)
    public JSONObject refreshScenario(
            @PathParam("appId") String appId, @PathParam("workspaceId") String workspaceId,
            @PathParam("scenarioId") String scenarioId,
            @FormParam(DATA_SOURCE_ID) String dataSourceId,
            @FormParam(ARGUMENTS) String arguments) {
        JSONObject data = new JSONObject();

        // These checks run outside the try block and return before a service is obtained. getUser
        // is also called outside it.
        if (appId == null) {
            JSONUtils.addErrorMessage(data, WebMessages.getText("com.ibm.optx.server.web.service.MissingAppId"));
            return data;
        }

        User user = getUser();
        if (user == null) {
            JSONUtils.addErrorMessage(data, WebMessages.getText("com.ibm.optx.server.web.service.SessionInvalid"));
            return data;
        }

        if (scenarioId == null) {
            JSONUtils.addErrorMessage(data, WebMessages.getText("com.ibm.optx.server.web.service.MissingScenarioId"));
            return data;
        }

        try {
            OdmeService service = getService(appId);
            service.switchWorkspace(workspaceId);

            // The template is built and validated as in createScenario's datasource branch, but
            // without an emptiness check on dataSourceId.
            ScenarioSource scenarioSource =
                    AppStoreManager.getSingletonAppStore(appModelDao.getAppModelById(appId))
                            .getDeploymentSettingModel().getScenarioSource(dataSourceId);
            IloTemplateInstance instance = service.getScenarioUpdaterInstance(dataSourceId);

            dsHelper.setTemplateDefaultValue(instance, scenarioSource);

            dsHelper.setTemplateValueByParemeter(instance, arguments);

            if (!dsHelper.checkArgumentValues(instance, scenarioSource)) {
                JSONUtils.addErrorMessage(data, WebMessages.getText("com.ibm.optx.server.web.service.NoArgument"));
                return data;
            }

            // The scenario is refreshed first, so the data store is destroyed and rebuilt only
            // after the new data is in place. If refreshScenario throws, the store is left as it
            // was and RefreshScenarioFail is returned with the exception.
            service.refreshScenario(scenarioId, instance);

            // Here we'd like to destroy data in data store and then reinitialize the data store for scenario.
            ScenarioManager.destroyScenarioStoreForScenario(user.getId(), appId, scenarioId,
                    service.isMultiUserService());
            ScenarioManager.initializeDataStoreForScenario(user.getId(), appId, scenarioId, service);

            JSONUtils.addSuccessMessage(data, WebMessages.getText("com.ibm.optx.server.web.service.RefreshScenarioSuccess"));
        } catch (Exception e) {
            e.printStackTrace();
            JSONUtils.addException(data, WebMessages.getText("com.ibm.optx.server.web.service.RefreshScenarioFail"), e);
        }

        return data;
    }

    /**
     * Copies a scenario for the user.
     */
    @POST
    @Path("{scenarioId}/" + COPY_PATH)
    @Produces(MediaType.APPLICATION_JSON)
    public JSONObject copyScenario(
            @PathParam("appId") String appId, @PathParam("workspaceId") String workspaceId,
            @PathParam("scenarioId") String scenarioId,
            @FormParam(SCENARIO_NAME) String scenarioName ) {
        JSONObject ret = new JSONObject();

        try {
            // The session user is resolved from the inherited request, and this handler uses the
            // user-taking getService overload.
            User user = getUser(request);
            if (user == null) {
                JSONUtils.addErrorMessage(ret, WebMessages.getText("com.ibm.optx.server.web.service.SessionInvalid"));
                return ret;
            }
            OdmeService service = getService(user, appId);
            service.switchWorkspace(workspaceId);
            if (scenarioId == null) {
                JSONUtils.addErrorMessage(ret, WebMessages.getText("com.ibm.optx.server.web.service.MissingScenarioId"));
                return ret;
            }

            // The copy is made before the appId null check below. The returned id is then used to
            // initialize the data store and to read back the new scenario for the response.
            String newScenarioId = service.copyScenario(scenarioId, scenarioName);

            if (appId == null) {
                JSONUtils.addErrorMessage(ret, WebMessages.getText("com.ibm.optx.server.web.service.MissingAppId"));
                return ret;
            }

            ScenarioManager.initializeDataStoreForScenario(user.getId(), appId, newScenarioId, service);

            IloScenario scenario = service.getScenarioById(newScenarioId);
            JSONObject json = jsonHelper.toJSONObject(scenario);
            ret.put("data", json);

            JSONUtils.addSuccessMessage(ret, WebMessages.getText("com.ibm.optx.server.web.service.CopyScenarioSuccess"));
        } catch (AppNotFoundException e) {
            e.printStackTrace();
            // App lookup failures and other failures return only a message. The exception detail
            // is printed, not returned.
            JSONUtils.addErrorMessage(ret, WebMessages.getText("com.ibm.optx.server.web.service.IllegalAppId", String.valueOf(appId)));
        } catch (Exception e) {
            e.printStackTrace();
            JSONUtils.addErrorMessage(ret, WebMessages.getText("com.ibm.optx.server.web.service.CopyScenarioFail"));
        }

        return ret;
    }

    /**
     * Renames a scenario.
     */
    @PUT
    @Path("{scenarioId}/" + RENAME_PATH)
    @Produces(MediaType.APPLICATION_JSON)
    public JSONObject renameScenario(
            @PathParam("appId") String appId, @PathParam("workspaceId") String workspaceId, 
            @PathParam("scenarioId") String scenarioId,
            @FormParam(SCENARIO_NAME) String scenarioName ) {
        JSONObject ret = new JSONObject();

        try {
            if (appId == null) {
                JSONUtils.addErrorMessage(ret, WebMessages.getText("com.ibm.optx.server.web.service.MissingAppId"));
                return ret;
            }

            User user = getUser();
            if (user == null) {
                JSONUtils.addErrorMessage(ret, WebMessages.getText("com.ibm.optx.server.web.service.SessionInvalid"));
                return ret;
            }

            OdmeService service = getService(appId);
            service.switchWorkspace(workspaceId);
            // A false return from renameScenario is reported as an error entry with the
            // RenameScenarioFail text.
            if (service.renameScenario(scenarioId, scenarioName))
                JSONUtils.addSuccessMessage(ret, WebMessages.getText("com.ibm.optx.server.web.service.RenameScenarioSuccess"));
            else
                JSONUtils.addErrorMessage(ret, WebMessages.getText("com.ibm.optx.server.web.service.RenameScenarioFail"));
        } catch (AppNotFoundException e) {
            e.printStackTrace();
            // String.valueOf turns a null appId into "null" in the message.
            JSONUtils.addErrorMessage(ret, WebMessages.getText("com.ibm.optx.server.web.service.IllegalAppId", String.valueOf(appId)));
        } catch (Exception e) {
            e.printStackTrace();
            JSONUtils.addErrorMessage(ret, WebMessages.getText("com.ibm.optx.server.web.service.RenameScenarioFail"));
        }

        return ret;
    }

    /**
     * Gets check scenario result
     */
    @GET
    @Path("{scenarioId}/" + CHECK_DATA_PATH)
    @Produces(MediaType.APPLICATION_JSON)
    public JSONObject getCheckResult(
            @PathParam("appId") String appId, @PathParam("workspaceId") String workspaceId, 
            @PathParam("scenarioId") String scenarioId) {
        JSONObject ret = new JSONObject();

        try {
            OdmeService service = getService(appId);
            service.switchWorkspace(workspaceId);
            // This reads the stored check result for the scenario. checkData, the PUT handler on
            // the same path, is the one that runs a check.
            OdmeResult result = service.getCheckDataResult(scenarioId);

            if (result.getCode() == ResultType.SUCCESS) {
                JSONUtils.addSuccessMessage(ret, WebMessages.getText("com.ibm.optx.server.web.service.CheckScenarioSuccess"));
            } else {
                // On any code other than SUCCESS, a fresh object from generateFailureResponse is
                // returned in place of ret.
                return generateFailureResponse(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            JSONUtils.addException(ret, WebMessages.getText("com.ibm.optx.server.web.service.CheckScenarioFail"), e);
        }

        return ret;
    }

    /**
     * Checks uploaded data, it is an synchronized Operation.
     */
    @PUT
    @Path("{scenarioId}/" + CHECK_DATA_PATH)
    @Produces(MediaType.APPLICATION_JSON)
    public JSONObject checkData(
            @PathParam("appId") String appId, @PathParam("workspaceId") String workspaceId, 
            @PathParam("scenarioId") String scenarioId) {
        JSONObject ret = new JSONObject();

        try {
            OdmeService service = getService(appId);
            service.switchWorkspace(workspaceId);
            // The check runs within this request, and its result is judged exactly as in
            // getCheckResult.
            OdmeResult result = service.checkData(scenarioId );

            if (result.getCode() == ResultType.SUCCESS) {
                JSONUtils.addSuccessMessage(ret, WebMessages.getText("com.ibm.optx.server.web.service.CheckScenarioSuccess"));
            } else {
                return generateFailureResponse(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            JSONUtils.addException(ret, WebMessages.getText("com.ibm.optx.server.web.service.CheckScenarioFail"), e);
        }

        return ret;
    }

    /**
     * Gets Solve scenario result
     */
    @GET
    @Path("{scenarioId}/" + SOLVE_PATH)
    @Produces(MediaType.APPLICATION_JSON)
    public JSONObject getSolveResult(@PathParam("appId") String appId, @PathParam("workspaceId") String workspaceId, 
            @PathParam("scenarioId") String scenarioId) {
        JSONObject ret = new JSONObject();

        try {
            OdmeService service = getService(appId);
            service.switchWorkspace(workspaceId);
            // Reads the last solve's result; solving is the PUT handler's job.
            OdmeResult result = service.getLastSolveResult(scenarioId );

            if (result.getCode() == ResultType.SUCCESS) {
                // solveDuration is always written on success. The start and end dates are added as
                // their toString text only when they are non-null.
                ret.put("solveDuration", result.getSolveDuration());
                if (result.getLastSolveStartDate() != null)
                    ret.put("solveStartDate", result.getLastSolveStartDate().toString());
                if (result.getLastSolveEndDate() != null)
                    ret.put("solveEndDate", result.getLastSolveEndDate().toString());
                JSONUtils.addSuccessMessage(ret, WebMessages.getText("com.ibm.optx.server.web.service.CommonSuccess"));
            } else {
                return generateFailureResponse(result);
            }
        } catch (Exception e) {
            // On an exception, only its message is returned as an error entry, with no exception
            // detail and nothing printed.
            JSONUtils.addErrorMessage(ret, e.getMessage());
        }

        return ret;
    }

    /**
     * Solves problem, it is a synchronized Operation.
     */
    @PUT
    @Path ("{scenarioId}/" + SOLVE_PATH)
    @Produces (MediaType.APPLICATION_JSON)
    public JSONObject solve(@PathParam ("appId") String appId, @PathParam ("workspaceId") String workspaceId,
            @PathParam ("scenarioId") String scenarioId) {
        JSONObject ret = new JSONObject();

        // The app id, session and scenario id are checked outside the try block, in that order.
        // Each failure returns one error message.
        if (appId == null) {
            JSONUtils.addErrorMessage(ret, WebMessages.getText("com.ibm.optx.server.web.service.MissingAppId"));
            return ret;
        }

        User user = getUser();
        if (user == null) {
            JSONUtils.addErrorMessage(ret, WebMessages.getText("com.ibm.optx.server.web.service.SessionInvalid"));
            return ret;
        }

        if (scenarioId == null) {
            JSONUtils.addErrorMessage(ret, WebMessages.getText("com.ibm.optx.server.web.service.MissingScenarioId"));
            return ret;
        }

        try {
            OdmeService service = getService(appId);
            service.switchWorkspace(workspaceId);
            // The solve runs within this request, and the response carries the same duration and
            // date fields as getSolveResult.
            OdmeResult result = service.solve(scenarioId );

            if (result.getCode() == ResultType.SUCCESS) {
                ret.put("solveDuration", result.getSolveDuration());
                if (result.getLastSolveStartDate() != null)
                    ret.put("solveStartDate", result.getLastSolveStartDate().toString());
                if (result.getLastSolveEndDate() != null)
                    ret.put("solveEndDate", result.getLastSolveEndDate().toString());
                // The success message is set before the data store is destroyed and re-initialized
                // from the new solution. An exception from those store calls adds an error entry
                // to a response that already holds the success message and the solve fields.
                JSONUtils.addSuccessMessage(ret, WebMessages.getText("com.ibm.optx.server.web.service.SolveScenarioSuccess"));

                // Successfully generated a new solution, destroy existing data store and reload.
                ScenarioManager.destroyScenarioStoreForScenario(user.getId(), appId, scenarioId,
                        service.isMultiUserService());

                ScenarioManager.initializeDataStoreForScenario(user.getId(), appId, scenarioId,
                        service);
            } else {
                return generateFailureResponse(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Only the exception message is returned, after the stack is printed.
            JSONUtils.addErrorMessage(ret, e.getMessage());
        }

        return ret;
    }

    /**
     * Builds the response for a failed check or solve.
     * 
     * @return the failure JSONObject
     */
    private JSONObject generateFailureResponse(OdmeResult result) {
        // A new object is built, so nothing from the calling handler's response is carried over.
        JSONObject resp = new JSONObject();
        JSONArray issues = new JSONArray();

        // The raw cast lets result.getIssues() be iterated as IloIssue values.
        for (IloIssue iloIssue : (List<IloIssue>) (List) result.getIssues()) {
            // Each issue becomes one string, for example "Location: L1Type: T  Category: C
            // MessageKey: K". There is no separator between the location and "Type:".
            StringBuffer sb = new StringBuffer();
            sb.append("Location: ").append(iloIssue.getLocation());
            sb.append("Type: ").append(iloIssue.getType());
            sb.append("  Category: ").append(iloIssue.getCategory());
            sb.append("  MessageKey: ").append(iloIssue.getMessageKey());

            issues.add(sb.toString());
        }

        resp.put("issues", issues);

        // CHECK_DATA_FAILED maps to code 601, SOLVE_FAILED to 602 and NO_SOLUTION to 603, each
        // with its own message. Any other non-SUCCESS code yields only the issues array, with no
        // fail message.
        if (result.getCode() == ResultType.CHECK_DATA_FAILED) {
            JSONUtils.addFailMessage(resp, 601, WebMessages.getText("com.ibm.optx.server.web.service.CheckScenarioFail"));
        } else if (result.getCode() == ResultType.SOLVE_FAILED) {
            JSONUtils.addFailMessage(resp, 602, WebMessages.getText("com.ibm.optx.server.web.service.SolveScenarioFail"));
        } else if (result.getCode() == ResultType.NO_SOLUTION) {
            JSONUtils.addFailMessage(resp, 603, WebMessages.getText("com.ibm.optx.server.web.service.NoSolution"));
        }

        return resp;
    }
}
