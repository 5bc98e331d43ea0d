/*
 * Serves a scenario's parameter view as JSON. A GET returns the view's parameter values, a GET on
 * /layout returns the table layout, and a PUT writes edited values back. Each handler resolves the
 * user from the injected request, then the app's OdmeService, and hands the JSON conversion to
 * ParameterViewHelper. The PUT handler groups incoming ids of the form "table.parameter" by an
 * "app."-prefixed scope and calls updateParameter once for each scope. Exceptions thrown by the
 * service calls are caught and reported inside the returned JSON object, not as HTTP errors.
 */
package com.ibm.optx.server.web.service.rest.resource.view;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.OdmeService;
import com.ibm.optx.server.web.core.model.User;
import com.ibm.optx.server.web.core.store.OdmeScenarioStore;
import com.ibm.optx.server.web.core.xml.view.model.ViewNode;
import com.ibm.optx.server.web.service.json.JSONUtils;
import com.ibm.optx.server.web.service.rest.ViewResource;
import com.ibm.optx.server.web.service.rest.resource.helper.ParameterViewHelper;
import com.ibm.optx.server.web.service.utils.WebMessages;

import java.io.IOException;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.FormParam;
import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;

@Path("/apps/{appId}//workspaces/{workspaceId}//scenarios/{scenarioId}/parameterView/{viewId}")
public class ParameterViewResource extends ViewResource {

    /**
     * Form field that carries the JSON array for the PUT. The two constants below are the key
     * names each element of that array must contain.
     */
    public static final String PARAMETERS = "parameters";
    public static final String PARAMETER_ID = "parameterId";
    public static final String PARAMETER_VALUE = "parameterValue";

    /**
     * Injected for each request and passed to getUser by every handler.
     */
    @Context protected HttpServletRequest request;

    @PathParam ("appId") protected String appId;
    @PathParam ("scenarioId") protected String scenarioId;
    @PathParam ("viewId") protected String viewId;
    
    @GET
    @Produces( MediaType.APPLICATION_JSON )
    public JSONObject getViewData() {
        // Created before the try so the catch block has an object to add the error to. On success
        // it is replaced by the helper's result.
        JSONObject response = new JSONObject();
        try {
            User user = getUser(request);
            OdmeService appService = getService(user, appId);
            OdmeScenarioStore store = this.getAppScenarioStore(user, appId, scenarioId);
            ViewNode viewNode = store.getDataStore().getViewNode(viewId);
            ParameterViewHelper parameterViewHelper = new ParameterViewHelper(appId, appService);
            // The scenario id comes from the resolved store, not from the path field.
            response = parameterViewHelper.convert4ParametersTableData(store.getScenarioId(), viewNode);
            JSONUtils.addSuccessMessage(response, WebMessages.getText("com.ibm.optx.server.web.service.CommonSuccess"));
        }
        catch (Exception ex) {
            // Every failure in the chain is reported with the illegal-app-id text plus the
            // exception, whatever the actual cause.
            JSONUtils.addException(response, WebMessages.getText("com.ibm.optx.server.web.service.IllegalAppId", String.valueOf(appId)), ex);
        }
        return response;
    }
    
    @GET
    @Path("/layout")
    @Produces( MediaType.APPLICATION_JSON )
    public JSONObject getViewLayout() {
        JSONObject response = new JSONObject();
        try {
            User user = getUser(request);
            OdmeService appService = getService(user, appId);
            ParameterViewHelper parameterViewHelper = new ParameterViewHelper(appId, appService);
            // The layout depends only on the app, so no scenario store or view is looked up here.
            response = parameterViewHelper.convert4ParametersTable();
            JSONUtils.addSuccessMessage(response, WebMessages.getText("com.ibm.optx.server.web.service.CommonSuccess"));
        }
        catch (Exception ex) {
            JSONUtils.addException(response, WebMessages.getText("com.ibm.optx.server.web.service.IllegalAppId", String.valueOf(appId)), ex);
        }
        return response;
    }
    
    @PUT
    @Produces( MediaType.APPLICATION_JSON )
    public JSONObject updateViewData(@FormParam ( PARAMETERS ) String parameters) {
        JSONObject response = new JSONObject();
        
        if (scenarioId == null) {
            JSONUtils.addErrorMessage(response, WebMessages.getText("com.ibm.optx.server.web.service.MissingScenarioId"));
            return response;
        }
        
        // Starts empty, so a body that fails to parse leads to the single empty-scope update
        // below.
        JSONArray parameterArray = new JSONArray();
        try {
            parameterArray = JSONArray.parse(parameters);
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        // The parameters by scope (parameter table); an empty array updates the scope "".
        java.util.Map<String, JSONArray> parameterTables = new java.util.LinkedHashMap<String, JSONArray>();
        String scope = "";
        Iterator iter = parameterArray.iterator();
        while (iter.hasNext())
        {
            JSONObject obj = (JSONObject)iter.next();
            // Each element must be an object holding both keys, because toString is called on
            // whatever get returns.
            String oldId = obj.get(PARAMETER_ID).toString();
            String value = obj.get(PARAMETER_VALUE).toString();
            // Ids are read as table.parameter. For example, "Weights.alpha" gives scope
            // "app.Weights" and id "alpha", and in "a.b.c" the segment "c" is dropped. An id with
            // no dot has no element at index 1.
            String[] oldIdSplits = oldId.split("\\.");
            StringBuilder sb = new StringBuilder();
            sb.append("app.");
            if (oldIdSplits.length > 0) {
                sb.append(oldIdSplits[0]);
            }
            scope = sb.toString();
            JSONObject newObj = new JSONObject();
            newObj.put("id", oldIdSplits[1]);
            newObj.put("value", value);
            // The LinkedHashMap keeps scopes in first-seen order, so the updates run in the order
            // the tables first appear in the request.
            parameterTables.computeIfAbsent(scope, k -> new JSONArray()).add(newObj);
        }
        if (parameterTables.isEmpty()) {
            parameterTables.put(scope, new JSONArray());
        }
        
        try {
            OdmeService appService = getService(getUser(request), appId);
            boolean ret = true;
            for (java.util.Map.Entry<String, JSONArray> table : parameterTables.entrySet()) {
                // The call comes before "&& ret" so every scope is still updated after an earlier
                // one fails. ret ends false if any update returned false.
                ret = appService.updateParameter(scenarioId, table.getKey(), table.getValue()) && ret;
            }
            if (ret) {
                JSONUtils.addSuccessMessage(response, WebMessages.getText("com.ibm.optx.server.web.service.UpateDataSuccess"));
            }
            else {
                JSONUtils.addErrorMessage(response, WebMessages.getText("com.ibm.optx.server.web.service.UpateDataFail"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike the GET handlers, this path reports only the exception's message.
            JSONUtils.addErrorMessage(response, e.getMessage());
        }
        return response;
    }

}
