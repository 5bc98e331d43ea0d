/*
 * Serves a large table-backed schema view of a scenario over REST: its layout, a paged slice of
 * its rows, row deletion, batch edits and filtered loads. The layout comes from a schema view
 * layout helper plus the table's foreign key structure. Row data is read directly from the
 * scenario's table and converted row by row, with date hook columns scaled to milliseconds. Edits
 * reuse the layout to find each field's data type before handing the rows to the service for a
 * batch update. Most endpoints report outcomes as messages inside the returned JSON; the row
 * endpoint instead returns a plain array and a Content-Range header.
 */
package com.ibm.optx.server.web.service.rest.resource.view;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.OdmeService;
import com.ibm.optx.server.web.core.model.User;
import com.ibm.optx.server.web.core.store.OdmeDataStore;
import com.ibm.optx.server.web.core.store.OdmeScenarioStore;
import com.ibm.optx.server.web.core.xml.view.model.Argument;
import com.ibm.optx.server.web.core.xml.view.model.SchemaView;
import com.ibm.optx.server.web.core.xml.view.model.TableHook;
import com.ibm.optx.server.web.core.xml.view.model.ViewNode;
import com.ibm.optx.server.web.service.json.JSONUtils;
import com.ibm.optx.server.web.service.mapping.TableFilterConverter;
import com.ibm.optx.server.web.service.mapping.TableFilterConverterI;
import com.ibm.optx.server.web.service.rest.ViewResource;
import com.ibm.optx.server.web.service.rest.resource.helper.FilterHelpler;
import com.ibm.optx.server.web.service.rest.resource.helper.SchemaViewLayoutHelper;
import com.ibm.optx.server.web.service.utils.WebMessages;

import ilog.odm.datasvc.IloColumn;
import ilog.odm.datasvc.IloForeignKey;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloSchema;
import ilog.odm.datasvc.IloTable;
import ilog.odm.scenario.data.IloForeignKeyDescriptor;

import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.DELETE;
import javax.ws.rs.FormParam;
import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;

@Path("/apps/{appId}//workspaces/{workspaceId}//scenarios/{scenarioId}/bigSchemaView")
public class BigSchemaViewResource extends ViewResource
{
    /**
     * Path suffix of the filter endpoint, appended after "{viewId}/".
     */
    public static final String FILTER = "/filter";
    public static final String FILTERS = "filters";
    /**
     * Form parameter holding the JSON array of edited rows.
     */
    public static final String EDITED_ITEMS = "editedItems";
    public static final String DELETE_IDS = "deletedIds";


    @Context protected HttpServletRequest request;
    /**
     * Injected so that the row endpoint can set the Content-Range header.
     */
    @Context protected HttpServletResponse response;
    @PathParam("appId") protected String appId;
    @PathParam("scenarioId") protected String scenarioId;
    /**
     * Filled from the "{viewId}" segment of each method's own path, since the class path has none.
     */
    @PathParam("viewId") protected String viewId;

    @GET
    @Path("{viewId}/layout")
    @Produces(MediaType.APPLICATION_JSON)
    public JSONObject getViewLayout()
    {

        JSONObject viewLayout = new JSONObject();

        try {
            User user = getUser(request);
            OdmeService odmeService = getService(user, appId);
            OdmeScenarioStore scenarioStore = getAppScenarioStore(user, this.appId, this.scenarioId);
            OdmeDataStore dataStore = scenarioStore.getDataStore();

            ViewNode viewNode = dataStore.getViewNode(viewId);
            SchemaView schemaView = (SchemaView) viewNode;

            // create a layout helper
            SchemaViewLayoutHelper helper = new SchemaViewLayoutHelper(appId, scenarioId, schemaView.getTableId(), odmeService);
            viewLayout = helper.buildLayout(viewNode);

            // add key structure in json object
            JSONArray keys = getForeignKeys(schemaView.getTableId());
            // "keys" sits beside the helper's "items" and "hooks" so the client learns which
            // columns refer to other tables.
            viewLayout.put("keys", keys);

            JSONUtils.addSuccessMessage(viewLayout, WebMessages.getText("com.ibm.optx.server.web.service.CommonSuccess"));
        }
        catch (Exception ex)
        {
            // add exception msg
            JSONUtils.addException(viewLayout, WebMessages.getText("com.ibm.optx.server.web.service.IllegalAppId",
                    String.valueOf(appId)), ex);
        }
        return viewLayout;
    }

