/*
 * Serves a two-dimensional array view of a scenario table over REST: its layout, its data and its
 * updates. The layout call delegates to a layout helper. The data call resolves the view, then
 * reads two tables through the service with callback converters that fill shared maps, producing
 * one JSON item per row key with one property per column key value. The endpoints check path
 * values and look up the scenario store for the current user. They report success or failure
 * through messages added to the returned JSON rather than through HTTP status codes.
 */
package com.ibm.optx.server.web.service.rest.resource.view;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.OdmeService;
import com.ibm.optx.server.web.core.TableConverter;
import com.ibm.optx.server.web.core.model.User;
import com.ibm.optx.server.web.core.store.OdmeDataStore;
import com.ibm.optx.server.web.core.store.OdmeScenarioStore;
import com.ibm.optx.server.web.core.xml.view.model.ArrayView2D;
import com.ibm.optx.server.web.core.xml.view.model.ForeignKeyRange;
import com.ibm.optx.server.web.core.xml.view.model.ViewNode;
import com.ibm.optx.server.web.core.xml.view.model.impl.ColumnDisplayI;
import com.ibm.optx.server.web.service.json.JSONUtils;
import com.ibm.optx.server.web.service.rest.ViewResource;
import com.ibm.optx.server.web.service.rest.resource.helper.ArrayView2DLayoutHelper;
import com.ibm.optx.server.web.service.utils.WebMessages;

import ilog.odm.datasvc.IloColumn;
import ilog.odm.datasvc.IloForeignKey;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloSchema;
import ilog.odm.datasvc.IloTable;

import java.io.IOException;
import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.FormParam;
import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;

@Path("/apps/{appId}//workspaces/{workspaceId}//scenarios/{scenarioId}/array2DView/{viewId}")
public class ArrayView2DResource extends ViewResource
{
    /**
     * Form parameter name carrying the JSON array of edited items for the PUT call.
     */
    private static final String DATA = "data";

    @Context protected HttpServletRequest request;
    @PathParam("appId") protected String appId;
    @PathParam("scenarioId") protected String scenarioId;
    @PathParam("viewId") protected String viewId;

    @GET
    @Path("/layout")
    @Produces(MediaType.APPLICATION_JSON)
    public JSONObject getViewLayout()
    {
        JSONObject layout = new JSONObject();

        try
        {
            User user = getUser(request);
            OdmeService odmeService = getService(user, appId);
            OdmeScenarioStore scenarioStore = getAppScenarioStore(user, this.appId, this.scenarioId);
            // create a layout helper
            ArrayView2DLayoutHelper helper = new ArrayView2DLayoutHelper(appId, odmeService);
            // find viewNode
            ViewNode viewNode = scenarioStore.getDataStore().getViewNode(viewId);

            // The helper gets the scenario id from the store, not the raw path value.
            layout = helper.buildLayout(scenarioStore.getScenarioId(), viewNode);
            JSONUtils.addSuccessMessage(layout, WebMessages.getText("com.ibm.optx.server.web.service.CommonSuccess"));
        }
        catch (Exception ex)
        {
            // add exception msg
            JSONUtils.addException(layout, WebMessages.getText("com.ibm.optx.server.web.service.IllegalAppId",
                    String.valueOf(appId)), ex);
        }

        // Any failure above, whatever its cause, is reported with the illegal app id message plus
        // the exception, and the layout object is still returned.
        return layout;
    }

