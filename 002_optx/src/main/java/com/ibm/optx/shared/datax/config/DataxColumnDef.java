/*
 * A column of a Datax table, carrying a name, a data type and an optional length, plus a position
 * that the owning table assigns through complete. It writes its SQL column definition through a
 * DataxSQLHelper and maps its data type to a Java class.
 */
package com.ibm.optx.shared.datax.config;

import com.ibm.optx.shared.datax.config.xsdgen.ColumnDef;
import com.ibm.optx.shared.datax.config.xsdgen.DataType;
import com.ibm.optx.shared.datax.sql.DataxSQLHelper;
import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;
import com.ibm.optx.shared.utils.IndentedTextBuilder;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import javax.xml.bind.annotation.XmlTransient;

public class DataxColumnDef extends ColumnDef {

	/**
	 * Stays -1 until the owning table calls complete.
	 */
	@XmlTransient
	int colIndex = -1;
	
	public DataxColumnDef() {
		
	}

	public DataxColumnDef(String name, DataType type) {
		this.setName(name);
		this.setType(type);		
	}

	/**
	 * Called by the owning table to record the column's position. getIndex and the ordering of
	 * column mappings depend on this value.
	 */
	protected void complete(DataxTableDef owner, int colIndex) {
		this.colIndex = colIndex;
	}

	public DataxColumnDef(String name, DataType type, int length) {
		this.setName(name);
		this.setType(type);
		this.setLength(length);
	}
	
	public void write(IndentedTextBuilder builder, DataxSQLHelper sqlHelper) {
		assert(name != null);
		assert(type != null);
		
		sqlHelper.write(builder, name, this.getType(), this.getLength());
	}
	
	public DataxDataType getDataxType() throws DataxException{
		return DataxDataType.getType(this.getType());
	}
	
	/**
	 * Only a column named exactly DATAX_JOB_ID counts as the job id column.
	 */
	public boolean isJobId() {
		return "DATAX_JOB_ID".equals(this.getName());
	}
	
	/**
	 * Primitive classes are returned for the boolean, numeric and char types, and AUTOINCRKEY maps
	 * to long just like LONG. Any other type value throws an unchecked exception.
	 */
	public Class<?> getJavaType() {
		switch(type) {
		case BOOLEAN :
			return boolean.class;
		case INTEGER :
			return int.class;
		case LONG :
			return long.class;
		case FLOAT :
			return float.class;
		case DOUBLE :
			return double.class;
		case CHAR :
			return char.class;
		case STRING :
			return String.class;
		case DATE:
			return Date.class;
		case TIME:
			return Time.class;
		case TIMESTAMP:
			return Timestamp.class;
		case AUTOINCRKEY:
			return long.class;
		default:
			throw DataxMessage.CreateDataxRunTimeException("com.ibm.optx.shared.datax.exception.config.internal",  "unknown java type for " + type ); 
		}
	}
	
	public int getIndex() {
		return this.colIndex;
	}	
	
}
