/*
 * Builds a grid layout for a two-dimensional array view as JSON with two cell groups: a
 * non-scrolling group whose cells come from the row range's column displays, and a group with one
 * cell per row of the table that the column range's foreign key points to. The second group is
 * filled as a side effect of a table converter passed to the service, so it holds whatever rows
 * were read before any failure. Schema or loading errors are logged and the layout is still
 * returned.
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

/**
 * Helper class to convert 2D array view model to UI layout
 *
 */
public class ArrayView2DLayoutHelper extends ViewHelper {
    
    protected String appId;
    protected OdmeService odmeService;
    
    public ArrayView2DLayoutHelper(String appId, OdmeService odmeService) {
        this.appId = appId;
        this.odmeService = odmeService;
    }
    
    public JSONObject buildLayout(String appId, ViewNode viewNode) {
        ArrayView2D view2D = (ArrayView2D) viewNode;
        
        //Row range
        RangeDisplay rowRangeDisplay = view2D.getRowRange().getRangeDisplay();
        // Each row-range column display becomes one fixed cell, keyed by its column id and
        // labelled with its display name.
        final JSONArray noScrollRowCellArray = new JSONArray();
        for (ColumnDisplayI colDisplay : rowRangeDisplay.getColumnDislays()) {
            noScrollRowCellArray.add(toJSONColumn(colDisplay.getColumnId(), colDisplay.getDisplayName(), 0, "font-size:7pt;", false));
        }
        JSONObject noScrollLayoutObj = new JSONObject();
        noScrollLayoutObj.put("noscroll", true);
        noScrollLayoutObj.put("cells", noScrollRowCellArray);

        // Column range
        ForeignKeyRange colRange = view2D.getColumnRange();
        RangeDisplay rangeDisply = colRange.getRangeDisplay();
        final JSONArray colLayoutArray = new JSONArray();
        final Collection<ColumnDisplayI> columnColumnDisplays = rangeDisply.getColumnDislays();
        String keyId = colRange.getForeignKeyId();
        try {
            // A missing schema, a missing foreign key or a key without a target table all leave
            // the column group empty, with nothing logged.
            IloSchema schema = odmeService.getSchemaOfTable(view2D.getTableId());
            if (schema != null) {
                IloForeignKey fk = schema.getForeignKey(keyId);
                if (fk != null && fk.getTargetTableSchema() != null) {
                    // The converter's return value is not used; its only effect is appending cells
                    // to colLayoutArray, which is why that array is final.
                    TableConverter cv = new TableConverter() {

                        @Override
                        public JSONObject convert(IloTable table) {
                            Collection<IloRow> rows = table.getRows();
                            if (rows != null) {
                                for (IloRow row : rows) {
                                    Serializable keyName = null;
                                    // Each pass overwrites keyName, so only the value in the last
                                    // column display's column is kept; with no column displays it
                                    // stays null and the row is skipped.
                                    for (ColumnDisplayI colDisplay : columnColumnDisplays) {
                                        keyName = row.getValue(colDisplay.getColumnId());
                                    }
                                    if (keyName != null) {
                                        // The cell value serves as both field id and label, e.g. a
                                        // target row holding "North" yields a cell whose id and
                                        // name are both "North".
                                        colLayoutArray.add(toJSONColumn(keyName.toString(), keyName.toString(), 0,
                                                "font-size:7pt;", false));
                                    }
                                }
                            }
                            return null;
                        }
                    };
                    // Uses the appId argument, not the field.
                    odmeService.loadODMTableData(appId, fk.getTargetTableSchema().getId(), cv);
                }
            }
        } catch (Exception e) {
            WebLogger.severe("Error when get schema of table" + view2D.getTableId(), e);
        }
        JSONObject colLayoutObj = new JSONObject();
        colLayoutObj.put("cells", colLayoutArray);
        
        // Compose layout
        JSONObject layout = new JSONObject();
        JSONArray itemsArray = new JSONArray();
        // The non-scrolling group is placed first, then the column group.
        itemsArray.add(noScrollLayoutObj);
        itemsArray.add(colLayoutObj);
        layout.put("items", itemsArray);
        return layout;
    }

}
