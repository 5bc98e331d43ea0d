/*
 * Produces the two parts of a parameter table: a fixed column definition with a parameter-name and
 * a parameter-value column, and the rows, one for each parameter that has a reference. Each row's
 * value is read from the referenced table and column through a table converter. Table hooks whose
 * table and column arguments name that parameter add their arguments and class name to the row.
 */
package com.ibm.optx.server.web.service.rest.resource.helper;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.OdmeService;
import com.ibm.optx.server.web.core.TableConverter;
import com.ibm.optx.server.web.core.xml.view.model.Argument;
import com.ibm.optx.server.web.core.xml.view.model.Parameter;
import com.ibm.optx.server.web.core.xml.view.model.ParameterView;
import com.ibm.optx.server.web.core.xml.view.model.Reference;
import com.ibm.optx.server.web.core.xml.view.model.TableHook;
import com.ibm.optx.server.web.core.xml.view.model.ViewNode;

import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloTable;

import java.util.Collection;

public class ParameterViewHelper extends ViewHelper {
    protected String appId;
    protected OdmeService odmeService;
    
    public ParameterViewHelper(String appId, OdmeService odmeService) {
        this.appId = appId;
        this.odmeService = odmeService;
    }
    
    /**
     * 
     * @param appId application Id
     * @param viewNode the parameter view
     * @return a table like UI widget which is configured as editable column.
     */
    public JSONObject convert4ParametersTableData(String appId, ViewNode viewNode) {
        // A parameter without a reference gets no row. An exception while building a row, such as
        // a null hook collection or a short tableId value, drops only that row after printing the
        // trace.
        ParameterView parameterView = (ParameterView) viewNode;
        JSONObject wgtObject = new JSONObject();
        JSONArray customArray = new JSONArray();
        JSONArray dataArray = new JSONArray();
        Collection<Parameter> parameters = parameterView.getParameters();
        Collection<TableHook> hooks = parameterView.getTableHooks();
        
        if (parameters != null) {
            for (Parameter com : parameters) {
                Reference ref = com.getReference();
                if (ref != null) {
                    String tableId = ref.getTableId();
                    final String id = com.getId();
                    final String columnId = ref.getColumnId();
                    // Falls back to the column id when no display name is set.
                    final String displayName = com.getDisplayName() != null ? com.getDisplayName(): ref.getColumnId();
                    try {
                        // The row object is what the load call returns for this converter.
                        JSONObject singleObj = odmeService.loadODMTableData(appId, tableId, new TableConverter() {
                            @Override
                            public JSONObject convert(IloTable table) {
                               JSONObject jsonObj  = new JSONObject();
                               // Every row overwrites the same keys, so the value from the last
                               // row is kept; a table with no rows yields an empty object without
                               // an id.
                               for (IloRow row : (Collection<IloRow>) (Collection) table.getRows()) {
                                   jsonObj.put("id", id);
                                   jsonObj.put("parameter", displayName);
                                   jsonObj.put("value", row.getValue(columnId));
                               }
                               return jsonObj;
                            }
                        });
                        
                        // Copy the arguments of a matching table hook into the parameter entry.
                        for (TableHook table : hooks) {
                            String className = table.getClassName();
                            Collection<Argument> arguments = table.getArguments();
                            for (Argument argument : arguments) {
                                String type = "";
                                String arugmentName = argument.getName();
                                String hookTableId = "";
                                String hookColumnId = "";
                                if ("tableId".equals(arugmentName)) {
                                    String val = argument.getValue();
                                    // The first four characters of the value are dropped, so a
                                    // value such as "abcdOrders" becomes "Orders"; a value shorter
                                    // than four characters throws.
                                    hookTableId = val.substring(4, val.length());
                                }
                                // hookColumnId takes the value of the last "columnId" argument in
                                // the hook.
                                for (Argument argument_ : arguments) {
                                    if ("columnId".equals(argument_.getName())) {
                                        hookColumnId = argument_.getValue();
                                    }
                                }
                                
                                // hookTableId is set only while the outer argument is "tableId",
                                // so a hook matches on that pass, e.g. tableId "abcdOrders" with
                                // columnId "qty" matches parameter id "Orders.qty".
                                if (id.equals(hookTableId + "." + hookColumnId)) {
                                    for (Argument argument_ : arguments) {
                                        // All hook arguments, including the raw tableId value, are
                                        // copied onto the row, and later matching hooks overwrite
                                        // earlier keys.
                                        singleObj.put(argument_.getName(), argument_.getValue());
                                    }
                                    singleObj.put("implClass", className);
                                }
                            }
                        }
                        dataArray.add(singleObj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        
        wgtObject.put("identifier", "id");
        wgtObject.put("items", dataArray);
        wgtObject.put("hooks", customArray);
        return wgtObject;
    }
    
    
    public JSONObject convert4ParametersTable() {
        JSONObject table = new JSONObject();
        JSONArray rows = new JSONArray();
        // Only the value column has the last flag set to true.
        rows.add(toJSONColumn("parameter", "Parameter Name", 0, "font-size:7pt;", false));
        rows.add(toJSONColumn("value", "Parameter Value", 0, "font-size:7pt;", true));
        table.put("items", rows);
        return table;
    }

}
