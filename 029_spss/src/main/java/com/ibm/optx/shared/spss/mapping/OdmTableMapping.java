package com.ibm.optx.shared.spss.mapping;

import com.ibm.optx.shared.spss.mod.SpssModConstants;
import com.ibm.optx.shared.spss.util.SpssModException;
import com.ibm.optx.shared.utils.MessageHandler;
import com.ibm.optx.shared.utils.format.Format;

import ilog.odm.datasvc.IloDataType;
import ilog.odm.datasvc.IloRuntimeDataException;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloSchema;
import ilog.odm.datasvc.IloTable;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;

/** Base information for a mappping between one ODM table and one stream parameter
 */
public class OdmTableMapping extends CsvBasedMapping {
	
	/**
	 * Set by setOdmTableName; must be non-null before getOdmTable is called, as its assert
	 * requires.
	 */
	private String tableName;
	private List<OdmCsvColumn> columns = new LinkedList<OdmCsvColumn>();
	/**
	 * Filled once by getColumnDefToOdmIndices and then reused; left null after a failed lookup so
	 * the next call retries.
	 */
	private int[] defToOdmIndices;		// Map a column definition index to an ODM table index
	/**
	 * Indexed by ODM column index, not by definition index, so the array is sized from the largest
	 * mapped ODM index.
	 */
	private Format[] defConverters;
	private boolean hasNamedCsvCol = false;
	
	/**
	 * Compared by reference in isUnamedCsv, so only this exact instance marks an unnamed column;
	 * an equal string read from a file does not.
	 */
	private static final String CSV_UNNAMED = "<Unamed>";
	
	public String getOdmTableName() {
		return tableName;
	}
	
	public void setOdmTableName(String tableName) {
		this.tableName = tableName;
	}

	/**
	 * Columns keep insertion order; that order is the definition index used by defToOdmIndices and
	 * getIndexOfDef.
	 */
	public OdmCsvColumn addColumn(String odmName, String headerName) {
		if (headerName==null) {
			// CSV header name are optional: create faked one
			headerName = CSV_UNNAMED;
		} else {
			// One named header is enough to switch getCsvToOdmIndices to header-based matching for
			// the whole table.
			hasNamedCsvCol = true;
		}
		OdmCsvColumn col = new OdmCsvColumn(odmName, headerName);
		columns.add(col);
		return col;
	}
	
	/** Returns true if any CSV column is named. */
	public boolean hasNamedCsvCol() {
		return hasNamedCsvCol;
	}
	
	/** Return the list of columns */
	public List<OdmCsvColumn> getColumns() {
		return columns;
	}
	
	
	
	/** Compute the array of ODM table indices for each CSV column.
	 * csvHeaders are null only when there are none or not available
	 */
	protected int[] getCsvToOdmIndices(IloTable odmTable, String[] csvHeaders, Logger logger) {
		// First get the mapping from the parameter definition to the ODM table
		if (getColumnDefToOdmIndices(odmTable.getTableSchema(), logger) == null) {
			// Problem already logged
			return null;
		}
		
		// Positional mode: CSV column i maps to definition i, so the CSV column order must match
		// the definition order.
		if (!hasHeader() || !hasNamedCsvCol()) {
			// when no CSV header, trust the use: there must be a single 1-to-1 defToOdmTable mapping
			// Ignore headerName of the definition.
			// Note: the same is true when header are present but not named at all.
			return defToOdmIndices;
		}
		
		// there are CSV headers:
		//  then to the same check using the headers
		if (!checkMappedColumns(csvHeaders, logger)) {
			return null;
		}
		
		// Build the correct list of indices
		int nbCols = csvHeaders.length;
		// One entry per CSV header, so CSV columns without a definition get -1 from
		// getMappedOdmIndex.
		int[] indices = new int[nbCols];
		for (int index = 0; index < nbCols; index++) {
			// get the corresponding ODM table column index for each CSV column
			indices[index] = getMappedOdmIndex(csvHeaders[index], logger);
		}
		return indices;
	}
	
	/** For named CSV columns: check that all columns of the parameter have the corresponding CSV columns. */
	private boolean checkMappedColumns(String[] csvHeaders, Logger logger) {
		boolean allFound=true;
		// Matching is exact and case-sensitive; a duplicated header name still counts as found.
		List<String> headers = Arrays.asList(csvHeaders);
		// Every definition is checked even after a miss, so all missing columns are logged in one
		// pass.
		for (OdmCsvColumn def: columns) {
			String csvName = def.getCsvColumn();
			if (!headers.contains(csvName)) {
				allFound = false;
				logger.severe(MessageHandler.getLocalizedText(SpssModConstants.CSV_MAPPING_ERROR, 
						new Object[] {tableName, csvName}));
			}
		}
			
		return allFound;
	}
	
	
	/** Get the index of a column definition from its corresponding CSV column name. */
	private int getIndexOfDef(String csvName) {
		// Locate the corresponding definition and get the index from it
		int index = 0;
		for (OdmCsvColumn def: columns) {
			// The first definition with this CSV name wins if two definitions share it.
			if (def.getCsvColumn().equals(csvName)) {
				return index;
			}
			index++;
		}
		return -1;
	}
	
