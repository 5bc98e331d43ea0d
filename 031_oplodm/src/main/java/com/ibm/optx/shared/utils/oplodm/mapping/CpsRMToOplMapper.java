/*
 * Base for mappers that read relational tables into OPL; each mapper resolves its table on first
 * use and caches it until invalidate clears it.
 */
package com.ibm.optx.shared.utils.oplodm.mapping;

import ilog.odm.dataproc.xml.datasources.IloHelper;
import ilog.odm.datasvc.IloTable;
import ilog.oplodm.mapping.IloDataMappingException;

abstract class CpsRMToOplMapper extends BaseMapper {
	public static final String COPYRIGHT_NOTICE = "Copyright IBM Corporation 2005,2012"; //$NON-NLS-1$
	private IloTable _table;
	private final CpsRMToOplMappingHandler _mappingHandler;

	public CpsRMToOplMapper(CpsRMToOplMappingHandler mappingHandler) { 
		_mappingHandler = mappingHandler; 
	}
	
	public IloTable getTable() throws IloDataMappingException {
		if (_table == null) {
			// A "_virtual_" table ID means no stored table. A tuple mapper gets a single-row table
			// built from its value field mappers, a set mapper gets a new ordered virtual table,
			// and any other mapper shares its parent's table, so that parent must be a
			// CpsRMToOplMapper.
			if (_mappingDef.getTableID().equals("_virtual_")) { //$NON-NLS-1$
				if (this instanceof CpsRMToOplMappingHandler.IloTupleMapper) {
					_table = new VirtualOrderedSingleRowTable(((CpsRMToOplMappingHandler.IloTupleMapper) this)._valueFieldMappers);
				} else if (this instanceof CpsRMToOplMappingHandler.IloSetMapper) {
					_table = new VirtualOrderedTable();
				} else {
					_table = ((CpsRMToOplMapper) getParentMapper()).getTable();
				}
			} else {
				// A stored table is found by a full ID built from the provider's schema catalog; a
				// missing table raises MappingCannotFindTable.
				String tableID = IloHelper.makeFullAppId(_mappingHandler.getTableProvider().getSchemaCatalog(), _mappingDef.getTableID());
				_table = _mappingHandler.getTableProvider().getTable(tableID);
				if (_table == null)
					throw new IloDataMappingException("ilog.odm.datasvc.MappingCannotFindTable", new Object[] { tableID });
			}
		}
		return _table;
	}
	
	public CpsRMToOplMappingHandler getMappingHandler() {
		return _mappingHandler;
	}
	public void invalidate(){
		_table = null;
	}
}