    @GET
    @Path("{viewId}")
    @Produces( MediaType.APPLICATION_JSON )
    public JSONArray getViewData()
    {
        // the JSON array returned
        JSONArray items = new JSONArray();

        // A scenario id holding "/" past its first character loses its last character, so a
        // trailing slash as in "s1/" gives "s1".
        if (scenarioId.indexOf("/")>0) {
            scenarioId = scenarioId.substring(0, scenarioId.length()-1);
        }

        String range = request.getHeader("Range");

        if (range != null && range.indexOf("items") == 0) {
            // Cuts the first six characters, the "items=" of a header such as "items=0-24",
            // leaving "0-24".
            range = range.substring(6);
        }

        // "0-24" splits into ["0", "24"]. Both bounds are needed: a value without a dash leaves
        // one element, and reading the second below fails into the catch, which returns the empty
        // array.
        String[] rangeValues = (range == null) ? null : range.split("-");

        int totalRows = 0;

        try
        {
            User user = getUser(request);
            OdmeService odmeService = getService(appId);
            OdmeScenarioStore scenarioStore = getAppScenarioStore(user, this.appId, this.scenarioId);
            OdmeDataStore dataStore = scenarioStore.getDataStore();
            SchemaView schemaView = (SchemaView) dataStore.getViewNode(viewId);
            Collection<TableHook> hooks = schemaView.getTableHooks();

            IloTable table = odmeService.getScenarioById(scenarioId).getTable(schemaView.getTableId());
            Collection<IloRow> rows = table.getRows();
            List<IloColumn> cols = table.getTableSchema().getColumnsList();

            // The total counts every table row, not just the slice, and is reported in the
            // Content-Range header.
            totalRows = rows.size();

            // zero-based, inclusive row range
            int current = 0;
            int first = (rangeValues == null) ? 0 : Integer.parseInt(rangeValues[0]);
            int last = (rangeValues == null) ? Integer.MAX_VALUE : Integer.parseInt(rangeValues[1]);

            Iterator iterator = rows.iterator();
            // Walks from the start of the row collection, skipping rows before first and stopping
            // after last, so "0-24" sends the first 25 rows.
            while (iterator.hasNext()) {
                IloRow row = (IloRow)iterator.next();
                if (current >= first) {
                    if (current <= last) {
                        items.add(rowToJSONObject(cols, row, hooks));
                    } else {
                        break;
                    }
                }
                current++;
            }
        }
        catch (Exception e) {
            // On failure the items gathered so far are returned without a Content-Range header.
            e.printStackTrace();
            return items;
        }

        // The header echoes the requested range, not the rows sent. A request for "0-24" on a
        // 7-row table gives "items 0-24/7". Without a Range header all rows are sent, with no
        // Content-Range header.
        if (range != null) {
            response.addHeader("Content-Range", "items " + range + "/" + totalRows);
        }

        return items;
    }

    /**
     * Builds one row object: the row id under "id" plus every column value under its column id.
     */
    public JSONObject rowToJSONObject(List<IloColumn> cols, IloRow row, Collection<TableHook> hooks) {
        JSONObject item = new JSONObject();

        item.put("id", row.getRowId());
        for (IloColumn col : cols)
        {
            Serializable cellValue = row.getValue(col.getId());
            item.put(col.getId(), cellValue);

            // A column is converted only when a hook of the date hook class has an argument named
            // "columnId" whose value equals the column id; other hooks leave the value as read.
            for (TableHook hook : hooks)
            {
                Collection<Argument> arguments = hook.getArguments();
                for (Argument arg : arguments)
                {
                    if ("columnId".equals(arg.getName()) && col.getId().equals(arg.getValue()))
                    {
                        if ("cps.odm.ui.hook.TableDateHook".equals(hook.getClassName()))
                        {
                            // seconds to milliseconds
                            BigDecimal dateValue = new BigDecimal(((Double) cellValue).longValue())
                                    .multiply(new BigDecimal(1000));
                            // Example: a stored 12.5 is truncated to 12 and sent as 12000.0; the
                            // cell must hold a Double or the cast fails.
                            item.put(col.getId(), dateValue.doubleValue());
                        }
                    }
                }
            }
        }

        return item;
    }


