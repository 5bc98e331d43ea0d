/*
 * Builds the grid layout for a schema view of one table. It emits one column entry per column in
 * the view's column order, adjusted by display names, non-editable columns and the data types
 * found in the loaded table. It also emits a list of table hooks with their arguments. Data types
 * come from OdmeService.loadODMTable with a TableToDataTypeMapping, looked up by the scenario and
 * table ids given to the constructor.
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
import java.util.Map;

public class SchemaViewLayoutHelper extends ViewHelper {
    protected AppModelDao appModelDao = DaoManager.DEFAULT_MANAGER.getAppModelDao();
    protected String appId;
    /**
     * scenarioId and tableId select the table whose column data types convertLayout loads; the
     * view node is not used to find it.
     */
    protected String scenarioId;
    protected String tableId;
    protected OdmeService odmeService;

    public SchemaViewLayoutHelper(String appId, String scenarioId, String tableId, OdmeService odmeService) {
        this.appId = appId;
        this.scenarioId = scenarioId;
        this.tableId = tableId;
        this.odmeService = odmeService;
    }

    public JSONObject buildLayout(ViewNode viewNode) {
        // The cast requires a SchemaView; any other node throws ClassCastException.
        SchemaView config = (SchemaView) viewNode;
        return convertLayout(config);
    }

    private JSONObject convertLayout(SchemaView config) {
        JSONObject layout = new JSONObject();
        JSONArray items = new JSONArray();
        JSONArray hooksArray = new JSONArray();
        Map jsonTablemap = new HashMap<String, JSONObject>();
        try {
            // If loading fails, the error is printed and the map stays empty.
            jsonTablemap = odmeService.loadODMTable(scenarioId, tableId, new TableToDataTypeMapping());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The mapping result is expected to hold an entry under tableId whose "items" lists
        // columns with "field" and "dataType".
        JSONObject appJSONColumn = (JSONObject) jsonTablemap.get(tableId);
        JSONArray jsonColumns = (JSONArray) appJSONColumn.get("items");
        for (Object columnOrderObj : config.getColumnOrders()) {
            Column columnOrder = (Column) columnOrderObj;
            // Every column starts editable; the loops below may rename it, lock it or add its data
            // type.
            JSONObject column = convertColumnOrderToJSONColumn(columnOrder, config.getColumnOrders().size(), true);

            if (column != null) {
                String columnField = column.get("field").toString();
                for (Object columnDisplayObj : config.getColumnDisplays()) {
                    ColumnDisplay columnDisplay = (ColumnDisplay) columnDisplayObj;

                    if (columnField.equals(columnDisplay.getColumnId())) {
                        if (columnDisplay.getDisplayName() != null) {
                            // The last matching display with a non-null name wins.
                            column.put("name", columnDisplay.getDisplayName());
                        }
                    }
                }
                for (Object columnObj : config.getNonEditableColumns()) {
                    Column nonEditableColumn = (Column) columnObj;
                    if (columnField.equals(nonEditableColumn.getColumnId())) {
                        // Overrides the editable flag set by toJSONColumn.
                        column.put("editable", false);
                    }
                }
                for (Object dataColumnObj : jsonColumns) {
                    JSONObject dataColumn = (JSONObject) dataColumnObj;
                    if (columnField.equals(dataColumn.get("field").toString())) {
                        column.put("dataType", dataColumn.get("dataType"));
                    }
                }
            }
            // The column is added even when it is null, so a null column order yields a null
            // entry.
            items.add(column);
        }
        for (Object hookObj : config.getTableHooks()) {
            TableHook hook = (TableHook) hookObj;
            JSONObject hookJson = new JSONObject();
            hookJson.put("implClass", hook.getClassName());
            for (Object containedObj : hook.getArguments()) {
                Argument contained = (Argument) containedObj;
                // Each argument becomes a key next to implClass, so an argument named implClass
                // would replace it.
                hookJson.put(contained.getName(), contained.getValue());
            }
            hooksArray.add(hookJson);
        }
        layout.put("items", items);
        layout.put("hooks", hooksArray);
        return layout;
    }

    private JSONObject convertColumnOrderToJSONColumn(Column columnOrder, int columnCount, boolean editable) {
        if (columnOrder == null) {
            return null;
        }

        // Example: 3 columns give 33, rendered as "33%"; 0 or more than 8 columns give 0, rendered
        // as "auto".
        int width = columnCount > 0 && columnCount <= 8 ? 100 / columnCount : 0;
        // The column id serves as both the field and the initial name, which display names may
        // later replace.
        return toJSONColumn(columnOrder.getColumnId(), columnOrder.getColumnId(), width, "font-size:7pt;", editable);
    }

}
