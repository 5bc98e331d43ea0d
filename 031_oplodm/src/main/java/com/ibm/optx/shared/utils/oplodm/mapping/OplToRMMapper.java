package com.ibm.optx.shared.utils.oplodm.mapping;

import ilog.concert.IloException;
import ilog.odm.dataproc.xml.datasources.IloHelper;
import ilog.odm.datasvc.IloSchema;
import ilog.odm.datasvc.IloTable;

/**
 * Base mapper from an OPL element to the Rule Manager table associated with
 * the current mapping definition.
 */
abstract class OplToRMMapper extends BaseMapper {

	public final static String COPYRIGHT_NOTICE = 
		"Copyright Sample Vendor 2005,2012";
	
	protected OplToRMMappingHandler.ElementGetter _getter;
	private IloTable _table;
	private IloSchema _schema;
	private final OplToRMMappingHandler _mappingHandler;

	public OplToRMMapper(final OplToRMMappingHandler handler) {
		super();
		_mappingHandler = handler;
	}
	
	void setGetter(final OplToRMMappingHandler.ElementGetter getter)
	{
		_getter = getter;
	}
	
	OplToRMMappingHandler.ElementGetter getGetter()
	{
		return _getter;
	}

	
	/**
	 * Clears both cached lookups so the next getTable or getSchema looks them up again.
	 */
	@Override
	public void invalidate() {
		_schema=null;
		_table=null;
	}
	
	/*
	 * Returning null here means the table was not found. No error is thrown.
	 * The result is cached until invalidate() is called.
	 */
	public IloTable getTable() throws IloException {
		if (_table==null)
			_table=lookupTable(_mappingDef.getTableID());
		return _table;
	}
	/*
	 * Returning null here means the table schema was not found. No error is
	 * thrown. The result is cached until invalidate() is called.
	 */
	public IloSchema getSchema() {
		if (_schema==null)
			_schema=lookupSchema(_mappingDef.getTableID());
		return _schema;
	}	

	/*
	 * Returns the IloTable mapped to the given tblID. If the table is 
	 * not found then the method returns null
	 */
	private IloTable lookupTable(final String tblID){
		final IloSchema schema = lookupSchema(tblID);
		// Returns null when there is no schema, no table container, or no table for the schema id.
		return schema !=null && _mappingHandler.getTableContainer() !=null ? 
				_mappingHandler.getTableContainer().getTable(schema.getId()): null;
	}
	
	private IloSchema lookupSchema(final String tblID){
		IloSchema schema=_mappingHandler.getSchemaProvider()==null ? null : _mappingHandler.getSchemaProvider().getTableSchema(tblID);
		if (schema==null && _mappingHandler.getSchemaProvider()!=null){
			schema=_mappingHandler.getSchemaProvider().getTableSchema(IloHelper.makeFullAppId(_mappingHandler.getSchemaProvider(), tblID));
		}
		return schema;
	}
		
	
}
