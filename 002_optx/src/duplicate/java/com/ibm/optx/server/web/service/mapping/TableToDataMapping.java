/*
 * Converts an ODM table into a JSON object holding the table's rows and a description of its
 * foreign keys. convert gathers every row through getDataJSONTree, where rowToJSONObject builds
 * each entry from the row id and one field per schema column. It then adds the row count as "size"
 * and the key descriptions from getForeignKeyJSONTree as "keys". No rows are filtered out.
 */
package com.ibm.optx.server.web.service.mapping;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.TableConverter;

import ilog.odm.datasvc.IloColumn;
import ilog.odm.datasvc.IloForeignKey;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloSchema;
import ilog.odm.datasvc.IloTable;
import ilog.odm.scenario.data.IloForeignKeyDescriptor;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unchecked")
public class TableToDataMapping implements TableConverter {

    /*
     * (non-Javadoc)
     * @see com.ibm.optx.server.web.core.TableConverter#convert(ilog.odm.datasvc.IloTable)
     */
    @Override
    public JSONObject convert(IloTable t) {
        // first grab all the rows
        JSONArray data = getDataJSONTree(t);
        JSONArray foreignkeys = getForeignKeyJSONTree(t);
        JSONObject tree = new JSONObject();
        tree.put("identifier", "id");
        tree.put("items", data);
        // "size" equals the number of rows in the table, because every row is kept.
        tree.put("size", data.size());
        tree.put("keys", foreignkeys);
        return tree;
    }

    private JSONArray getDataJSONTree(IloTable t) {
        JSONArray items = new JSONArray();

        List<IloColumn> cols = (List<IloColumn>) (List) t.getTableSchema().getColumnsList();

        Collection<IloRow> rows = (Collection<IloRow>) (Collection) t.getRows();

        for (IloRow row : rows) {
            items.add(rowToJSONObject(cols, row));
        }

        return items;
    }

    /**
     * Convert ODM's row data into JSON object
     * 
     * @param cols
     * @param row
     * @return
     */
    public JSONObject rowToJSONObject(List<IloColumn> cols, IloRow row) {
        JSONObject item = new JSONObject();

        // ODM id of the row
        item.put("id", row.getRowId());

        Serializable value;
        for (IloColumn col : cols) {
            value = row.getValue(col.getId());
            // Dates become their String.valueOf text, which is Date.toString; other values go in
            // unchanged, written after the row id, so a column named "id" overrides it.
            if (value instanceof Date) {
                value = String.valueOf(((Date) value));
            }
            item.put(col.getId(), value);
        }
        return item;
    }

    private JSONArray getForeignKeyJSONTree(IloTable t) {
        JSONArray items = new JSONArray();

        IloSchema schema = t.getTableSchema();

        Collection<IloForeignKey> fks = (Collection<IloForeignKey>) (Collection) schema.getForeignKeys();
        for (IloForeignKey fk : fks) {
            IloSchema fkPrimaryTableSchema = fk.getTargetTableSchema();

            String fkId = fk.getId();
            // Only the first primary key column of the referenced table and the first source
            // column index are read, so a key over several columns is described by its first
            // column alone; each foreign key is cast to IloForeignKeyDescriptor to reach those
            // indexes.
            IloColumn primaryKeyUserData = (IloColumn) fkPrimaryTableSchema.getPrimaryKeyColumns().get(0);
            String targetPK = fkPrimaryTableSchema.getId();
            int[] colIndexes = ((IloForeignKeyDescriptor) fk).getSourceColumnIndexes();
            String sourceFK = schema.getColumnAtIndex(colIndexes[0]).getId();
            JSONObject obj = new JSONObject();

            obj.put("foreignKeyId", fkId);
            // "target" holds the referenced table's schema id, "targetPK" holds the id of its
            // first primary key column, and "sourceFK" holds the id of the local column at that
            // index.
            obj.put("target", targetPK);
            obj.put("index", colIndexes[0]);
            obj.put("targetPK", primaryKeyUserData.getId());
            obj.put("sourceFK", sourceFK);
            items.add(obj);
        }

        return items;
    }
}
