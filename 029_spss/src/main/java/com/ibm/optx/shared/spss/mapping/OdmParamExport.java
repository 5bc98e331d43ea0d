package com.ibm.optx.shared.spss.mapping;

import com.ibm.optx.shared.spss.mod.SpssModCommand;
import com.ibm.optx.shared.spss.mod.SpssModJob;
import com.ibm.optx.shared.spss.util.SpssModException;
import com.ibm.optx.shared.utils.MessageHandler;
import com.ibm.optx.shared.utils.format.BooleanIntFormat;
import com.ibm.optx.shared.utils.format.Format;

import ilog.odm.datasvc.IloColumn;
import ilog.odm.datasvc.IloDataType;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloTable;

import java.io.Serializable;
import java.util.logging.Logger;

/**
 * Export to SPSS stream input from an ODM entity that is a single row table: a parameter
 */
public class OdmParamExport extends StreamParamMapping
{
	/**
	 * Sentinel for a column index not yet looked up; -1 and other negatives from the schema mean
	 * the column is missing.
	 */
	private static final int TO_BE_COMPUTED = -2;
	private String tableName;
	private String columnName;
	private int columnIndex = TO_BE_COMPUTED;
	private ConverterDef converterDef;
	private Format converter;


	public String getOdmTableName() {
		return tableName;
	}
	public void setOdmTableName(String tableName) {
		this.tableName = tableName;
	}
	public String getOdmColumnName() 
	{
		return columnName;
	}
	public void setOdmColumnName(String columnName)
	{
		this.columnName = columnName;
	}
	
	public void setConverter(String clz, String pat)
	{
		converterDef = new ConverterDef(clz, pat);
	}
	
	/**
	 * Initialize the user defined converter if needed
	 * and return its validity 
	 */
	public boolean checkCustomConverter(Logger logger)
	{
		if (this.converterDef != null)
			return converterDef.checkConverter(logger);
		return true;
	}
	
	/**
	 * Throws NullPointerException when no custom converter was set.
	 */
	public Format getCustomConverter()
	{
		return converterDef.getConverter();
	}

	
	
	/**
	 * The index from the first table seen is cached and reused on later calls.
	 */
	private int getColumnIndex(IloTable odmTable)
	{
		if (columnIndex == TO_BE_COMPUTED)
			columnIndex = odmTable.getTableSchema().getColumnIndex(columnName);
		return columnIndex;
	}
	
	/**
	 * Convert the value of a column from ILOG's to SPSS in a ODM table with a single line
	 * 
	 * @param job
	 * @return true if the export is successfull. Withdraw quietly if
	 * 		the value is not assigned.
	 */
	public boolean exportData(SpssModJob job)
	{
		IloScenario scenario = job.getScenario();
		SpssModCommand cmd = job.getCommand();
		Logger logger = job.getLogger();
		
		assert(tableName != null);
		assert(columnName != null);
		
		// Find the ODM table
		IloTable odmTable = scenario.getTable(tableName);
		if (odmTable == null)
		{
			logger.severe(MessageHandler.getLocalizedText("optx.shared.spss.mod.UndefinedOdmTable", 
					new Object[]{tableName}));
			return false;
		}
		
		// check that the ODM table is a parameter table
		if ( ! odmTable.getTableSchema().isSingleRow())
		{
			logger.severe(MessageHandler.getLocalizedText("optx.shared.spss.mod.NotOdmParameterTable", 
					new Object[]{tableName}));
			return false;
		}
		
		// Find the column in the table schema
		int pindex = getColumnIndex(odmTable);
		if (pindex < 0)
		{
			logger.severe(MessageHandler.getLocalizedText("optx.shared.spss.mod.UndefinedOdmColumn", 
					new Object[]{tableName, columnName}));
			return false;
		}
		
		// get the only row if any
		java.util.Iterator rowIt = odmTable.getRows().iterator();
		IloRow row = rowIt.hasNext() ? (IloRow)rowIt.next() : null;
		if (row == null)
			return true;
		
		// Retrieve the value and convert it
		Serializable val = row.getValue(pindex);
		if (val == null)
		{
			logger.warning(MessageHandler.getLocalizedText("optx.shared.spss.mod.UndefinedOdmValue", 
					new Object[]{tableName, columnName, "" + 1}));
			return true;
		}
		IloColumn col = odmTable.getTableSchema().getColumnAtIndex(pindex);
		IloDataType odmType = col.getDataType();
		// initialize the converter if needed
		if (converter == null && ! initConverter(odmType, logger))
			return false;

		// Set the value in the stream
		cmd.setParameter(getStreamParamName(), converter.format(val, logger));
		return true;
	}


	/**
	 * A custom converter takes precedence; otherwise booleans use BooleanIntFormat and other types
	 * use the CSV base converters.
	 */
	boolean initConverter(IloDataType odmType, Logger logger)
	{
		if (converterDef != null)
		{
			if (!converterDef.checkConverter(logger))
				return false;
			converter = converterDef.getConverter();
		}
		else
		{
			// If value is a boolean value convert to 1/0
			if (odmType == IloDataType.BOOLEAN)
			{
				converter = new BooleanIntFormat();
			}
			else
			{
				try
				{
					converter = CsvBasedMapping.getBaseConverter(odmType);
				} catch (SpssModException e)
				{
					logger.severe(e.getMessage());
					return false;
				}
			}
		}
		return converter != null;
	}


}
