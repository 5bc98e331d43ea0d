/*
 * Exports one cell of an ODM single-row (parameter) table as a command parameter value for the
 * SPSS job. The table is looked up by name on each run, while the column index and the converter
 * are resolved on first use and then cached on the instance. The converter is the custom
 * ConverterDef when one is set, BooleanIntFormat for booleans, and otherwise CsvBasedMapping's
 * base converter for the column type.
 */
package com.ibm.optx.shared.spss.mapping;

import com.ibm.optx.shared.spss.mod.SpssModCommand;
import com.ibm.optx.shared.spss.mod.SpssModJob;
import com.ibm.optx.shared.spss.util.SpssModException;
import com.ibm.optx.shared.utils.MessageHandler;
import com.ibm.optx.shared.utils.format.BooleanIntFormat;
import com.ibm.optx.shared.utils.format.Format;

import ilog.odm.datasvc.IloDataType;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloTable;

import java.io.Serializable;
import java.util.Iterator;
import java.util.logging.Logger;

public class OdmParamExport extends StreamParamMapping {

	/**
	 * Marks an index that has not been looked up yet. After the first lookup its result is cached,
	 * including a negative one for an unknown column.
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

	public String getOdmColumnName() {
		return columnName;
	}

	public void setOdmColumnName(String columnName) {
		this.columnName = columnName;
	}

	public void setConverter(String className, String pattern) {
		converterDef = new ConverterDef(className, pattern);
	}
	
	public boolean checkCustomConverter(Logger logger) {
		if (converterDef != null) {
			return converterDef.checkConverter(logger);
		}
		return true; // no checking to do
	}
	
	/**
	 * Meaningful only after setConverter has been called and the definition has been checked.
	 */
	public Format getCustomConverter() {
		return converterDef.getConverter();
	}
	
	private int getColumnIndex(IloTable odmTable) {
		// Resolved against the first table passed in, so later calls assume the same schema.
		if (columnIndex == TO_BE_COMPUTED) {
			columnIndex = odmTable.getTableSchema().getColumnIndex(columnName);
		}
		return columnIndex;
	}

	public boolean exportData(SpssModJob job) {

		IloScenario scenario = job.getScenario();
		SpssModCommand command = job.getCommand();
		Logger logger = job.getLogger();

		assert (tableName != null);
		assert (columnName != null);

		// get ODM table
		IloTable odmTable = scenario.getTable(tableName);
		if (odmTable == null) {
			logger.severe(MessageHandler.getLocalizedText(
					"optx.shared.spss.mod.UndefinedOdmTable", tableName));
			return false;
		}
		// check it is a single row (parameter) table 
		if (!odmTable.getTableSchema().isSingleRow()) {
			logger.severe(MessageHandler
					.getLocalizedText(
							"optx.shared.spss.mod.NotOdmParameterTable",
							tableName));
			return false;

		}
		// check column exists
		int iColumn = getColumnIndex(odmTable);
		if (iColumn < 0) {
			logger
					.severe(MessageHandler.getLocalizedText(
							"optx.shared.spss.mod.UndefinedOdmColumn",
							tableName, columnName));
			return false;
		}

		// check at least one value
		Iterator rows = odmTable.getRows().iterator();
		// Only the first row is read. An empty table returns true without setting the parameter.
		IloRow row = rows.hasNext() ? (IloRow) rows.next() : null;
		if (row != null) {
			Serializable value = (Serializable) row.getValue(iColumn);
			// A null cell is only warned about; the parameter stays unset and the export still
			// succeeds.
			if (value != null) {
				IloDataType dataType = odmTable.getTableSchema()
						.getColumnAtIndex(iColumn).getDataType();
				// compute converter
				if (converter == null) {
					if (!initConverter(dataType, logger)) {
						return false;
					}
				}
				// convert to csv format
				String csv = converter.format(value, logger);
				// put value in command line
				command.setParameter(getStreamParamName(), csv);
			} else {
				logger
						.warning(MessageHandler
								.getLocalizedText(
										"optx.shared.spss.mod.UndefinedOdmValue",
										tableName, columnName, "1"));
			}
		}
		return true;
	}

	/**
	 * Fails when the custom converter does not pass its check or when the type has no base
	 * converter. Booleans use BooleanIntFormat rather than CsvBasedMapping's boolean converter.
	 */
	boolean initConverter(IloDataType dataType, Logger logger) {
		if (converterDef != null) {
			// has a custom converter
			if (!converterDef.checkConverter(logger)) {
				return false;
			}
			converter = converterDef.getConverter();
		} else if (dataType == IloDataType.BOOLEAN) {
			// default boolean converter
			converter = new BooleanIntFormat();
		} else {
			// default converter base on ODM type
			try {
				converter = CsvBasedMapping.getBaseConverter(dataType);
			} catch (SpssModException e) {
				logger.severe(e.getMessage());
				return false;
			}
		}
		return converter != null;
	}

	

	
}