	/** Get the ODM table index of a named CSV columns. */
	private int getMappedOdmIndex(String csvName, Logger logger) {
		int index = getIndexOfDef(csvName);
		// Holds for any index getIndexOfDef returns, since both sizes come from the same columns
		// list.
		assert (index<defToOdmIndices.length);
		if (index<0) {
			return -1;
		} else{
		return defToOdmIndices[index];
		}
	}
	
	/** Compute (once) the mapping from column definition index to ODM table index; null on error */
	protected int[] getColumnDefToOdmIndices(IloSchema odmSchema, Logger logger) {
		// The schema argument is ignored once cached, so a later call with a different schema gets
		// the first result.
		if (defToOdmIndices != null) {
			return defToOdmIndices;
		}
		boolean result = true;
		defToOdmIndices = new int[columns.size()];
		
		// Initialize the mapping from column definition index to ODM table index 
		int defIndex = 0;
		for (OdmCsvColumn def: columns) {
			// First get the class of each ODM columns
			String odmName = def.getOdmColumn();
			int index = odmSchema.getColumnIndex(odmName);
			// A missing column does not stop the loop; every undefined ODM column is logged before
			// the mapping is dropped.
			if (index < 0) {
				// Problem: log it, the mapping is cleared below
				logger.severe(MessageHandler.getLocalizedText(
						SpssModConstants.UNDEFINED_ODM_COLUMN, new Object[] {tableName, odmName}));
				result = false;
			} else {
				defToOdmIndices[defIndex] = index;
			}
			defIndex++;			// next definition -> next index
		}
		if (!result) {
			// Something went wrong, clear the mapping
			defToOdmIndices = null;
		}
		return defToOdmIndices;
	}
	
	/** Check that pre-requisites are fulfilled, i.e. the custom converters are valid */
	private boolean checkConverters(Logger logger) {
		// Every definition is checked even after a failure, so each bad converter gets its own log
		// entry.
		boolean isFull=true;
		for (OdmCsvColumn def: columns) {
			if (!def.checkCustomConverter(logger)) {
				isFull = false;
			}
		}
		return isFull;
	}
	
	public boolean isUnamedCsv(String colName) {
		// pointer comparison
		return colName==CSV_UNNAMED;
	}
	
	
	/** Array of converters, indexed by ODM table column index (required to access the value in row). */
	public Format[] getOdmConverters(IloSchema odmSchema, Logger logger) throws SpssModException
	{
		// Cached across calls like defToOdmIndices; the schema of the first successful call
		// decides the converter types.
		if (defConverters != null) {
			// done already
			return defConverters;
		}
		
		// Check first that we have all the necessary custom converters
		if (!checkConverters(logger)) {
			// Problem already logged
			return null;
		}
		
		// prepare storage
		int[] modIndices = getOdmToDefIndices(defToOdmIndices);
		// Sized as the largest mapped ODM index + 1; e.g. defToOdmIndices {3,0} gives length 4,
		// with slots 1 and 2 left null.
		defConverters = new Format[modIndices.length];
		
		// Get a converter from each definition, using the defToOdmIndices and ODM table schema
		//  to set the appropriate type, separators, etc ...
		for (int index=0; index< defToOdmIndices.length; index++) {
			Format converter = null;
			int oi = defToOdmIndices[index];
			// A custom converter on the definition takes precedence over the default chosen from
			// the column data type.
			if (oi>=0)
			{
				// Check first a custom converter, else build a default
				converter = columns.get(index).getCustomConverter();
				if (converter==null) {
					IloDataType valueType = odmSchema.getColumnAtIndex(oi).getDataType();
					converter = getBaseConverter(valueType);
				}
			}
			defConverters[oi] = converter;
		}
		return defConverters;
	}
	
	/** Reverse mapping from ODM table index to parameter index */
	private int[] getOdmToDefIndices(int[] defToOdm) {
		// Compute the max mapped ODM index: we than have the map size
		int maxInd = -1;
		for (int ai: defToOdm) {
			if (maxInd<ai) { maxInd=ai; }
		}
		
		// Initialize all indices to -1
		int[] odmToDef = new int[maxInd+1];
		Arrays.fill(odmToDef, -1);
		
		// Set the mapping backward
		for (int index=0; index< defToOdm.length; index++) {
			int oi = defToOdm[index];
			// ODM index 0 is never written back, so odmToDef[0] stays -1; only the array length is
			// used by getOdmConverters.
			if (oi>0) {
				odmToDef[oi] = index;
			}
		}
		
		return odmToDef;
	}
	
	IloTable getOdmTable(IloScenario odmScenario, Logger logger) {
		// Returns null when the scenario has no such table; callers must check for it.
		assert (tableName!=null);
		
		// locate the table in the scenario and get its schema
		IloTable table = null;
		try {
			table = odmScenario.getTable(tableName);
		} catch (IloRuntimeDataException exc) {
			// Table is not there at all or is not a parameter table
			logger.severe(MessageHandler.getLocalizedText(SpssModConstants.UNDEFINED_ODM_TABLE, 
					new Object[] {tableName}));
		}
		return table;
	}

}
