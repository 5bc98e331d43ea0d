/*
 * Holds the configured data tables of one database schema, together with five built-in tables for
 * jobs, requests, parameters, datasets and dataset items, and renders SQL scripts that create,
 * drop or clear all of them. complete registers every listed table in a name map and rejects any
 * configuration that redefines a built-in table name. Each write method fills an
 * IndentedTextBuilder with the configured tables first and the built-in tables after, then writes
 * and flushes the whole text to the caller's Writer.
 */
package com.ibm.optx.shared.datax.config;

import com.ibm.optx.shared.datax.DataxDataset;
import com.ibm.optx.shared.datax.DataxJobImpl;
import com.ibm.optx.shared.datax.DataxJobRequest;
import com.ibm.optx.shared.datax.DataxParameterSet;
import com.ibm.optx.shared.datax.config.xsdgen.Schema;
import com.ibm.optx.shared.datax.sql.DataxSQLHelper;
import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;
import com.ibm.optx.shared.utils.IndentedTextBuilder;

import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlTransient;

public class DataxSchema extends Schema {

	/**
	 * Name index over the tables, filled by complete and addTable; getTable(String) returns null
	 * for a loaded table until one of them has registered it.
	 */
	@XmlTransient	
	Map<String, DataxTableDef> dataxMap = new HashMap<String, DataxTableDef>();
	
	/**
	 * The built-in definitions are built when the instance is constructed and are never added to
	 * the tables list, so complete does not see them and only the write methods use them.
	 */
	@XmlTransient
	DataxTableDef jobTable = DataxJobImpl.initSchema();
	
	@XmlTransient
	DataxTableDef requestTable = DataxJobRequest.initSchema();
	
	@XmlTransient
	DataxTableDef paramTable = DataxParameterSet.initSchema();
	
	@XmlTransient
	DataxTableDef datasetTable = DataxDataset.initMainSchema();

	@XmlTransient
	DataxTableDef datasetItemTable = DataxDataset.initItemsSchema();
	
	public void complete(int level)
		throws DataxException
	{
		// Only levels above 1 complete each table, but every level registers it; tables sharing a
		// name overwrite each other in the map, and the later one wins.
		for ( DataxTableDef table : getTables() )
		{
			if ( level > 1 ) table.complete();
			dataxMap.put(table.getName(),table);
		}
		// The reserved-name checks run after all tables are registered, so on failure the map
		// already holds the offending entry.
		if ( dataxMap.get("DATAX_JOB") != null)
		{
			throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal",
					 "Table DATAX_JOB should not be defined in Datax configuration.");
			
		}
		if ( dataxMap.get("DATAX_JOB_REQUEST") != null)
		{
			throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal",
					 "Table DATAX_JOB_REQUEST should not be defined in Datax configuration.");
			
		}
		if ( dataxMap.get("DATAX_JOB_PARAMS") != null)
		{
			throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal",
					 "Table DATAX_JOB_PARAMS should not be defined in input configuration.");
			
		}
		if ( dataxMap.get("DATAX_DATASET") != null)
		{
			throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal",
					"Table DATAX_DATASET should not be defined in input configuration.");
			
		}
		if ( dataxMap.get("DATAX_DATASET_ITEM") != null)
		{
			throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal",
					"Table DATAX_DATASET_ITEM should not be defined in input configuration.");
			
		}
	}
	
	public String getName()
	{
		return name;
	}
	public List<DataxTableDef> getTables()
	{
		// Views the inherited list without copying, so callers read and change the same list; each
		// element must be a DataxTableDef for loops over it to succeed.
		return (List<DataxTableDef>) (List<?>) getTable();
	}
	
	public void addTable(DataxTableDef table)
	{
		// Registers the table in both the map and the list, so it can be found by name before
		// complete runs.
		dataxMap.put(table.getName(), table);
		getTable().add(table);
	}
	
	public DataxTableDef getTable(String name)
	{
		return dataxMap.get(name);
	}


	/**
	 * creates the SQL for this schema
	 */
	public void writeCreateSQL(final Writer writer, final DataxSQLHelper sqlHelper, final String tablespace)
			throws IOException {

		final IndentedTextBuilder buf = new IndentedTextBuilder();
		
		// The schema is created and made current first; the indent raised here is lowered again by
		// decrln after the last table.
		sqlHelper.createSchema(buf, name).incrln();
		sqlHelper.setCurrentSchema(buf, name).appendln();
		
		for (DataxTableDef table : getTables())
		{
			// Configured tables are indexed on DATAX_JOB_ID, the built-in job table gets no index
			// (null), and each other built-in table is indexed on its own key column.
			table.writeCreateSQL(buf, name, sqlHelper, DataxTableDef.JOB_ID, tablespace);
		}
		jobTable.writeCreateSQL(buf,name, sqlHelper, null, tablespace);
		requestTable.writeCreateSQL(buf,name, sqlHelper, "JOB_ID", tablespace);
		paramTable.writeCreateSQL(buf,name, sqlHelper, "JOB_ID", tablespace);
		datasetTable.writeCreateSQL(buf,name, sqlHelper, "NAME", tablespace);
		datasetItemTable.writeCreateSQL(buf,name, sqlHelper, "DATASET", tablespace);
		
		buf.decrln();

	
		writer.write(buf.toString());
		writer.flush();
	}


	public void writeDropSQL(final Writer writer, final DataxSQLHelper sqlHelper)
			throws IOException 
	{
		final IndentedTextBuilder buf = new IndentedTextBuilder();
	
		for (DataxTableDef table : getTables() )
		{	
			table.writeDropSQL(buf, name, sqlHelper, DataxTableDef.JOB_ID);
		}
		jobTable.writeDropSQL(buf,name, sqlHelper, null);
		requestTable.writeDropSQL(buf,name, sqlHelper, "JOB_ID");
		paramTable.writeDropSQL(buf,name, sqlHelper, "JOB_ID");
		datasetTable.writeDropSQL(buf,name, sqlHelper, "NAME");
		datasetItemTable.writeDropSQL(buf,name, sqlHelper, "DATASET");

		// The schema is dropped only after every table in it.
		sqlHelper.dropSchemaSQL(buf, name).appendln();
		
		writer.write(buf.toString());
		writer.flush();
	}

	public void writeClearTablesSQL(final Writer writer, final DataxSQLHelper sqlHelper)
			throws IOException 
	{
		final IndentedTextBuilder buf = new IndentedTextBuilder();
	
		for (DataxTableDef table : getTables() )
		{	
			// Clearing keeps the schema and table structures and emits one clear statement per
			// table.
			table.writeClearSQL(buf, name, sqlHelper);
		}
		jobTable.writeClearSQL(buf,name, sqlHelper);
		requestTable.writeClearSQL(buf,name, sqlHelper);
		paramTable.writeClearSQL(buf,name, sqlHelper);
		datasetTable.writeClearSQL(buf,name, sqlHelper);
		datasetItemTable.writeClearSQL(buf,name, sqlHelper);

		writer.write(buf.toString());
		writer.flush();
	}
}
