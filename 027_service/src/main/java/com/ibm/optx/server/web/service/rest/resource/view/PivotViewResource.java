/*
 * Answers a PUT on a pivot view with the pivot layout and the filtered pivot data in one JSON
 * object. The view id in the path uses "+" in place of "/", and this is reversed before the
 * PivotTableView is looked up in the scenario's data store. A PivotDataHelper for that view calls
 * connectTableByForeignKey when the store has no table named "Connected <key>". It then builds the
 * layout from the field mapping and the row and data orders, and converts the filtered rows into
 * pivot data. No exceptions are caught here.
 */
package com.ibm.optx.server.web.service.rest.resource.view;

import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.model.User;
import com.ibm.optx.server.web.core.store.OdmeDataStore;
import com.ibm.optx.server.web.core.xml.view.model.PivotTableView;
import com.ibm.optx.server.web.service.json.JSONUtils;
import com.ibm.optx.server.web.service.rest.ViewResource;
import com.ibm.optx.server.web.service.rest.resource.helper.PivotDataHelper;
import com.ibm.optx.server.web.service.utils.WebMessages;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.FormParam;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;

@Path("/apps/{appId}//workspaces/{workspaceId}//scenarios/{scenarioId}/pivotView")
public class PivotViewResource extends ViewResource {

    /**
     * The form parameters below are bound by literal names that match these constant values.
     */
    public static final String ID = "id";
    public static final String PIVOT_ID = "pivotid";
    
    private final static String FILTERS = "filters";
    private final static String FIELDS_TYPE_MAPPING = "fieldsTypeMapping";
    private final static String FIELDS_CHANGE = "fieldsChange";
    
    private final static String ROW_ORDER = "rowOrder";
    private final static String DATA_ORDER = "dataOrder";
    
    private final static String ACTION_TYPE = "actionType";
    
    @PUT
    @Path ("{viewId}")
    @Produces ( MediaType.APPLICATION_JSON )
    public JSONObject getViewData(@Context HttpServletRequest request,
    		@PathParam ("appId") String appId,
    		@PathParam ("scenarioId") String scenarioId,
    		@PathParam ("viewId") String viewId,
    		@FormParam("actionType") String actionType,
    		@FormParam("filters") String filters, 
    		@FormParam("fieldsTypeMapping") String fieldsTypeMapping,
    		@FormParam("fieldsChange") String fieldsChange,
    		@FormParam("rowOrder") String rowOrder,
    		@FormParam("dataOrder") String dataOrder) {
        JSONObject response = new JSONObject();
        // For example, "Plans+Costs" becomes the key "Plans/Costs".
        String pkey = viewId.replace("+", "/");
        User user = getUser(request);
        OdmeDataStore ds = getAppScenarioStore(user, appId, scenarioId).getDataStore();
        // The cast requires the node to be a pivot table view. Any other view type throws
        // ClassCastException to the caller.
        PivotTableView ptv = (PivotTableView) ds.getViewNode(pkey);        
        PivotDataHelper helper = new PivotDataHelper(ds,ptv,ptv.getTableId(),ptv.getId());
        // For key "Costs" the name checked is "Connected Costs". The connection is made only when
        // that table is absent, so later requests against the same data store reuse it.
        String tableId = "Connected " + pkey;
        
        if(!ds.containsTable(tableId)) {
            helper.connectTableByForeignKey();
        }        
        
        JSONObject layout = helper.buildPivotLayout(fieldsTypeMapping, rowOrder, dataOrder);
        // Filtering runs first on the raw filter string, and only the filtered result is converted
        // to pivot data.
        JSONObject pivotData = helper.convertTableDataToPivotData(helper.filterData(filters));
        response.put("layout", layout);
        response.put("data", pivotData);
        
        JSONUtils.addSuccessMessage(response, WebMessages.getText("com.ibm.optx.server.web.service.CommonSuccess"));
        return response;
    }
    
}
