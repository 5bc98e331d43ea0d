/*
 * Schema whose columns come from a list of value mappers: each simple mapper gets the next index
 * in list order along with a column wrapping it. Lookups by id go through the id-to-index map and
 * then the index-to-column map. Other queries return null or false, and the schema always reports
 * a single row.
 */
package com.ibm.optx.shared.utils.oplodm.mapping;

import com.ibm.optx.shared.utils.oplodm.mapping.CpsRMToOplMappingHandler.IloSimpleValueMapper;
import com.ibm.optx.shared.utils.oplodm.mapping.CpsRMToOplMappingHandler.IloValueMapper;

import ilog.odm.datasvc.IloColumn;
import ilog.odm.datasvc.IloForeignKey;
import ilog.odm.datasvc.IloSchema;
import ilog.odm.datasvc.IloSchemaCatalog;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dummy schema
 */
public class VirtualSchema implements IloSchema {
	
	/**
	 * Column id to index; a duplicate id keeps only the later index.
	 */
	private Map<String,Integer> columnIndexById;

	/**
	 * Index to column; holds one entry per simple mapper, even when ids repeat.
	 */
	private Map<Integer, IloColumn> columnByIndex;

	public VirtualSchema(List<?> mappers) {
		columnIndexById = new HashMap<String, Integer>();
		columnByIndex = new HashMap<Integer, IloColumn>();
		// Only simple mappers advance the counter, so [simple A, complex, simple B] gives A index
		// 0 and B index 1.
		int index = 0;
		for (IloValueMapper<?> mapper : (List<IloValueMapper<?>>)mappers) {
			// only deal with simple fields
			if(!(mapper instanceof IloSimpleValueMapper)) continue;
			IloSimpleValueMapper<?> simpleValueMapper = (IloSimpleValueMapper<?>)mapper;
			String id = simpleValueMapper.getColumnID();
			columnIndexById.put(id, index);
			columnByIndex.put(index, new VirtualColumn(simpleValueMapper));
			index++;
		}
	}

	@Override
	public IloColumn getColumn(String columnId) {
		int index = getColumnIndex(columnId);
		// -1 means the id is unknown, so null is returned without touching columnByIndex.
		if (index == -1) return null;

		return getColumnAtIndex(index);
	}

	@Override
	public IloColumn getColumnAtIndex(int columnIndex) {
		// An index with no column, whether out of range or negative, returns null.
		return columnByIndex.get(columnIndex);
	}

	@Override
	public int getColumnIndex(String columnId) {
		Integer index = columnIndexById.get(columnId);
		// A missing id maps to -1, the sentinel getColumn and VirtualRow rely on.
		if (index == null) return -1;
		
		return index.intValue();
	}

	@Override
	public List<IloColumn> getColumnsList() {
		return null;
	}

	@Override
	public IloForeignKey getForeignKey(String foreignKeyId) {
		return null;
	}

	@Override
	public Collection<IloForeignKey> getForeignKeys() {
		return null;
	}

	@Override
	public String getId() {
		return null;
	}

	@Override
	public List<IloColumn> getPrimaryKeyColumns() {
		return null;
	}

	public IloSchemaCatalog getSchemaCatalog() {
		return null;
	}

	public boolean isDerived() {
		return false;
	}

	public boolean isPrimaryKeyColumn(String columnId) {
		return false;
	}

	@Override
	public boolean isSingleRow() {
		return true;
	}

}
