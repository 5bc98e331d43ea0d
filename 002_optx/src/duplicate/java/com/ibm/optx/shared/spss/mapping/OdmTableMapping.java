package com.ibm.optx.shared.spss.mapping;

import com.ibm.optx.shared.spss.util.SpssModException;
import com.ibm.optx.shared.utils.MessageHandler;
import com.ibm.optx.shared.utils.format.Format;

import ilog.odm.datasvc.IloRuntimeDataException;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloSchema;
import ilog.odm.datasvc.IloTable;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;

/**
 * defines a mapping for a table in ODM
 */
public class OdmTableMapping extends CsvBasedMapping {

	/**
	 * Marker stored for CSV columns given no name; isUnamedCsv compares by reference, so only this
	 * exact instance counts as unnamed.
	 */
	private static final String CSV_UNNAMED = "<Unamed>";

	private String tableName;
	private List<OdmCsvColumn> columns = new LinkedList<OdmCsvColumn>();
	private int[] defToOdmIndices; // means from column in definition
	private Format[] defConverters;
	private boolean hasNamedCsvCol = false;

	/**
	 * get ODM table name
	 * 
	 * @return ODM table name
	 */
	public String getOdmTableName() {
		return tableName;
	}

	/**
	 * set ODM table name
	 * 
	 * @param tableName
	 */
	public void setOdmTableName(String tableName) {
		this.tableName = tableName;
	}
	

	/**
	 * @param odmColumn the ODM column name
	 * @param csvColumn the CSV column name, null if unnamed
	 * @return the added column mapping
	 */
	public OdmCsvColumn addColumn(String odmColumn, String csvColumn) {
		if (csvColumn == null) {
			csvColumn = CSV_UNNAMED;
		} else {
			hasNamedCsvCol = true;
		}
		OdmCsvColumn column = new OdmCsvColumn(odmColumn, csvColumn);
		columns.add(column);
		return column;
	}

	/**
	 * True if at least one column name is provided
	 * @return
	 */
	public boolean hasNamedCsvCol()
	{
		return hasNamedCsvCol;
	}

	/**
	 * @return the column mappings
	 */
	public List<OdmCsvColumn> getColumns() {
		return columns;
	}

	/**
	 * @param table
	 * @param headers
	 * @return for each CSV column the ODM column index, or null on error
	 */
	protected int[] getCsvToOdmIndices(IloTable table, String[] headers, Logger logger) {
		// Computed first because getMappedOdmIndex reads defToOdmIndices; if any ODM column is
		// undefined the array stays null and null is returned at once.
		if (getColumnDefToOdmIndices(table.getTableSchema(), logger) == null) {
			return null;
		}
		// Headers are matched by name only when the file has a header row and at least one mapping
		// names its CSV column; otherwise CSV columns are taken in definition order.
		if (hasHeader() && hasNamedCsvCol()) {
			if (!checkMappedColumns(headers, logger)) {
				return null;
			}
			int length = headers.length;
			int[] indices = new int[length];
			// Headers with no mapping get -1, so the result has one entry per CSV column, for
			// example headers {a, x} with only a mapped give {odmIndex(a), -1}.
			for (int i = 0; i < length; i++) {
				indices[i] = getMappedOdmIndex(headers[i], logger);
			}
			return indices;
		}
		return defToOdmIndices;
	}

	/**
	 * @param headers
	 * @param logger
	 * @return true if every mapped CSV column is present in the headers
	 */
	private boolean checkMappedColumns(String[] headers, Logger logger) {
		List<String> headersList = Arrays.asList(headers);
		boolean res = true;
		for (OdmCsvColumn column : columns) {
			String csvColumn = column.getCsvColumn();
			// Every missing column is logged before returning, so all mapping errors show up in
			// one run.
			if (!headersList.contains(csvColumn)) {
				res = false;
				logger.severe(MessageHandler.getLocalizedText("optx.shared.spss.mod.CsvColMappingError", tableName, csvColumn));
			}
		}
		return res;
	}

	private boolean checkConverters(Logger logger) {
		boolean res = true;
		for (OdmCsvColumn column : columns) {
			if (!column.checkCustomConverter(logger))
			{
				res = false;
			}
		}
		return res;
	}

