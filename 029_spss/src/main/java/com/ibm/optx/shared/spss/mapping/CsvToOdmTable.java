/*
 * Loads a CSV file written by an SPSS stream into an ODM table. Before the stream runs,
 * setStreamParam puts the CSV file's absolute path into the stream command. Afterwards
 * importResult reads the file line by line, maps each CSV position to an ODM column index,
 * converts each field and stores it. By default the table is emptied first and every line becomes
 * a new row. With clearTable off, each line's primary key is looked up, so matching rows are
 * updated in place instead of duplicated.
 */
package com.ibm.optx.shared.spss.mapping;

import com.ibm.optx.shared.spss.mod.SpssModCommand;
import com.ibm.optx.shared.spss.mod.SpssModJob;
import com.ibm.optx.shared.spss.util.SpssModException;
import com.ibm.optx.shared.utils.MessageHandler;
import com.ibm.optx.shared.utils.format.Format;

import ilog.odm.datasvc.IloColumn;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloRowKey;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloSchema;
import ilog.odm.datasvc.IloTable;

import java.io.File;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.Reader;
import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.Logger;

public class CsvToOdmTable extends OdmTableMapping
{
	/**
	 * When false, no rows are removed and the CSV must carry every primary key column so rows can
	 * be matched.
	 */
	boolean clearTable = true;
	boolean requireCsv = false;
	
	public boolean doClearTable()
	{
		return clearTable;
	}
	public void setClearTable(boolean clearTable)
	{
		this.clearTable = clearTable;
	}
	public boolean doRequireCsv() {
		return requireCsv;
	}
	public void setRequireCsv(boolean requireCsv) {
		this.requireCsv = requireCsv;
	}

	public boolean setStreamParam(SpssModJob job)
	{
		SpssModCommand cmd = job.getCommand();
		File f = job.getCsvFile(getStreamParamName(), false);
		if (f == null)
			return false;
		cmd.setParameter(getStreamParamName(), 
				SpssModCommand.wrapArg(f.getAbsolutePath()));
		return true;
	}
	
	public boolean importResult(SpssModJob job)
	{
		IloScenario scenario = job.getScenario();
		job.getCommand();
		Logger logger = job.getLogger();
		
		// Locate the ODM table to fill
		IloTable odmTable = getOdmTable(scenario, logger);
		if (odmTable == null)
			return false;
		
		// Avoid data accumulation if requested
		if (doClearTable())
			odmTable.removeAllRows();
		
		int[] columnDefToOdmIndices = getColumnDefToOdmIndices(
				odmTable.getTableSchema(), logger);
		if (columnDefToOdmIndices == null)
			return false;
		
		File csv = job.getCsvFile(getStreamParamName(), false);
		if (csv == null)
			return false;

		// Does the file exists. Nothing to do if it's not 
		if ( ! csv.exists() && ! requireCsv)
			return true;
		
		Reader reader = job.getReader(csv);
		if (reader == null)
			return false;
		LineNumberReader csvReader = new LineNumberReader(reader);
		String[] values = null;
		String fpath = csv.getAbsolutePath();

		/*
		 * 1. Determine the mapping between csv columns and ODM columns
		 */
		int[] csvToOdmIndice = null;
		int[] keyCsvIndices = null;
		try
		{
			if (hasHeader())
			{
				if (csvToOdmIndice == null)
				{
					values = getNextLine(csvReader, values, fpath, logger);
					if (values == null)
					{
						logger.severe(MessageHandler.getLocalizedText(
								"optx.shared.spss.mod.MissingCsvHeader",
								new Object[] { fpath }));
						reader.close();
						return false;
					}
					// With a header, the header line sets the CSV to ODM mapping and fixes the
					// width of the values array that is reused for every data line.
					csvToOdmIndice = getCsvToOdmIndices(odmTable, values,
							logger);
				} 
				else
				{
					// skip the header
					csvReader.readLine();
				}
			} 
			else
			{
				if (csvToOdmIndice == null)
				{
					// Without a header, CSV columns are matched by position to the column
					// definitions, and the line width is the number of definitions.
					csvToOdmIndice = columnDefToOdmIndices;
					values = new String[csvToOdmIndice.length];
				}
			}
			if ( ! clearTable)
			{
				keyCsvIndices = getKeyCsvIndices(odmTable.getTableSchema(), csvToOdmIndice);
				if (keyCsvIndices == null)
				{
					logger.severe(MessageHandler.getLocalizedText("optx.shared.spss.mod.MissingImportOdmKeyMapping", 
							new Object[]{odmTable.getId()}));
					return false;
				}
			}
			
			/*
			 *  2. Create a converter for each column
			 */
			Format[] converters = getOdmConverters(odmTable.getTableSchema(), logger);
			if (converters == null)
				return false;

			/*
			 *  Process each value
			 */
			while ((values = getNextLine(csvReader, values, fpath, logger)) != null)
			{
				IloRow row = null;
				boolean is_new = false;
				
				// find existing rows if requested
				if ( ! clearTable)
				{
					// A null result is treated as no match, so a new row is created for this line.
					row = odmTable.getRowAtKey(makeKey(odmTable, values, keyCsvIndices, csvToOdmIndice, converters, logger));
				}
				if (row == null)
				{
					row = odmTable.makeNewRow();
					is_new = true;
				}
				
				// loop on all the fields of the row
				for (int csvIdx = 0; csvIdx < csvToOdmIndice.length; csvIdx++)
				{
					int odmIdx = csvToOdmIndice[csvIdx];
					if (odmIdx < 0) // column not mapped
						continue;
					// Convert the value from string to object
					String val = NULL_VALUE.equals(values[csvIdx]) ? null : values[csvIdx];
					Serializable objVal;
					if (val != null && converters[odmIdx] != null)
					{
						objVal = converters[odmIdx].parseObject(val, job.getLogger());
					}
					else
					{
						objVal = val;
					}

					row.setValue(odmIdx, objVal);
				}
				// Matched rows were changed in place, so only new rows are added.
				if (is_new)
					odmTable.addRow(row);
			}
			reader.close();
		} 
		catch (IOException e) 
		{
			logger.severe(MessageHandler.getLocalizedText("optx.shared.spss.mod.ReadFileError", 
					new Object[]{ csv.getAbsolutePath(), e.getMessage()}));
			return false;
		} 
		catch (SpssModException e)
		{
			logger.severe(e.getMessage());
			return false;
		}
		return true;
	}
	
