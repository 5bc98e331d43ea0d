/*
 * Builds a two-part grid layout for a two-dimensional array view. The left part's cells come from
 * the row range's column displays. The right part's cells are the values read from the table that
 * the column range's foreign key points to. The right part is filled inside a TableConverter
 * callback passed to OdmeService.loadODMTableData, which appends to a final JSONArray captured
 * from buildLayout. Both parts are wrapped under "items", left first, so callers get the same
 * two-element shape even when the right part could not be loaded.
 */
package com.ibm.optx.server.web.service.rest.resource.helper;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.OdmeService;
import com.ibm.optx.server.web.core.TableConverter;
import com.ibm.optx.server.web.core.utils.WebLogger;
import com.ibm.optx.server.web.core.xml.view.model.ArrayView2D;
import com.ibm.optx.server.web.core.xml.view.model.ForeignKeyRange;
import com.ibm.optx.server.web.core.xml.view.model.RangeDisplay;
import com.ibm.optx.server.web.core.xml.view.model.ViewNode;
import com.ibm.optx.server.web.core.xml.view.model.impl.ColumnDisplayI;

import ilog.odm.datasvc.IloForeignKey;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloSchema;
import ilog.odm.datasvc.IloTable;

import java.io.Serializable;
import java.util.Collection;

public class ArrayView2DLayoutHelper extends ViewHelper {
    protected String appId;
    protected OdmeService odmeService;

    public ArrayView2DLayoutHelper(String appId, OdmeService odmeService) {
        this.appId = appId;
        this.odmeService = odmeService;
    }

    public JSONObject buildLayout(final String scenarioId, ViewNode viewNode) {
        // The cast requires the view node to be an ArrayView2D; any other node type throws
        // ClassCastException.
        ArrayView2D config = (ArrayView2D) viewNode;

        // build left column
        RangeDisplay rowRangeDisplay = config.getRowRange().getRangeDisplay();
        JSONArray childItems = new JSONArray();
        // Each element is taken as a ColumnDisplayI, so a non-ColumnDisplayI element fails here with
        // ClassCastException rather than being skipped.
        for (ColumnDisplayI columnDisplay : rowRangeDisplay.getColumnDislays()) {
            // Width 0 makes toJSONColumn emit "auto", and false leaves the cell non-editable.
            childItems.add(toJSONColumn(columnDisplay.getColumnId(), columnDisplay.getDisplayName(), 0, "font-size:7pt;", false));
        }
        JSONObject firstSubTable = new JSONObject();
        // Only the left part carries the noscroll flag; the right part holds just its cells.
        firstSubTable.put("noscroll", true);
        firstSubTable.put("cells", childItems);

        // build right column
        final ForeignKeyRange columnRange = config.getColumnRange();
        RangeDisplay columnRangeDisplay = columnRange.getRangeDisplay();
        final JSONArray rightChildItems = new JSONArray();
        final Collection columnColumnDisplays = columnRangeDisplay.getColumnDislays();
        String foreignKeyId = columnRange.getForeignKeyId();
        try {
            IloSchema schema = odmeService.getSchemaOfTable(config.getTableId());
            if (null != schema) {
                IloForeignKey foreignKey = schema.getForeignKey(foreignKeyId);
                // Both the foreign key and its target schema must exist; otherwise the right part
                // stays empty and nothing is logged.
                if (null != foreignKey && null != foreignKey.getTargetTableSchema()) {
                    odmeService.loadODMTableData(scenarioId, foreignKey.getTargetTableSchema().getId(), new TableConverter() {

                        @Override
                        public JSONObject convert(IloTable columnTable) {
                            Collection rows = columnTable.getRows();
                            if (null != rows) {
                                // Each row of the target table contributes at most one cell.
                                for (Object rowObj : rows) {
                                    IloRow row = (IloRow) rowObj;
                                    Serializable cellVal = null;
                                    // cellVal is overwritten on each pass, so only the last column
                                    // display's value survives; with no column displays it stays
                                    // null and the row adds nothing. For example, displays [code,
                                    // name] on a row {code: 7, name: "A"} give the single cell
                                    // "A".
                                    for (Object columnObj : columnColumnDisplays) {
                                        ColumnDisplayI column = (ColumnDisplayI) columnObj;
                                        cellVal = row.getValue(column.getColumnId());
                                    }
                                    if (cellVal != null) {
                                        // The value's string form serves as both the field and the
                                        // label of the cell.
                                        rightChildItems.add(toJSONColumn(cellVal.toString(), cellVal.toString(), 0, "font-size:7pt;", false));
                                    }
                                }
                            }
                            // The return value is not used; results reach the layout only through
                            // rightChildItems.
                            return null;
                        }
                    });
                }
            }
        } catch (Exception e) {
            // Any failure is logged and swallowed; cells appended before the failure are kept and
            // the layout is still returned.
            WebLogger.severe("Error when get schema of table" + config.getTableId(), e);
        }
        JSONObject rightSubTable = new JSONObject();
        rightSubTable.put("cells", rightChildItems);

        // Add all sub table the main table
        JSONObject layout = new JSONObject();
        JSONArray subTables = new JSONArray();
        subTables.add(firstSubTable);
        subTables.add(rightSubTable);
        layout.put("items", subTables); // the layout is composed by two subtables
        return layout;
    }

}
