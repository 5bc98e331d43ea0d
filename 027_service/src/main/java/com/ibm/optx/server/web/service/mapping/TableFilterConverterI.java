/*
 * Turns a table into a JSON object holding an "identifier" of "id" and an "items" array, with one
 * object per row that every registered filter accepts. Filters are added through addFilter into a
 * list kept by the instance, and convert checks that list for each row, so filters added before a
 * call apply to that call and to all later ones. Each row object carries the row id under "id",
 * then one entry per schema column.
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
import java.util.List;

/**
 * Implements converter for {@code IloTable} to {@code JSONObject} with filters.
 * 
 *
 */
public class TableFilterConverterI implements TableFilterConverter {

	/**
	 * Filters are kept in insertion order, and duplicates are kept too; with none added, every row
	 * is accepted.
	 */
	Collection<RowValueFilter> filters = new ArrayList <RowValueFilter>();
	private static final String ID = "id";
	private static final String IDENTIFIER = "identifier";
	private static final String ITEMS = "items";
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.optx.server.web.service.mapping.TableFilterConverter#addFilter(com.ibm.optx.server.web.core.datafilter.RowValueFilter)
	 */
	public void addFilter( RowValueFilter filter )
	{
		filters.add(filter);
	}
	
	/*
	 * check if the row is accepted
	 */
	private boolean accept( IloRow row )
	{
		if (filters == null || filters.isEmpty()){
			return true;
		}
		
		// A row must pass every filter, and the first rejection ends the check. With filters A and
		// B where A rejects, B is never asked.
		for (RowValueFilter filter : filters) {
			if (!filter.accept(row)){
				return false;
			}
		}
		
		return true;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.optx.server.web.core.TableConverter#convert(ilog.odm.datasvc.IloTable)
	 */
	public JSONObject convert(IloTable table) {
		JSONArray items = new JSONArray(); 
		List<IloColumn> columns = table.getTableSchema().getColumnsList();

		for (IloRow row : (Collection<IloRow>) (Collection) table.getRows()) {
			if (accept(row)){
				JSONObject rowItem = convertRow(items, columns, row);
				items.add(rowItem);
			}
		}
		
		JSONObject itemsResponse = new JSONObject();

		itemsResponse.put(IDENTIFIER, ID);
		itemsResponse.put (ITEMS, items);
		
		return itemsResponse;
	}

	private JSONObject convertRow (JSONArray items, List<IloColumn> columns, IloRow row) {
		
		JSONObject rowItem = new JSONObject();
		rowItem.put(ID, row.getRowId());
		for (IloColumn column : columns) {
			
			// Date values are written as their toString text; any other value is put exactly as
			// the row returns it.
			if( row.getValue( column.getId() ) instanceof java.util.Date)
				rowItem.put( column.getId(), ((java.util.Date) row.getValue( column.getId() )).toString() );
			else
				rowItem.put( column.getId(), row.getValue( column.getId() ) );
		}
		
		return rowItem;
	}
}
