/*
 * Contract for mapping an ODM table name to a Datax table definition and for checking a mapping
 * against a configuration.
 */
package com.ibm.optx.shared.datax.config;

import com.ibm.optx.shared.datax.util.DataxException;

public interface DataModelMapper{
	DataxTableDef mapOdmTableToDatax (String odmTableName, DataxMappingDef cm);
	void check(DataxMappingDef dataxMapping, DataxConfiguration dataxConfig) throws DataxException;
	
}
