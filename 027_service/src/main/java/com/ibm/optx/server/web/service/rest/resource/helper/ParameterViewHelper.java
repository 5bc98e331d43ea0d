/*
 * Produces the grid rows and column layout for a parameter view. Each parameter that references a
 * table column becomes one row holding its id, display name and the value read from that column.
 * Values are read through OdmeService.loadODMTableData with a TableConverter that builds the row.
 * Table hooks whose tableId/columnId arguments point at the same parameter then have their
 * arguments and class copied into that row. convert4ParametersTable supplies the two-column layout
 * whose "parameter" and "value" fields are the keys written into each row.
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

    public JSONObject convert4ParametersTableData(final String scenarioId, ViewNode viewNode) {
        // The cast requires a ParameterView; any other node throws ClassCastException.
        ParameterView config = (ParameterView) (viewNode);

        // the items data for parameter table
        JSONObject items = new JSONObject();
        JSONArray columns = new JSONArray();
        JSONArray rows = new JSONArray();
        Collection parameters = config.getParameters();
        Collection tableHooks = config.getTableHooks();
        if (null != parameters) {
            for (Object parameterObj : parameters) {
                Parameter parameter = (Parameter) parameterObj;

                Reference reference = parameter.getReference();
                // Parameters without a reference produce no row.
                if (null != reference) {
                    String tableId = reference.getTableId();

                    final String id = parameter.getId();
                    final String columnId = reference.getColumnId();
                    // Falls back to the column id when no display name is given.
                    final String displayName = (parameter.getDisplayName() != null) ? parameter.getDisplayName() : reference.getColumnId();
                    try {
                        // to get the default value for value column
                        JSONObject row = odmeService.loadODMTableData(scenarioId, tableId, new TableConverter() {
                            @Override
                            public JSONObject convert(IloTable table) {
                                // the last row of the table wins
                                JSONObject row = new JSONObject();
                                Collection rows = table.getRows();
                                for (Object rowObj : rows) {
                                    IloRow iloRow = (IloRow) rowObj;
                                    row.put("id", id);
                                    row.put("parameter", displayName);
                                    row.put("value", iloRow.getValue(columnId));
                                }
                                return row;
                            }
                        });
                        for (Object hookObj : tableHooks) {
                            TableHook hookConfig = (TableHook) hookObj;
                            String implClass = hookConfig.getClassName();

                            Collection hookArgs = hookConfig.getArguments();
                            for (Object argObj : hookArgs) {
                                Argument arg = (Argument) argObj;
                                String argName = arg.getName();
                                String tableIdRefValue = "";
                                String columnIdRefValue = "";
                                if ("tableId".equals(argName)) {
                                    String tableIdValue = arg.getValue();

                                    // Drops the first four characters of the tableId argument, so
                                    // "xxxxT1" becomes "T1".
                                    tableIdRefValue = tableIdValue.substring(4, tableIdValue.length());
                                }
                                // When a hook has several columnId arguments, the last one wins.
                                for (Object columnArgObj : hookArgs) {
                                    Argument columnArg = (Argument) columnArgObj;
                                    if ("columnId".equals(columnArg.getName())) {
                                        columnIdRefValue = columnArg.getValue();
                                    }
                                }

                                // The prefix is set only while the current argument is tableId.
                                // Example: tableId "xxxxT1" with columnId "c1" matches the
                                // parameter id "T1.c1".
                                if (id.equals(tableIdRefValue + "." + columnIdRefValue)) {
                                    for (Object hookArgObj : hookArgs) {
                                        Argument hookArg = (Argument) hookArgObj;
                                        // All hook arguments, including tableId and columnId, are
                                        // copied into the row as extra keys.
                                        row.put(hookArg.getName(), hookArg.getValue());
                                    }
                                    row.put("implClass", implClass);
                                }
                            }
                        }

                        rows.add(row);
                    } catch (Exception e) {
                        // A failure skips only this parameter; the stack trace goes to standard
                        // error and the other rows are still built.
                        e.printStackTrace();
                    }
                }
            }
        }

        items.put("identifier", "id");
        items.put("items", rows);
        items.put("hooks", columns);

        return items;
    }

    public JSONObject convert4ParametersTable() {
        JSONObject columns = new JSONObject();
        JSONArray entries = new JSONArray();
        entries.add(toJSONColumn("parameter", "Parameter Name", 0, "font-size:7pt;", false));
        // Only the value column is editable, and both columns use automatic width.
        entries.add(toJSONColumn("value", "Parameter Value", 0, "font-size:7pt;", true));
        columns.put("items", entries);
        return columns;
    }

}