    @GET
    @Produces( MediaType.APPLICATION_JSON )
    public JSONObject getViewData()
    {
        JSONObject rst = new JSONObject();

        // The three checks run in this order and stop at the first missing value; a missing view
        // id is reported with the missing table id message.
        if (appId == null)
        {
            JSONUtils.addErrorMessage( rst, WebMessages.getText("com.ibm.optx.server.web.service.MissingAppId") );
            return rst;
        }

        if ( this.viewId == null )
        {
            JSONUtils.addErrorMessage( rst, WebMessages.getText("com.ibm.optx.server.web.service.MissingTableId"));
            return rst;
        }

        if ( this.scenarioId == null )
        {
            JSONUtils.addErrorMessage( rst, WebMessages.getText("com.ibm.optx.server.web.service.MissingScenarioId") );
            return rst;
        }

        // These lookups run before the try, so an exception thrown by them is not turned into an
        // error message and leaves the method.
        User user = getUser(request);
        OdmeScenarioStore scenarioStore = getAppScenarioStore(user, this.appId, this.scenarioId);
        OdmeDataStore dataStore = scenarioStore.getDataStore();
        ViewNode viewNode = dataStore.getViewNode(viewId);
        try
        {
            OdmeService service = getService(user, this.appId);
            constructArray2DItems(rst, viewNode, scenarioId, service);
            JSONUtils.addSuccessMessage( rst, WebMessages.getText("com.ibm.optx.server.web.service.CommonSuccess"));
        }
        catch (Exception e)
        {
            JSONUtils.addException(rst, e);
        }

        return rst;
    }

    @PUT
    @Produces( MediaType.APPLICATION_JSON )
    public JSONObject updateViewData( @FormParam(DATA) String data)
    {
        JSONObject rst = new JSONObject();

        if (appId == null)
        {
            JSONUtils.addErrorMessage( rst, WebMessages.getText("com.ibm.optx.server.web.service.MissingAppId") );
            return rst;
        }

        if ( this.scenarioId == null )
        {
            JSONUtils.addErrorMessage( rst, WebMessages.getText("com.ibm.optx.server.web.service.MissingScenarioId") );
            return rst;
        }

        User user = getUser(request);
        OdmeScenarioStore scenarioStore = getAppScenarioStore(user, this.appId, this.scenarioId);
        OdmeDataStore dataStore = scenarioStore.getDataStore();
        JSONArray items = null;
        try
        {
            // If parsing fails, the error is only printed and items stays null when passed on.
            items = JSONArray.parse(data);
        }
        catch (IOException e1)
        {
            e1.printStackTrace();
        }

        ViewNode viewNode = dataStore.getViewNode(viewId);
        try
        {
            OdmeService service = getService(user, this.appId);
            updateArray2DItems(rst, viewNode, scenarioId, service, items);
        }
        catch (Exception e)
        {
            JSONUtils.addException(rst, e);
        }

        return rst;
    }

	/**
	 * @param rst
	 * @param viewNode
	 * @param scenarioId
	 * @param service
	 * @param items
	 */
	private void updateArray2DItems( JSONObject rst, ViewNode viewNode, String scenarioId, OdmeService service, JSONArray items )
	{

    }

