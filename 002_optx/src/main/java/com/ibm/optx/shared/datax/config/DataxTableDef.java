/*
 * Describes one data table: its columns, whether it is internal or derived, and how to render its
 * create, drop and clear SQL. complete makes DATAX_JOB_ID the first column, inserting it as an
 * INTEGER column when absent, then completes each column with its zero-based position.
 * buildDefaultMapping builds and caches a derived mapping for requests that have no explicit one.
 */
package com.ibm.optx.shared.datax.config;

import com.ibm.optx.shared.datax.config.xsdgen.DataType;
import com.ibm.optx.shared.datax.config.xsdgen.MappingContext;
import com.ibm.optx.shared.datax.config.xsdgen.TableDef;
import com.ibm.optx.shared.datax.sql.DataxSQLHelper;
import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;
import com.ibm.optx.shared.utils.IndentedTextBuilder;

import java.util.List;

import javax.xml.bind.annotation.XmlTransient;

public class DataxTableDef extends TableDef 
{
	static final String DEFAULT_MAPPING_SUF ="__DefaultDataxMapping__";
	public static final String JOB_ID        ="DATAX_JOB_ID";
	
	@XmlTransient
	boolean internal = false;
	
	@XmlTransient
	boolean derived;
	
	@XmlTransient
	DataxMappingDef defaultMapping;
	
	public DataxTableDef()
	{
		super();
	}
	public DataxTableDef(String name, boolean derived)
	{
		super();
		this.derived = derived;
		setName(name);
	}
	
	public boolean isDerived()
	{
		return derived;
	}
	
	
	protected void complete()
		throws DataxException
	{	
		// getColumnIndex counts from 1, so 1 means first; a table whose DATAX_JOB_ID sits at
		// position 3 fails here, while a table without it gets the column prepended.
		int idx = getColumnIndex(JOB_ID);
		if ( idx < 0 )
		{
			addJobIdColumn();
		}
		else if ( idx != 1)
		{
			throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal",
					 "Column " +  DataxTableDef.JOB_ID  +  " should be first column in datax table " + getName() );
			
		}
		// Positions passed on are zero-based and, after any insert above, give the job id column
		// position 0.
		int iCol = 0;
		for ( DataxColumnDef col : getColumns())
		{
			col.complete(this, iCol++ );
		}
	}
	

	
	public boolean isInternal() {
		return internal;
	}
	public void setInternal() {
		this.internal = true;
	}
	
	public List<DataxColumnDef> getColumns()
	{
		return (List<DataxColumnDef>) (List<?>) getColumn();
	}
	
	public DataxColumnDef getColumn(String colName)
	{
		for (DataxColumnDef col : getColumns() )
		{
			// Returns the first column whose name matches exactly; a null colName throws
			// NullPointerException.
			if ( colName.equals(col.getName()) )
			{
				return col;
			}
		}
		return null;
	}
	
	public void addColumn(DataxColumnDef column)
	{
		getColumn().add(column);
	}
	
	/**
	 * writes out the column definition for an SQL create table statement.
	 */
	public void writeCreateSQL(final IndentedTextBuilder sql, final String schemaName, final DataxSQLHelper sqlHelper, final String indexColumn, final String tablespace)
	{
		sqlHelper.startCreateSQL(sql);
		// The create statement uses the bare table name, while drop and clear qualify it with
		// schemaName.
		final String tabName = name;
		
		sql.append(sqlHelper.getCreateTable(0)).append(tabName).append(" (");
		boolean first = true;
		for (DataxColumnDef col : getColumns())
		{	
			if (first)
				first = false;
			else
				sql.append(", ");
			col.write(sql, sqlHelper);
		}
		sql.append(")");
		// A tablespace clause is emitted only for a non-blank value; null, empty or spaces-only
		// values omit it.
		if (tablespace != null
				&& !tablespace.trim().isEmpty())
		{
			sql.append(sqlHelper.getCreateTable(1));
			sql.append(tablespace);
		}
		sql.appendln(";");
		
		if ( indexColumn != null )
		{
			sqlHelper.appendCreateIndexSQL(sql, schemaName, name, indexColumn, true).appendln();
		}

		// Called even when indexColumn is null, in which case null is what the helper receives.
		sqlHelper.appendCreateAutoIncrementSQL(sql, schemaName,name, indexColumn).appendln();
	}
	
	public void writeDropSQL(final IndentedTextBuilder sql, final String schemaName, final DataxSQLHelper sqlHelper, final String indexColumn)
	{
		
		// Objects are dropped in the reverse of creation order: auto-increment first, then the
		// index, then the table.
		sqlHelper.getDropAutoIncrementSQL(sql, schemaName,name).appendln();
		
		if ( indexColumn != null )
		{
			sql.append(sqlHelper.getDropIndexSQL(schemaName, name, indexColumn, true)).appendln(";");
		}
		
		String qualifiedTable = schemaName + '.' + name;
		
		sql.append(sqlHelper.getDropTable()).append(qualifiedTable).appendln(';');
	}
	
	public void writeClearSQL(final IndentedTextBuilder sql, final String schemaName, final DataxSQLHelper sqlHelper)
	{
		String qualifiedTable = schemaName + '.' + name;
		sql.append(sqlHelper.getClearTable()).append(qualifiedTable).appendln(';');
	}
	
	public String getName() {
		return name;
	}
	

	public void addJobIdColumn()
	{
		DataxColumnDef cdef = new DataxColumnDef(JOB_ID, com.ibm.optx.shared.datax.config.xsdgen.DataType.INTEGER);
		// Position 0 puts the job id ahead of all existing columns.
		getColumn().add(0,cdef);
	}
	
	public int getColumnIndex(String name)
	{
		// Counting from 1, a match on the third column returns 3; no match returns -1.
		int idx = 1;
		for ( DataxColumnDef cdef : getColumns() )
		{
			if ( cdef.getName().equals(name) )
			{
				return idx;

			}
			idx++;
		}

		return -1;
	}
	
	protected DataxMappingDef buildDefaultMapping(DataxConfiguration conf, String worker, String workerTable, MappingContext context)
		throws DataxException
	{
		// The mapping is built once; later calls return the cached object whatever worker, worker
		// table or context they pass.
		if ( defaultMapping == null )
		{
			defaultMapping = new DataxMappingDef();
			defaultMapping.setDerived();
			defaultMapping.setMapDefault(true);
			defaultMapping.setWorker(worker);
			defaultMapping.setDataxTable(getName());
			// Without a worker table, the worker side uses this table's own name.
			defaultMapping.setWorkerTable( (workerTable != null) ? workerTable: getName());
			defaultMapping.setUse(context);
			defaultMapping.complete(conf,1,true);
		}
		return defaultMapping;
	}
	
	protected String getSetName()
	{
		// For a table named ORDERS this yields ORDERSDataxSet.
		return getName() + "DataxSet";
	}
}
