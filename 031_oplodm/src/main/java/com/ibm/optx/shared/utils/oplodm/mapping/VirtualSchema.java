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
 * This class build an ILO schema from the CPS information given at construction
 * time. It behaves like an unmodifiable schema and returns null when the object of
 * the schema is asked for. This is because it can only be used in conjunction with
 * the virtual row and virtual columns given in this package. As a consequence,
 * this class is never exposed and only serves as a best-effort implementation to
 * meet the ILO schema interface.
 *
 */
public class VirtualSchema implements IloSchema {

//----------------------------------------------------------------------------
// Properties
//----------------------------------------------------------------------------
	
	/**
	 * The columns in this schema, referenced by ID.
	 */
	private Map<String,Integer> columnIndexById = new HashMap<String,Integer>();
	private Map<Integer,IloColumn> columnByIndex = new HashMap<Integer,IloColumn>();
	
	/**
	 * Indexes run from 0 in list order and count only simple value mappers. With the same list,
	 * VirtualRow gets matching indexes through getColumnIndex. A duplicate column ID remaps the ID
	 * to the later index, and the earlier column stays reachable only by its index.
	 */
	public VirtualSchema(List<?> valueMappers) {
		int index=0;
		for (IloValueMapper vm : (List<IloValueMapper>)valueMappers) {
			if (vm instanceof IloSimpleValueMapper) {
				IloSimpleValueMapper svm = (IloSimpleValueMapper) vm;
				String columnID = svm.getColumnID();
				columnIndexById.put(columnID, index);
				columnByIndex.put(index, new VirtualColumn(svm));
				index++;
			}
		}
	}
	
//----------------------------------------------------------------------------
// Implementation of IloSchema
//----------------------------------------------------------------------------

	public IloColumn getColumn(String name) {
		int index = getColumnIndex(name);
		if (-1==index)
			return null;
		return getColumnAtIndex(index);
  }

	@Override
	public IloColumn getColumnAtIndex(int index) {
	  return columnByIndex.get(index);
  }

	@Override
	public int getColumnIndex(String name) {
		// An unknown name gives -1 rather than null, and getColumn checks for that -1.
		Integer num = columnIndexById.get(name);
		if (null==num)
			return -1;
		return num.intValue();
  }

	/**
	 * Column lists, keys, foreign keys, ID and catalog are not provided, and these methods return
	 * null or false.
	 */
	public List<IloColumn> getColumnsList() {
		return null;
	}

	@Override
	public IloForeignKey getForeignKey(String arg0) {
	  return null;
  }

	public Collection<IloForeignKey> getForeignKeys() {
	  return null;
  }

	@Override
	public String getId() {
	  return null;
  }

	public List<IloColumn> getPrimaryKeyColumns() {
	  return null;
  }

	public IloSchemaCatalog getSchemaCatalog() {
	  return null;
  }

	/**
	 * A virtual schema always describes a single row built from default values.
	 */
	@Override
	public boolean isSingleRow() {
	  return true;
  }

	public boolean isDerived() {
	  return false;
	}

	public boolean isPrimaryKeyColumn(String arg0) {
	  return false;
  }
}
