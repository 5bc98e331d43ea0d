/*
 * Builds the JSON grid layout of a schema view for one table of a scenario. It first loads the
 * table's definition through the service to learn each field's data type. It then turns each
 * ordered column of the view into a column object, applying display names, non-editable flags and
 * data types, and finally lists the view's table hooks. The result holds the columns under "items"
 * and the hooks under "hooks".
 */
package com.ibm.optx.server.web.service.rest.resource.helper;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.OdmeService;
import com.ibm.optx.server.web.core.xml.view.model.Argument;
import com.ibm.optx.server.web.core.xml.view.model.Column;
import com.ibm.optx.server.web.core.xml.view.model.ColumnDisplay;
import com.ibm.optx.server.web.core.xml.view.model.SchemaView;
import com.ibm.optx.server.web.core.xml.view.model.TableHook;
import com.ibm.optx.server.web.core.xml.view.model.ViewNode;
import com.ibm.optx.server.web.service.mapping.TableToDataTypeMapping;
import com.ibm.optx.server.web.service.persist.DaoManager;
import com.ibm.optx.server.web.service.persist.dao.AppModelDao;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SchemaViewLayoutHelper extends ViewHelper
{

    /** AppModelDao is used to retrieve App information */
    protected AppModelDao appModelDao = DaoManager.DEFAULT_MANAGER.getAppModelDao();
    protected String appId ;
    protected String scenarioId ;
    protected String tableId ;
    protected OdmeService odmeService;

    /**
     * @param appId
     * @param scenarioId
     * @param tableId
     * @param odmeService
     */
    public SchemaViewLayoutHelper(String appId, String scenarioId, String tableId, OdmeService odmeService)
    {
        this.appId = appId;
        this.scenarioId = scenarioId;
        this.tableId = tableId;
        this.odmeService = odmeService;
    }

    /**
     * @param viewNode
     * @return
     */
    public JSONObject buildLayout( ViewNode viewNode )
    {
        // Only SchemaView nodes are accepted; any other ViewNode fails this cast with a
        // ClassCastException.
        return convertLayout((SchemaView) viewNode);
    }

    /**
     * @param schemaView
     * @return
     */
    private JSONObject convertLayout(SchemaView schemaView)
    {
        JSONObject viewLayout = new JSONObject();
        JSONArray columns = new JSONArray();
        JSONArray hooks = new JSONArray();
        Map<String, JSONObject> keyPairs = new HashMap<String, JSONObject>();

    	TableToDataTypeMapping convertor = new TableToDataTypeMapping();

		try {
			// The converter turns the loaded table into a map from table id to its definition. The
			// definition's "items" array holds one entry per field with "field" and "dataType",
			// which the column loop below matches against.
			keyPairs = odmeService.loadODMTable(scenarioId, tableId, convertor);
		} catch (Exception e) {
			e.printStackTrace();
		}

		JSONObject tableDefinition = keyPairs.get(tableId);
		JSONArray itemsArray = (JSONArray)tableDefinition.get("items");

		Collection<Column> columnOrders = schemaView.getColumnOrders();
		for ( Column col : columnOrders )
		{
		    // The total count of ordered columns is passed so that the width is shared out among
		    // all of them.
		    JSONObject column = convertColumnOrderToJSONColumn(col, columnOrders.size(), true);

		    if (column != null) {
		    	String columnId = column.get("field").toString();
		    	Collection<ColumnDisplay> columnDisplays = schemaView.getColumnDisplays();

		    	// If several display entries match this column, the name from the last one stays.
		    	for ( ColumnDisplay colDisplay : columnDisplays ) {
		    		if (columnId.equals(colDisplay.getColumnId()) && colDisplay.getDisplayName() != null) {
		    			column.put("name", colDisplay.getDisplayName());
		    		}
		    	}

		    	Collection<Column> nonEditColumns = schemaView.getNonEditableColumns();

		    	for ( Column ec : nonEditColumns ) {
		    		if (columnId.equals(ec.getColumnId())) {
		    			column.put("editable", false);
		    		}
		    	}

		    	// Copies the data type of the definition entry whose field equals this column's
		    	// id; a column with no matching entry gets no "dataType".
		    	for (Iterator keyValue = itemsArray.iterator(); keyValue.hasNext();) {
			    	JSONObject keyValuePair = (JSONObject) keyValue.next();
			    	String checkColumnId = keyValuePair.get("field").toString();

			    	if (columnId.equals(checkColumnId))
			    	{
                        column.put("dataType", keyValuePair.get("dataType"));
                    }

              	}
		    }

		    columns.add(column);
	    }

		Collection<TableHook> tableHooks = schemaView.getTableHooks();

		for ( TableHook hook : tableHooks )
		{
		    JSONObject hookJson = new JSONObject();
		    hookJson.put("implClass", hook.getClassName());

		    Collection<Argument> arguments = hook.getArguments();
		    for ( Argument argument : arguments )
		    {
		    	// Each argument becomes a property of the hook object next to "implClass"; an
		    	// argument with that same name would replace it.
		    	hookJson.put(argument.getName(), argument.getValue());
		    }

		    hooks.add(hookJson);
		}

		viewLayout.put("items", columns);
		viewLayout.put("hooks", hooks);

        return viewLayout;
    }

    /**
     * @param column
     * @param i
     * @param scrollable
     * @return
     */
    private JSONObject convertColumnOrderToJSONColumn( Column column, int i, boolean scrollable )
    {
        if ( column == null )
        {
            return null;
        }

        // split the width evenly for up to 8 columns, otherwise 0
        int width = i>0&&i<=8?100/i:0;

        // Width example: 3 ordered columns give 100/3 = 33 each by integer division, while 9 or
        // more give 0. The column id serves as both field and label here, and display names are
        // applied afterwards by the caller.
        return toJSONColumn(column.getColumnId(), column.getColumnId(), width, "font-size:7pt;", scrollable);
    }
}
