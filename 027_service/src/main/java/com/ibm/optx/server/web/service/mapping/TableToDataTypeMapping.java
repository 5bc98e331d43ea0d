/*
 * Describes a table's structure rather than its data. It returns a JSON object whose "items" array
 * holds one {field, dataType} entry per schema column, in schema order, and whose "keys" array
 * holds one entry per foreign key. The type text comes from OdmeServiceHelper.getDataTypeString.
 * Each key entry keeps the target table id and only the first source and target column indexes, so
 * a multi-column key is reduced to its first column pair.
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

	/**
	 * Each converter instance has its own helper, used here only to turn a column's data type into
	 * text.
	 */
	private OdmeServiceHelper helper = new OdmeServiceHelper ();
	
	
	@SuppressWarnings("unchecked")
	public JSONObject convert(IloTable _table) {
		
		JSONArray items = new JSONArray();
		JSONArray keys = new JSONArray ();

		IloSchema sourceTableSchema = _table.getTableSchema();
		for (IloForeignKey foreignKey : (Collection<IloForeignKey>) (Collection) sourceTableSchema.getForeignKeys()) { 
			IloSchema targetTableSchema = foreignKey.getTargetTableSchema(); 
			String targetTableId = targetTableSchema.getId();
		
			// Both index arrays are read at position 0. "index" is the column position in this
			// table, and "targetPK" is the matching column position in the target table. A key
			// from column 2 to the target's column 0 gives index 2 and targetPK 0.
			int [] indexs = ((IloForeignKeyDescriptor)foreignKey).getSourceColumnIndexes(); 
			int [] targetPKIndexs = ((IloForeignKeyDescriptor)foreignKey).getTargetColumnIndexes(); 
		
			JSONObject foreignKeyRow = new JSONObject(); 
			foreignKeyRow.put("target", targetTableId);
			foreignKeyRow.put("index", indexs[0]); 
			foreignKeyRow.put("targetPK", targetPKIndexs[0]); 
		    
			keys.add(foreignKeyRow); 
		 }
		
		
		List<IloColumn> columns = sourceTableSchema.getColumnsList();
		for(IloColumn column : columns) {
			Object obj = toJSONColumnType(column);
			items.add(obj);
		}
		
		JSONObject o = new JSONObject();
		o.put("items", items);
		o.put("keys", keys);

		return o;
	}
	
	@SuppressWarnings("unchecked")
	private Object toJSONColumnType(IloColumn column) {
		// The column id becomes "field", so entries can be matched to the row objects built by the
		// data converters, which use the same column ids as keys.
		JSONObject obj = new JSONObject();
		
		IloDataType type = column.getDataType();
		String typeStr = helper.getDataTypeString(type);
		obj.put("field", column.getId() );
		obj.put("dataType", typeStr);
		
		return obj;
	}
	
}