	/**
	 * @param rst
	 * @param viewNode
	 * @param scenarioId
	 * @param service
	 */
	private void constructArray2DItems( JSONObject rst, ViewNode viewNode, String scenarioId, OdmeService service ) throws Exception
	{
        // Works in two passes. The first loads the row key's target table and makes one JSON
        // object per target row with its display values, keyed by the row's value of the column
        // the row key refers to. The second loads the view's table and puts each cell into the
        // object its row key refers to, under the column key value.
        ArrayView2D array2DViewNode = (ArrayView2D) viewNode;
        // rowFKData collects every first-pass row object, duplicates included, and only serves to
        // decide whether the second pass runs; the result is built from rowIds.
        final JSONArray rowFKData = new JSONArray();
        final HashMap<String,JSONObject> rowIds = new HashMap<String,JSONObject>();
        ForeignKeyRange colRange = array2DViewNode.getColumnRange();
        ForeignKeyRange rowRange = array2DViewNode.getRowRange();
        final String colForeignKey = colRange.getForeignKeyId();
        String rowForeignKey = rowRange.getForeignKeyId();
        final Collection<ColumnDisplayI> rowColToDisplay = rowRange.getRangeDisplay().getColumnDislays();
        // If the table has no schema, neither pass runs and the result carries an empty "items"
        // array.
        final IloSchema schema = service.getSchemaOfTable(array2DViewNode.getTableId());

		if (schema!=null) {
			IloForeignKey foreignKey = schema.getForeignKey(rowForeignKey);

	    	if (foreignKey!=null && foreignKey.getTargetTableSchema()!=null) {
	    		// Only the first target column of the row foreign key provides the key; any
	    		// further columns of a composite key are not used.
	    		final IloColumn rowTargetColumn = foreignKey.getTargetColumns().get(0);
	    		TableConverter converter = new TableConverter() {

					@Override
	    			public JSONObject convert( IloTable table )
		            {
					    Collection<IloRow> idRows = table.getRows();

					    if (idRows != null)
					    {
					        for (IloRow r : idRows)
					        {
		                        JSONObject rowData = new JSONObject();
			                    // Key example: a target row whose key column holds 42 is stored
			                    // under "42"; a null value gives the key "null".
			                    StringBuilder builder = new StringBuilder(String.valueOf(r.getValue(rowTargetColumn.getId())));
					            // Only display columns with non-null values add to the row object.
					            for (ColumnDisplayI id : rowColToDisplay)
					            {
		                            Serializable columnValue = r.getValue(id.getColumnId());
		                            if (columnValue != null) {
		                                rowData.put(id.getColumnId(), columnValue);
		                            }
					            }

	                            // A later target row with the same key string replaces the earlier
	                            // one in rowIds, so only the last reaches the result.
	                            rowIds.put(builder.toString(), rowData);
	                            rowFKData.add(rowData);
				            }
					    }

						// The converter works by side effect on rowIds and rowFKData; neither its
						// return value nor that of the load call is used.
						return null;
	    			}

				};

				service.loadODMTableData(scenarioId, foreignKey.getTargetTableSchema().getId(), converter);
			}
		}

		if (rowFKData!=null && !rowFKData.isEmpty()) {
			// Reached only after the first pass added rows, so schema is set here.
			final List<IloColumn> rowSrcCols = schema.getForeignKey(rowForeignKey).getSourceColumns();
			final List<IloColumn> colSrcCols = schema.getForeignKey(colForeignKey).getSourceColumns();
			TableConverter converter = new TableConverter() {

			    @Override
			    public JSONObject convert( IloTable table )
			    {
			        Collection<IloRow> tableRows = table.getRows();
                    if (tableRows != null && rowSrcCols!=null && rowSrcCols.size()>0 && colSrcCols!=null && colSrcCols.size()>0)
			        {
                        for (IloRow r : tableRows)
                        {
                            StringBuilder builder = new StringBuilder();
                            // Only the first source column of each foreign key is read; its value's
                            // string form is the first-pass key of the target row it refers to.
                            if ( rowSrcCols.iterator().hasNext() ) {
                                builder.append(r.getValue(rowSrcCols.iterator().next().getId()).toString());
                            }
                            // Cell example: a view row with row key 42, column key "Mon" and value
                            // 7 adds "Mon": 7 to the object stored under "42".
                            Serializable colValue = r.getValue(colSrcCols.iterator().next().getId());
                            Serializable value = r.getValue(array2DViewNode.getValueColumnId());
		                    JSONObject rowData = rowIds.get(builder.toString());
		                    // A view row whose key has no target row finds null; putting null back
		                    // adds a null entry, which the output loop skips.
		                    if (rowData!=null) rowData.put(colValue, value);
		                    rowIds.put(builder.toString(), rowData);
		                }
                    }
			        return null;
			    }

            };

			service.loadODMTableData(scenarioId, array2DViewNode.getTableId(), converter);
        }

		JSONArray parsedRowMapArray = new JSONArray();
		int index = 0;
		Collection<JSONObject> values = rowIds.values();

		// HashMap iteration order is not defined, so items come out in no set order. The ids 1, 2,
		// 3 and so on follow that order and skip null entries, so they stay consecutive.
		for (JSONObject value: values) {
		    if (value != null) {
		        index++;
		        value.put("id", index);
                parsedRowMapArray.add(value);
            }
	    }

		// "identifier" tells the client which property identifies each item, here the numbering
		// just added.
		rst.put("identifier", "id");
		rst.put("items", parsedRowMapArray);
	}

}
