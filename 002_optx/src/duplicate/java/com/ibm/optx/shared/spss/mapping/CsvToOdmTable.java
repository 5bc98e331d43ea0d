/*
 * Sends the path of a CSV file to an SPSS command before the run, then reads that file back into
 * an ODM scenario table afterwards. importResult resolves the table and its column mapping, can
 * empty the table first, and maps each CSV line through csvToOdmIndices and per-column converters
 * into rows. With clearTable off, each line is matched by primary key and the existing row is
 * updated in place; otherwise every line adds a new row. Lines are split with the inherited
 * separator, and "-" cells become null.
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
import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.Logger;

public class CsvToOdmTable extends OdmTableMapping {

	/**
	 * Default true: existing rows are dropped before import, and no key lookup is done.
	 */
	boolean clearTable = true;
	/**
	 * When false, a CSV file that does not exist counts as a successful import.
	 */
	boolean requireCsv = false;

	public boolean doClearTable() {
		return clearTable;
	}

	public void setClearTable(boolean clearTable) {
		this.clearTable = clearTable;
	}

	public boolean doRequireCsv() {
		return requireCsv;
	}

	public void setRequireCsv(boolean requireCsv) {
		this.requireCsv = requireCsv;
	}

	public boolean setStreamParam(SpssModJob job) {
		SpssModCommand command = job.getCommand();

		// With no file for this parameter name the method returns false, which makes
		// MappingDef.exportData report failure.
		File file = job.getCsvFile(getStreamParamName(), false);
		if (file == null) {
			return false;
		}
		command.setParameter(getStreamParamName(), SpssModCommand
				.wrapArg(file.getAbsolutePath()));
		return true;
	}

	public boolean importResult(SpssModJob job) {

		IloScenario scenario = job.getScenario();
		job.getCommand();
		Logger logger = job.getLogger();

		IloTable odmTable = getOdmTable(scenario, logger);
		if (odmTable == null) {
			return false;
		}
		// Rows are removed before the mapping and the file are checked, so a false result further
		// down leaves the table already emptied.
		if (doClearTable()) {
			odmTable.removeAllRows();
		}
		int[] columnDefToOdmIndices = getColumnDefToOdmIndices(odmTable
				.getTableSchema(), logger);
		if (columnDefToOdmIndices == null) {
			return false;
		}

		File csvFile = job.getCsvFile(getStreamParamName(), false);
		if (csvFile == null) {
			return false;
		}
		// A missing file with requireCsv set falls through to job.getReader, which then decides
		// the outcome.
		if (!csvFile.exists()) {
			if (!requireCsv) {
				return true;
			}
		}
		Reader reader = job.getReader(csvFile);
		if (reader == null) {
			return false;
		}
		LineNumberReader lineReader = new LineNumberReader(reader);
		String[] line = null;
		String csvName = csvFile.getAbsolutePath();

		int[] csvToOdmIndices = null;
		int[] odmKeyCsvIndices = null;
		try {
			// The header line is read with no array, so its token count fixes the line width; its
			// names are then matched to ODM columns by getCsvToOdmIndices.
			if (hasHeader()) {
				if (csvToOdmIndices == null) {
					line = getNextLine(lineReader, null, csvName, logger);
					if (line == null) {
						logger.severe(MessageHandler.getLocalizedText(
								"optx.shared.spss.mod.MissingCsvHeader",
								csvName));
						reader.close();
						return false;
					}
					csvToOdmIndices = getCsvToOdmIndices(odmTable, line, logger);
				} else {
					lineReader.readLine();
				}
			} else if (csvToOdmIndices == null) {
				// Without a header, CSV columns are taken in the order of the column definitions,
				// and the line array is pre-sized to that count.
				csvToOdmIndices = columnDefToOdmIndices;
				line = new String[csvToOdmIndices.length];
			}

			// The primary key columns must all appear in the CSV only when rows are updated in
			// place.
			if (!clearTable) {
				// search the key columns in csv file
				odmKeyCsvIndices = getKeyCsvIndices(odmTable.getTableSchema(),
						csvToOdmIndices);
				if (odmKeyCsvIndices == null) {
					logger
							.severe(MessageHandler
									.getLocalizedText(
											"optx.shared.spss.mod.MissingImportOdmKeyMapping",
											odmTable.getId()));
					return false;
				}
			}
			// Converters are indexed by ODM column index, not by CSV position.
			Format[] converters = getOdmConverters(odmTable.getTableSchema(),
					logger);
			if (converters == null) {
				return false;
			}

			// getNextLine refills the same array for every line, so a line with fewer tokens than
			// the width leaves its last cells holding the previous line's values.
			while ((line = getNextLine(lineReader, line, csvName, logger)) != null) {
				IloRow odmRow = null;
				boolean newRow = false;

				if (!clearTable) {
					IloRowKey odmKey = makeKey(odmTable, line,
							odmKeyCsvIndices, csvToOdmIndices, converters,
							logger);
					// A row with the same key is updated in place; if none matches, a new row is
					// made below.
					odmRow = odmTable.getRowAtKey(odmKey);
				}
				if (odmRow == null) {
					odmRow = odmTable.makeNewRow();
					newRow = true;
				}

				for (int csvIndex = 0; csvIndex < csvToOdmIndices.length; csvIndex++) {
					int odmIndex = csvToOdmIndices[csvIndex];
					// A negative index marks a CSV column that has no ODM column, so it is
					// skipped.
					if (odmIndex < 0) {
						continue;
					}
					// parse cell value
					Serializable cellValue = null;
					String textValue = NULL_VALUE.equals(line[csvIndex]) ? null : line[csvIndex];
					// For an INTEGER column, "42" becomes Integer 42 and "-" becomes null. A
					// column with no converter stores the raw string.
					if (converters[odmIndex] != null && textValue != null) {
						cellValue = converters[odmIndex].parseObject(textValue,
								job.getLogger());
					} else {
						cellValue = textValue;
					}
					// set value in row
					odmRow.setValue(odmIndex, cellValue);
				}

				// Matched rows already belong to the table; only rows made here are added.
				if (newRow) {
					odmTable.addRow(odmRow);
				}

			}
			reader.close();
			return true;
		} catch (IOException e) {
			logger.severe(MessageHandler.getLocalizedText(
					"optx.shared.spss.mod.ReadFileError", csvFile
							.getAbsolutePath(), e.getMessage()));
		} catch (SpssModException e) {
			logger.severe(e.getMessage());
		}
		return false;

	}

	/**
	 * Builds the key values in primary key order: it looks up each key column's CSV cell and
	 * converts it with that ODM column's converter.
	 */
	private IloRowKey makeKey(IloTable odmTable, String[] line,
			int[] odmKeyCsvIndices, int[] csvToOdmIndices,
			Format[] odmConverters, Logger logger) {
		assert (odmKeyCsvIndices != null);

		Serializable[] keyColumnValues = new Serializable[odmKeyCsvIndices.length];

		for (int k = 0; k < odmKeyCsvIndices.length; k++) {
			int iCsv = odmKeyCsvIndices[k];
			assert (iCsv >= 0);
			assert (iCsv < csvToOdmIndices.length);
			int iOdm = csvToOdmIndices[iCsv];
			assert (iOdm >= 0);
			Serializable value = null;
			String text = line[iCsv];
			if (text != null) {
				value = odmConverters[iOdm] == null ? text
						: odmConverters[iOdm].parseObject(text, logger);
			}
			keyColumnValues[k] = value;
		}

		return odmTable.makeRowKey(keyColumnValues);
	}

	/**
	 * Returns, for each primary key column, the CSV column that maps to its ODM column, or null as
	 * soon as one is missing.
	 */
	private int[] getKeyCsvIndices(IloSchema tableSchema, int[] csvToOdmIndices) {
		List<IloColumn> primaryKeyColumns = tableSchema.getPrimaryKeyColumns();
		int[] csvIndices = new int[primaryKeyColumns.size()];

		int nbIndices = 0;

		// With key columns at ODM indices 0 and 2 and csvToOdmIndices {2, -1, 0}, the result is
		// {2, 0}.
		for (IloColumn pkc : primaryKeyColumns) {
			int pkIndex = tableSchema.getColumnIndex(pkc.getId());
			int count = csvToOdmIndices.length;

			int i;
			for (i = 0; i < count; i++) {
				if (csvToOdmIndices[i] == pkIndex) {
					break;
				}
			}
			// If any key column has no CSV column, the whole result is null.
			if (i == count) {
				csvIndices = null;
				break;
			}
			csvIndices[nbIndices] = i;
			nbIndices++;
		}
		return csvIndices;
	}

	private String[] getNextLine(LineNumberReader reader, String[] line,
			String name, Logger logger) throws IOException {
		String aLine = reader.readLine();
		if (aLine == null) {
			return null;
		}
		// Returns null only at end of input. An empty line yields no tokens and so leaves the
		// reused array unchanged.
		StringTokenizer tokenizer = new StringTokenizer(aLine, getSeparator());
		String[] nextLine = line;
		if (nextLine == null) {
			// When no array is given, the line read fixes the width; every later line is filled
			// into an array of that size.
			nextLine = new String[tokenizer.countTokens()];
		}
		int count = nextLine.length;
		int nbTokens = tokenizer.countTokens();
		// Extra tokens beyond the width are dropped, e.g. width 2 and "a,b,c" keeps "a" and "b".
		// The mismatch is logged only at finer level, with the line number and both counts.
		for (int i = 0; i < count && i < nbTokens; i++) {
			nextLine[i] = tokenizer.nextToken();
		}
		if (count != nbTokens) {
			logger.finer(MessageHandler.getLocalizedText(
					"optx.shared.spss.mod.CsvLineMistmach", name, Integer
							.valueOf(reader.getLineNumber()), Integer
							.valueOf(count), Integer.valueOf(nbTokens)));
		}
		return nextLine;
	}
	
}