    /**
     * Builds the lookup key from this line's fields in primary key order, converting each with the
     * same converter as the row fields; a null field leaves a null key element.
     */
    private IloRowKey makeKey(IloTable odmTable, String[] values, int[] keyCsvIndices, int[] csvToOdmIndice,
            Format[] converters, Logger logger)
    {
		// assume that ordering of the key values is done
		assert(keyCsvIndices != null);
		Serializable[] keyElems = new Serializable[keyCsvIndices.length];
		for (int j=0; j < keyCsvIndices.length; j++)
		{
			int csvIdx = keyCsvIndices[j];
			assert(csvIdx >= 0);
			assert(csvIdx < csvToOdmIndice.length);
			int odmIdx = csvToOdmIndice[csvIdx];
			assert(odmIdx >= 0);
			String val = values[csvIdx];
			Serializable objVal;
			if (val != null)
			{
				if (converters[odmIdx] == null)
				{
					objVal = val;		
				}
				else
				{
					objVal = converters[odmIdx].parseObject(val, logger);
				}
				keyElems[j] = objVal;
			}
		}
		IloRowKey ikey = odmTable.makeRowKey(keyElems);
		return ikey;
    }
	
	/**
	 * For each primary key column, finds the first CSV position mapped to it: key column 2 with
	 * mapping {0, -1, 2} gives {2}. Returns null as soon as one key column has no CSV position.
	 */
	private int[] getKeyCsvIndices(IloSchema schema, int[] csvToOdmIndice)
	{
		int[] res;
		List keyCols = schema.getPrimaryKeyColumns();
		res = new int[keyCols.size()];
		int idx = 0;
		for (Iterator keyIt = keyCols.iterator(); keyIt.hasNext();)
		{
			IloColumn col = (IloColumn) keyIt.next();
			int colIdx = schema.getColumnIndex(col.getId());
			int idx2;
			for (idx2 = 0; idx2 < csvToOdmIndice.length && csvToOdmIndice[idx2] != colIdx; idx2++)
			{
				// nothing here
			}
			if (idx2 == csvToOdmIndice.length)
			{
				// the key is missing in the CSV columns
				res = null;
				break;
			}
			res[idx++] = idx2;
		}
    	return res;
	}

	private String[] getNextLine(LineNumberReader csvReader, String[] values, 
			String fpath, Logger logger) 
	throws IOException
	{
		String line = csvReader.readLine();
		if (line == null)
			return null;
		
		// StringTokenizer treats each character of the separator as a delimiter and merges
		// consecutive delimiters, so an empty field yields no token.
		StringTokenizer toks = new StringTokenizer(line, getSeparator());
		// A passed-in array is refilled in place: tokens beyond its length are dropped, and slots
		// after the last token keep their earlier values. A 3-wide array and line a;b sets slots 0
		// and 1, leaves slot 2 unchanged and logs 3 versus 2 at finer level.
		String[] res = values != null ? values : new String[toks.countTokens()];
		
		int nrColumns = res.length;
		int nrValues = toks.countTokens();
		int j;
		for (j = 0; j < nrColumns && j < nrValues; j++)
		{
			res[j] = toks.nextToken();
		}
		if (nrColumns != nrValues)
		{
			logger.finer(MessageHandler.getLocalizedText("optx.shared.spss.mod.CsvLineMistmach", 
					new Object[]{fpath, csvReader.getLineNumber(), nrColumns, nrValues}));
		}
		return res;
	}
	

}