	/**
	 * @param csvColumn
	 * @return the index of the column definition, or -1
	 */
	private int getIndexOfDef(String csvColumn) {
		int index = 0 ;
		for (OdmCsvColumn column : columns) {
			// The first definition with that CSV name wins; with several unnamed columns they all
			// match the first one.
			if (column.getCsvColumn().equals(csvColumn)) {
				return index;
			}
			index++;
		}
		return -1;
	}

	/**
	 * @param csvColumn
	 * @return the mapped ODM column index, or -1
	 */
	private int getMappedOdmIndex(String csvColumn, Logger logger) {
		int indexOfDef = getIndexOfDef(csvColumn);
		assert (indexOfDef < defToOdmIndices.length);
		if (indexOfDef < 0) {
			return -1;
		}
		return defToOdmIndices[indexOfDef];
	}

	/**
	 * @param schema
	 * @param logger
	 * @return for each column definition the ODM column index, or null on error
	 */
	protected int[] getColumnDefToOdmIndices(IloSchema schema, Logger logger) {
		// Cached after the first successful call; a failed call resets to null, so the next call
		// checks the schema again.
		if (defToOdmIndices == null) {
			boolean res = true;
			defToOdmIndices = new int[columns.size()];
			int index = 0;
			// We need to ensure that columns exist
			for (OdmCsvColumn mapping : columns) {
				String odmColumn = mapping.getOdmColumn();
				int sysIndex = schema.getColumnIndex(odmColumn);
				if (sysIndex < 0) {
					logger.severe(MessageHandler.getLocalizedText("optx.shared.spss.mod.UndefinedOdmColumn", tableName, odmColumn));
					res = false;
				} else {
					defToOdmIndices[index] = sysIndex;
				}
				index++;
			}
			if (!res) {
				defToOdmIndices = null;
			}
		}
		return defToOdmIndices;
	}

	public boolean isUnamedCsv(String csvColumn) {
		// Reference comparison on purpose: a real CSV header spelled the same as the marker is
		// still a named column.
		return (csvColumn == CSV_UNNAMED);
	}

	/**
	 * for each ODM column get the optional custom converter
	 * 
	 * @param schema
	 * @param logger
	 * @return
	 * @throws SpssModException 
	 */
	public Format[] getOdmConverters(IloSchema schema, Logger logger) throws SpssModException {
		// Relies on defToOdmIndices already being built by getColumnDefToOdmIndices.
		if (defConverters == null) {
			if (!checkConverters(logger)) {
				return null;
			}
			// The array is sized by the highest ODM index used, so it is indexed by ODM column,
			// not by definition; for definition indices {3, 0} it has length 4.
			defConverters = new Format[getOdmToDefIndices(defToOdmIndices).length];
			for (int ii = 0; ii < defToOdmIndices.length; ii++) {
				Format conv = null;
				int odmIndex = defToOdmIndices[ii];
				if (odmIndex >= 0) {
					// A custom converter overrides the one derived from the ODM column data type.
					conv = columns.get(ii).getCustomConverter();
					if (conv == null) {
						int dataType = schema.getColumnAtIndex(odmIndex).getDataType();
						conv = getBaseConverter(dataType);
					}
				}
				// Indexed by ODM column, so two definitions mapped to the same ODM column leave
				// the later one's converter.
				defConverters[odmIndex] = conv;
			}
		}
		return defConverters;
	}

	private int[] getOdmToDefIndices(int defIndices[]) {
		// Starting at -1 gives an empty array when no definition maps to a column.
		int length = -1;
		for (int value : defIndices) {
			if (length < value) {
				length = value;
			}
		}
		int indices[] = new int[length + 1];
		// ODM columns no definition maps to keep -1.
		Arrays.fill(indices, -1);
		for (int ii = 0; ii < defIndices.length; ii++) {
			int odmIndex = defIndices[ii];
			if (odmIndex >= 0) {
				indices[odmIndex] = ii;
			}
		}
		return indices;
	}

	/**
	 * @param scenario
	 * @return the ODM table, or null if undefined
	 */
	IloTable getOdmTable(IloScenario scenario, Logger logger) {
		assert (tableName != null);
		IloTable table = null;
		try {
			// An unknown table shows up as IloRuntimeDataException; it is logged and null is
			// returned.
			table = scenario.getTable(tableName);
		} catch (IloRuntimeDataException e) {
			logger.severe(MessageHandler.getLocalizedText("optx.shared.spss.mod.UndefinedOdmTable", tableName));
		}
		return table;
	}

}
