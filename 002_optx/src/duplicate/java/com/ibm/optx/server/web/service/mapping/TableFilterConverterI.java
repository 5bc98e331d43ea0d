/*
 * Turns an ODM table into a JSON grid object that holds only the rows passing every registered
 * filter. Filters are collected through addFilter and must be added before convert is called.
 * convert reads the schema's columns, tests each row with accept, maps the survivors with
 * convertRow into an "items" array and marks "id" as the identifier field.
 */
package com.ibm.optx.server.web.service.mapping;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.datafilter.RowValueFilter;

import ilog.odm.datasvc.IloColumn;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class TableFilterConverterI implements TableFilterConverter {

    Collection<RowValueFilter> filters = new ArrayList<RowValueFilter>();

    private static final String ID = "id";
    private static final String IDENTIFIER = "identifier";
    private static final String ITEMS = "items";

    public TableFilterConverterI() {

    }

    @Override
    public void addFilter(RowValueFilter filter) {
        filters.add(filter);
    }

    /**
     * Filters combine as a logical AND and stop at the first rejection; with no filters
     * registered, every row is accepted.
     */
    private boolean accept(IloRow row) {
        if (filters != null && !filters.isEmpty()) {
            for (RowValueFilter f : filters) {
                if (!f.accept(row)) {
                    return false;
                }
            }
            return true;
        } else
            return true;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.optx.server.web.service.mapping.TableFilterConverter#convert(ilog.odm.datasvc.IloTable
     * )
     */
    @Override
    @SuppressWarnings("unchecked")
    public JSONObject convert(IloTable t) {
        JSONArray items = new JSONArray();

        List<IloColumn> cols = (List<IloColumn>) (List) t.getTableSchema().getColumnsList();

        Collection<IloRow> rows = (Collection<IloRow>) (Collection) t.getRows();

        for (IloRow row : rows) {
            if (accept(row)) {
                items.add(convertRow(items, cols, row));
            }
        }

        JSONObject gridJSON = new JSONObject();
        gridJSON.put(IDENTIFIER, ID); // Sets the field to use in getIdentity and getIdentityAttribute
        // requests -> "id".
        gridJSON.put(ITEMS, items);
        return gridJSON;
    }

    private JSONObject convertRow(JSONArray items, List<IloColumn> cols, IloRow row) {
        JSONObject item = new JSONObject();

        // ODM id of the row
        item.put(ID, row.getRowId());

        for (IloColumn col : cols) {
            // Date values become their toString text, and every other value is put unchanged;
            // because columns are written after the row id, a column whose id is "id" replaces it.
            if (row.getValue(col.getId()) instanceof Date) {
                item.put(col.getId(), ((Date) row.getValue(col.getId())).toString());
            } else {
                item.put(col.getId(), row.getValue(col.getId()));
            }
        }
        return item;
    }

}
