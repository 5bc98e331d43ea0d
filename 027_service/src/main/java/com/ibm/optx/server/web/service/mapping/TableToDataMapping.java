/*
 * Converts a table into a JSON object with "identifier" set to "id", an "items" array of row
 * objects, their count under "size", and a "keys" array describing the table's foreign keys.
 * convert builds the rows through getDataJSONTree, which calls the public rowToJSONObject once per
 * row, and then builds the key list from the table schema. No rows are filtered out.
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
import java.util.List;

public class TableToDataMapping implements TableConverter {

	public TableToDataMapping () {

	}
	
	public JSONObject convert(IloTable table) {
		JSONArray data = getDataJSONTree( table );
		JSONArray keys = getForeignKeyJSONTree( table );
		
		JSONObject obj = new JSONObject();
		obj.put( "identifier", "id" );
		obj.put( "items", data );
		// Because every row becomes exactly one item, "size" equals the table's row count.
		obj.put( "size", data.size() );
		obj.put( "keys", keys );
		return obj;
	}
	
	private JSONArray getDataJSONTree( IloTable _table ) {
		JSONArray data = new JSONArray();

		List<IloColumn> columns = _table.getTableSchema().getColumnsList();
		// The double cast through the raw Collection lets the untyped row collection be iterated
		// as IloRow.
		for( IloRow row : (Collection<IloRow>) (Collection) _table.getRows() ) {
			JSONObject rowData = rowToJSONObject( columns, row );
			data.add( rowData );
		}
		return data;
	}
	
	/**
	 * The row id goes in first under "id", and then one entry is added per column, keyed by column
	 * id. A column whose id is "id" is put later, so it replaces the row id.
	 */
	public JSONObject rowToJSONObject( List<IloColumn> columns, IloRow _row ) {
		JSONObject rowDataObj = new JSONObject();
		rowDataObj.put( "id", _row.getRowId() );
		for( IloColumn column : columns ) {
			Serializable value = _row.getValue( column.getId() );
			
			if(value instanceof java.util.Date)
				value = ((java.util.Date) value).toString();
			
			rowDataObj.put( column.getId(), value );
		}
	    return rowDataObj;
	}

	private JSONArray getForeignKeyJSONTree(IloTable _table) {
		JSONArray foreignKeyArray = new JSONArray ();

		IloSchema sourceTableSchema= _table.getTableSchema();
		 
		for (IloForeignKey foreignKey : (Collection<IloForeignKey>) (Collection) sourceTableSchema.getForeignKeys()) { 
			IloSchema targetTableSchema = foreignKey.getTargetTableSchema(); 
			String foreignKeyId = foreignKey.getId();

			String targetPKId = "";	
			String sourceFKId = "";	
			String targetTableId = "";	
	
			// Target information 
			IloColumn pk = (IloColumn) targetTableSchema.getPrimaryKeyColumns().get(0);
			targetPKId = pk.getId();
			targetTableId = targetTableSchema.getId();
			
			// The cast needs the key to be an IloForeignKeyDescriptor. Only the first source
			// column index is used, both as "index" and to find the column whose id becomes
			// "sourceFK".
			int [] indexs = ((IloForeignKeyDescriptor)foreignKey).getSourceColumnIndexes(); 
			IloColumn sourceFK = sourceTableSchema.getColumnAtIndex(indexs[0]); 
			sourceFKId = sourceFK.getId();
		
			JSONObject foreignKeyRow = new JSONObject(); 
			foreignKeyRow.put("foreignKeyId", foreignKeyId); 
			foreignKeyRow.put("target", targetTableId);
			foreignKeyRow.put("index", indexs[0]);
			foreignKeyRow.put("targetPK", targetPKId);
		    foreignKeyRow.put("sourceFK", sourceFKId); 
		    
		    foreignKeyArray.add(foreignKeyRow); 
		 }
		
		return foreignKeyArray;
	}
}