    /**
     * Describes each foreign key of the table for the client: its id, the target table id, the
     * target's primary key column, and the index and id of the source column.
     */
    public JSONArray getForeignKeys(String tableId) {
        JSONArray keyStructure = new JSONArray();
        IloSchema schema=null;
        try {
            OdmeService odmeService = getService(appId);
            schema = odmeService.getScenarioById(this.scenarioId).getTable(tableId).getTableSchema();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Collection<IloForeignKey> foreignKeys = (Collection<IloForeignKey>) (Collection) schema.getForeignKeys();

        for (IloForeignKey foreignKey: foreignKeys) {
            IloSchema targetTableSchema = foreignKey.getTargetTableSchema();
            String fkey = foreignKey.getId();
            // For composite keys only the first primary key column and the first source column are
            // reported.
            IloColumn targetColumn = (IloColumn) targetTableSchema.getPrimaryKeyColumns().get(0);
            String target = targetTableSchema.getId();
            // Source column indexes come from the descriptor type, so each foreign key must be an
            // IloForeignKeyDescriptor or the cast fails.
            int[] index = ((IloForeignKeyDescriptor) foreignKey).getSourceColumnIndexes();
            String fk = schema.getColumnAtIndex(index[0]).getId();
            JSONObject keyNode = new JSONObject();
            keyNode.put("foreignKeyId", fkey);
            keyNode.put("target", target);
            keyNode.put("index", index[0]);
            keyNode.put("targetPK", targetColumn.getId());
            keyNode.put("sourceFK", fk);
            keyStructure.add(keyNode);
        }
        return keyStructure;
    }

    @DELETE
    @Path("{viewId}/{deletedIds}")
    @Produces( MediaType.APPLICATION_JSON )
    public JSONObject deleteRow(@PathParam("deletedIds") String deletedIds)
    {
        JSONObject rst = new JSONObject();

        // Ids arrive comma-separated in the path: "r1,r2,r3" gives three keys, all passed to the
        // service in one delete.
        String[] ids = deletedIds.split(",");
        List<String> keyList = Arrays.asList(ids);

        if ( this.scenarioId == null )
        {
            JSONUtils.addErrorMessage(rst, WebMessages.getText("com.ibm.optx.server.web.service.MissingScenarioId"));

            return rst;
        }

        try
        {
            User user = getUser(request);
            OdmeService odmeService = getService(user, appId);
            OdmeScenarioStore scenarioStore = getAppScenarioStore(user, this.appId, this.scenarioId);
            OdmeDataStore dataStore = scenarioStore.getDataStore();
            SchemaView schemaView = (SchemaView) dataStore.getViewNode(viewId);

            // The service's boolean result picks the failure or success message; exceptions are
            // reported separately below.
            if (!odmeService.deleteTable(scenarioId, schemaView.getTableId(), keyList))
            {
                JSONUtils.addErrorMessage(rst, WebMessages.getText("com.ibm.optx.server.web.service.DeleteDataFail"));
            }
            else
            {
                JSONUtils.addSuccessMessage(rst, WebMessages.getText("com.ibm.optx.server.web.service.DeleteDataSuccess"));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            JSONUtils.addException(rst, e);
        }

        return rst;
    }

    @PUT
    @Path("{viewId}")
    @Produces( MediaType.APPLICATION_JSON )
    public JSONObject updateViewData(@FormParam(EDITED_ITEMS) String editedItems)
    {
        JSONObject rst = new JSONObject();

        try
        {
            User user = getUser(request);
            OdmeService odmeService = getService(user, appId);
            OdmeScenarioStore scenarioStore = getAppScenarioStore(user, this.appId, this.scenarioId);
            OdmeDataStore dataStore = scenarioStore.getDataStore();
            SchemaView schemaView = (SchemaView) dataStore.getViewNode(viewId);
            SchemaViewLayoutHelper helper = new SchemaViewLayoutHelper(appId, scenarioId, schemaView.getTableId(), odmeService);

            // The layout is built only to learn each field's data type from its "items" entries.
            JSONObject layout = helper.buildLayout(schemaView);

            JSONArray iterator = JSONArray.parse(editedItems);
	    	JSONArray itemArray = (JSONArray)layout.get("items");

	    	JSONArray items = new JSONArray();

	    	// Each layout field of every edited row is rewritten as a string. A row missing a
	    	// layout field, or a field with no data type, throws, and the catch reports the
	    	// exception's message.
	    	for (Iterator warehouseItem = iterator.iterator(); warehouseItem.hasNext();) {
		        JSONObject warehouse = (JSONObject) warehouseItem.next();

		        for (Iterator item = itemArray.iterator(); item.hasNext();) {
			    	JSONObject itemDef = (JSONObject) item.next();

			    	String field = itemDef.get("field").toString();
			    	String dataType = itemDef.get("dataType").toString();
		            String data = warehouse.get(field).toString();

		            // drop the millisecond digits of date values
		            if ("date".equals(dataType))
		            {
		            	// Example: "12000" becomes "12", turning the client's milliseconds back
		            	// into seconds.
		            	data = data.substring(0, data.length()-3);
		            }

		            warehouse.put(field, data);

		            // use string type ID
		            Object id = warehouse.get("id");
		            // Example: a numeric id 5 is sent as "5".
		            warehouse.put("id", id.toString());
		        }
		        items.add(warehouse);
		    }

	        // Only failure adds a message; a successful update returns an empty object.
	        if ( !odmeService.batchUpdateTable(scenarioId, schemaView.getTableId(), items) )
	        {
	            JSONUtils.addErrorMessage(rst, WebMessages.getText("com.ibm.optx.server.web.service.UpateDataFail") );
	        }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            JSONUtils.addErrorMessage(rst, e.getMessage());
        }

        return rst;
    }

    @PUT
    @Path("{viewId}/" + FILTER)
    @Produces( MediaType.APPLICATION_JSON )
    public JSONObject filterData(@FormParam(FILTERS) String filters)
    {
        JSONObject rst = new JSONObject();
        User user = getUser(request);
        OdmeScenarioStore scenarioStore = getAppScenarioStore(user, this.appId, this.scenarioId);
        OdmeDataStore dataStore = scenarioStore.getDataStore();
        SchemaView schemaView = (SchemaView) dataStore.getViewNode(viewId);
        JSONArray items = null;
        try
        {
        	items = JSONArray.parse(filters);
        }
        catch (IOException e1)
        {
            e1.printStackTrace();
        }

        // All filters are added to this one converter, which is passed to the table load below.
        TableFilterConverter filterConverter = new TableFilterConverterI();

        for (Iterator iterator = items.iterator(); iterator.hasNext();)
        {
            JSONObject filter = (JSONObject) iterator.next();

            // Each filter object needs "field", "type", "arg" and "dataType"; a missing one throws
            // outside any try and the method fails.
            String column = filter.get("field").toString();
            String filterField = filter.get("type").toString();
            String filterString = filter.get("arg").toString();
            String dataType = filter.get("dataType").toString();

            filterConverter.addFilter(FilterHelpler.createTableDataFilter(column, dataType,  filterField, filterString));
        }
        try
        {
            OdmeService odmeService = getService(user, appId);

            // The service's result replaces rst, so the reply is what the filtered load produced
            // plus the success message.
            rst = odmeService.loadODMTableData(this.scenarioId, schemaView.getTableId(), filterConverter);
            JSONUtils.addSuccessMessage(rst, WebMessages.getText("com.ibm.optx.server.web.service.CommonSuccess"));
        }
        catch (Exception e)
        {
            e.printStackTrace();
            JSONUtils.addErrorMessage(rst, WebMessages.getText("com.ibm.optx.server.web.service.FilterDataFail") );
        }

        return rst;
    }
}
