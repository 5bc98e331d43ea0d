/*
 * Provides two read-only JSON endpoints for a schema view. One returns the row count of the view's
 * table in the scenario. The other maps each requested data type to the filter type entries that
 * FilterHelpler returns for it. Exceptions in the row-count lookup are caught and reported in the
 * response.
 */
package com.ibm.optx.server.web.service.rest.resource.view;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.OdmeService;
import com.ibm.optx.server.web.core.model.User;
import com.ibm.optx.server.web.core.store.OdmeScenarioStore;
import com.ibm.optx.server.web.core.xml.view.model.SchemaView;
import com.ibm.optx.server.web.service.json.JSONUtils;
import com.ibm.optx.server.web.service.rest.ViewResource;
import com.ibm.optx.server.web.service.rest.resource.helper.FilterHelpler;
import com.ibm.optx.server.web.service.utils.WebMessages;

import java.io.IOException;
import java.util.Iterator;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

@Path("/apps/{appId}//workspaces/{workspaceId}//scenarios/{scenarioId}/schemaView/{viewId}")
public class SchemaViewResource extends ViewResource {

	/**
	 * It is appended after "/" in the annotation, so the method's path reads "//support_types".
	 */
	public static final String SUPPORT_TYPE_PATH = "/support_types";
	public static final String SIZE = "size";
	
    @PathParam ("appId") protected String appId;
    @PathParam ("scenarioId") protected String scenarioId;
    @PathParam ("viewId") protected String viewId;
    
    @GET
    @Path("/" + SIZE)
    @Produces( MediaType.APPLICATION_JSON )
    public JSONObject getSize() {
        JSONObject response = new JSONObject();
        try {
            User user = getUser(request);
            OdmeService appService = getService(user, appId);
            OdmeScenarioStore store = this.getAppScenarioStore(user, appId, scenarioId);
            SchemaView schemaView = (SchemaView) store.getDataStore().getViewNode(viewId);            
            // Rows are counted on the table fetched through the service by the path scenario id. A
            // table with 3 rows yields "data": 3.
            int size = appService.getScenarioById(scenarioId).getTable(schemaView.getTableId()).getRows().size();
            response.put("data", size);
            JSONUtils.addSuccessMessage(response, WebMessages.getText("com.ibm.optx.server.web.service.CommonSuccess"));
        }
        catch (Exception ex) {
            JSONUtils.addException(response, WebMessages.getText("com.ibm.optx.server.web.service.IllegalAppId", String.valueOf(appId)), ex);
        }
        return response;
    }
    
    @GET
    @Path("/" + SUPPORT_TYPE_PATH)
    @Produces( MediaType.APPLICATION_JSON )
    public JSONObject getSupportTypes(@QueryParam("dataType") String dataTypeJSONStr) {
        JSONObject response = new JSONObject();
        // The dataType query parameter is required, and without it no lookup is made.
        if (dataTypeJSONStr == null) {
			JSONUtils.addErrorMessage(response, WebMessages.getText("com.ibm.optx.server.web.service.NoSupportDatatype"));
	        return response;
        }
        
        // A string that fails to parse leaves the array empty, so the response then carries only
        // the success message.
        JSONArray dataTypeJSONArray = new JSONArray();
        try {
			dataTypeJSONArray = JSONArray.parse(dataTypeJSONStr);
		} catch (IOException e) {
			e.printStackTrace();
		}
        String type = "";
        Iterator iter = dataTypeJSONArray.iterator();
        while (iter.hasNext())
        {
        	// The string form of each entry becomes a response key. A request of ["A","B"]
        	// produces keys A and B, each holding its supported filter entries.
        	type = iter.next().toString();
        	JSONArray supportTypes = FilterHelpler.getSupportedFilterTypeEntries(type);
        	// The first type with no entries ends the request. Types already added stay in the
        	// response next to the error.
        	if (supportTypes == null) {
        		JSONUtils.addErrorMessage(response, WebMessages.getText("com.ibm.optx.server.web.service.IllegalSupportDatatype"));
    	        return response;
        	}
        	response.put(type, supportTypes);
        }
        JSONUtils.addSuccessMessage(response, WebMessages.getText("com.ibm.optx.server.web.service.CommonSuccess"));
        return response;
    }
    
}
