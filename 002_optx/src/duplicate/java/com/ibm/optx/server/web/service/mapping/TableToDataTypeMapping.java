/*
 * Describes an ODM table's structure rather than its data. convert returns an "items" array with
 * one field id and data type name per schema column, in column order, and a "keys" array with one
 * entry per foreign key. Type names come from OdmeServiceHelper.getDataTypeString.
 */
package com.ibm.optx.server.web.service.mapping;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.TableConverter;
import com.ibm.optx.server.web.core.impl.OdmeServiceHelper;

import ilog.odm.datasvc.IloColumn;
import ilog.odm.datasvc.IloDataType;
import ilog.odm.datasvc.IloForeignKey;
import ilog.odm.datasvc.IloSchema;
import ilog.odm.datasvc.IloTable;
import ilog.odm.scenario.data.IloForeignKeyDescriptor;

import java.util.Collection;
import java.util.List;

public class TableToDataTypeMapping implements TableConverter {

    private OdmeServiceHelper helper = new OdmeServiceHelper();

    /*
     * (non-Javadoc)
     * @see com.ibm.optx.server.web.core.TableConverter#convert(ilog.odm.datasvc.IloTable)
     */
    @Override
    @SuppressWarnings("unchecked")
    public JSONObject convert(IloTable t) {
        JSONArray data = new JSONArray();
        JSONArray fks = new JSONArray();

        IloSchema schema = t.getTableSchema();

        Collection<IloForeignKey> colfk = (Collection<IloForeignKey>) (Collection) schema.getForeignKeys();
        for (IloForeignKey fk : colfk) {
            String target = fk.getTargetTableSchema().getId();
            int[] srcColIndexes = ((IloForeignKeyDescriptor) fk).getSourceColumnIndexes();
            int[] targetColIndexes = ((IloForeignKeyDescriptor) fk).getTargetColumnIndexes();
            JSONObject obj = new JSONObject();
            obj.put("target", target);
            // Only the first source and target column indexes are kept, so a multi-column key is
            // reduced to its first pair; unlike TableToDataMapping, "targetPK" here is a numeric
            // column index in the referenced table, not a column id.
            obj.put("index", srcColIndexes[0]);
            // target table column index
            obj.put("targetPK", targetColIndexes[0]);
            fks.add(obj);
        }

        List<IloColumn> cols = (List<IloColumn>) (List) schema.getColumnsList();

        for (IloColumn col : cols) {
            data.add(toJSONColumnType(col));
        }

        // No "identifier" key is set; the items describe columns, not rows.
        JSONObject tree = new JSONObject();

        tree.put("items", data);
        tree.put("keys", fks);

        return tree;
    }

    /**
     * Convert a column's id and data type to a JSON object
     * 
     * @param col
     * @return
     */
    private Object toJSONColumnType(IloColumn col) {
        JSONObject obj = new JSONObject();
        IloDataType type = col.getDataType();
        String dataType = helper.getDataTypeString(type);
        obj.put("field", col.getId());
        obj.put("dataType", dataType);
        return obj;
    }
}
