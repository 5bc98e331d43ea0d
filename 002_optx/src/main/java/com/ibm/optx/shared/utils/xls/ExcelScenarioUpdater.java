package com.ibm.optx.shared.utils.xls;

import ilog.odm.datasvc.IloColumn;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloTable;
import ilog.odm.datasvc.IloTemplateInstance;
import ilog.odm.scenario.data.IloColumnImpl;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;

/**
 * A subclass of the AbstractExcelScenarioUpdater to import Excel data, 
 * clearing the tables first unless the "clear" argument is false 
 *
 */
public class ExcelScenarioUpdater extends AbstractExcelScenarioUpdater {
	
	public ExcelScenarioUpdater(Properties prop) {
		super(prop);
	}

	//TODO: refine this method, source table model name may contain ":" for salts names eg: model:tableName
	
	/**
	 * @param tableName fully qualified name  (eg: input.tableName or app.tableName)
	 * @return the mapping Excel sheet name of the short table name (the name without its "input." or "app." prefix)
	 */
	@Override
	protected String getShortTableName(String tableName) {
		// Names without an "input." or "app." prefix pass null to the template lookup.
		String shortTableName = null;
		if (tableName.startsWith("input.")) {
			// replaceFirst takes a regex, so the dot matches any character; the startsWith check
			// keeps this to the literal prefix.
			shortTableName = tableName.replaceFirst("input.", "");
		} else if (tableName.startsWith("app.")) {
			shortTableName = tableName.replaceFirst("app.", "");
		}
		return excelContext.getExcelTemplateSheetName(shortTableName);
	}

	/**
	 * @param tableName fully qualified name  (eg: input.tableName)
	 * @return the mapping Excel sheet name. May be null in case no mapping exist
	 */
	@Override
	protected String tableNameToSheetName(String tableName) {
		String shortTableName = getTableNormalizedName(tableName);
		return  excelContext.getExcelTemplateSheetName(shortTableName);
	}

	private String getTableNormalizedName(String tableName) {
		String shortTableName = null;
		// Colons are turned into underscores before prefixes are stripped so the name can serve as
		// a property key.
		shortTableName = tableName.replace(":", "_"); // for salts model
		if (shortTableName.startsWith("input.")) {
			shortTableName = shortTableName.replaceFirst("input.", "");
		} else if (shortTableName.startsWith("app.")) {
			shortTableName = shortTableName.replaceFirst("app.", "");
		}
		return shortTableName;
	}

	/** 
	 * Find an existing mapping Excel sheet
	 * @param odmTableName fully qualified name  (eg: input.tableName)
	 * @return the Excel sheet corresponding to the tableName found in the provided Excel doc
	 */
	@Override
	protected String findMappedSheetName(String odmTableName, ExcelReader excelReader) {
		String sheetName = tableNameToSheetName(odmTableName);
		if (excelReader.getSheetNames().contains(sheetName)){
			return sheetName;
		} else {
			return null;
		}
	}

	/** 
	 * Find an existing default Excel sheet.
	 * By default we use the user friendly name of the table 
	 * @param odmTableName fully qualified name  (eg: input.tableName)
	 * @return the Excel sheet corresponding to the tableName found in the provided Excel doc
	 */
	private String findDefaultSheetName(String odmTableName, ExcelReader excelReader) {
		String tableNormalizedName = getTableNormalizedName(odmTableName);
		String sheetName = ExcelNamingUtils.buildUserFriendlyName(tableNormalizedName, null);
		 
		if (excelReader.getSheetNames().contains(sheetName)){ 
			return sheetName;
		} else {
			return null;
		}
	}

	@Override
	protected void loadData(IloScenario scenario, boolean isReplaceAll) throws Exception {
		logMsg(Level.FINE, "start loading...");
		HashMap<String, HashMap<String, ColumnAdapter>> caListMap = generateColumnAdaptersOfTable(scenario);
		ExcelReader excelReader = new ExcelReader();
		
		try {	
			excelReader.open(excelFile);
			Set<String> keys = caListMap.keySet(); 
			for (String _tableName : keys) {
				String sheetName = null;

				// An explicit template mapping wins; the user friendly table name is only tried
				// when no mapped sheet exists in the workbook.
				sheetName = findMappedSheetName(_tableName, excelReader);
				if (sheetName == null) {
					sheetName = findDefaultSheetName(_tableName, excelReader);
				}
				String crtColumn = ""; // used in error messages
				
				
				if (sheetName == null) {
					logMsg(Level.FINE, "no mapping Excel sheet found for ODME table " + _tableName);
					continue;
				} else {
					logMsg(Level.FINE, "load table from Excel for ODME table: " + _tableName + " sheetname: " + sheetName);
				}
				
				IloTable table = scenario.getTable(_tableName);
				table.beginModifications(false);
				// Rows are removed only in replace-all mode; otherwise new rows are appended.
				if (isReplaceAll) {
					table.removeAllRows();
				}
				try {
					// getColumnNames runs before getDataInSheet so the autoId column is known when
					// the rows are indexed.
					List<String> firstLine = excelReader.getColumnNames(sheetName);

					List<List<Object>> model = excelReader.getDataInSheet(sheetName);

					HashMap<String, ColumnAdapter> columnList = caListMap.get(_tableName);
					logMsg(Level.FINE, "ODME table column number: " + columnList.size());

					// In order to improve performance, count the column index
					// by the IloColumn sequence, rather than by the loop of
					// every row
					int fieldNum = table.getTableSchema().getColumnsList().size();
					int[] indexTemp = new int[fieldNum];
					ColumnAdapter[] adapterTemp = new ColumnAdapter[fieldNum];
					String tableShortName = getTableNormalizedName(_tableName);
					for (int k = 0; k < fieldNum; k++) {

						String columnName = ((IloColumn) table.getTableSchema().getColumnsList().get(k)).getId(); // ODM model column name
						String sheetColumnName = excelContext.getExcelTemplateSheetColumnName(tableShortName, columnName); // mapping defined in props file
						if (sheetColumnName == null) {
							// no mapping exist for this column
							sheetColumnName = ExcelNamingUtils.buildUserFriendlyName(columnName, null); // default naming convention
							// When neither the mapping nor the friendly name is found among the
							// titles, the raw column id is tried; a miss leaves index -1.
							if (firstLine.indexOf(sheetColumnName) == -1) {
								sheetColumnName = columnName; // keep the java name
							}
						}
						indexTemp[k] = firstLine.indexOf(sheetColumnName);
						adapterTemp[k] = columnList.get(columnName);
					}

					table.prepareBulkInsert(model.size());
					boolean isFirstRow = true;
					for (List<Object> row_value : model) {
						IloRow newRow = table.makeNewRow();
						for (int n = 0; n < fieldNum; n++) {
							int index = indexTemp[n];
							ColumnAdapter ca = adapterTemp[n];
							if (index >= 0) {
								crtColumn = firstLine.get(index);
							} else {
								crtColumn = ((IloColumn) table.getTableSchema().getColumnsList().get(n)).getId();						
							}
							// Derived columns are never loaded from the sheet.
							if (!((IloColumnImpl) ca.getColumn()).isDerived()) {
								// Missing non-key columns are logged once on the first row and
								// left unset in every row.
								if (index == -1 && !ca.isForeignKey()) {
									if (isFirstRow) {
										logMsg(Level.FINE, "column " + ((IloColumn) table.getTableSchema().getColumnsList().get(n)).getId() + " in ODME table not found in Excel!");
									}
								} else {
									Object value = null;
									if (index != -1) {
										if (index < row_value.size()) {
											value = row_value.get(index);
										} else {
											value = null;
										}
										// skip null values when the column is a foreign key
										// to match the OD default values when the Excel table is missing columns
										// TODO this doesn't allow to update child columns to null which we currently don't handled for normal
										//  columns either
										if (value == null || (ca.isForeignKey() && value.toString().isEmpty())) {
											continue;
										}
									}
									// When index is -1 only foreign keys reach here, with a null
									// value.
									addDataToRow(ca.getColumn().getDataType(), value, newRow, n, ca.isPolymorphKey());
								}
							}
						}
						addRowToTable(table, newRow, !isReplaceAll); // for replace all we don't need to check FK as we don't delete rows
						isFirstRow = false;
					}
				} catch (Exception e) {
					// A failing sheet is logged and skipped; other tables keep loading, and
					// modifications are still ended in finally.
					logSevere("read error \nsheet: " + sheetName + " \ncolumn: " + crtColumn + " ", e);
				} finally {
					table.endModifications(); // TODO see if we need to commit
				}
			}
			
		} catch (IOException e) {
			logSevere("cannot open Excel file " + excelFile.getAbsolutePath(), e);
			return;
		} finally {
			excelReader.close();
		}
	
	}

	@Override
	protected boolean isClearTableBeforeAddRequested(IloTemplateInstance instance)
	{
		// With no template instance the tables are cleared by default.
		if (instance == null){
			return true;
		}
		
		boolean isReplaceAll = true;
		try {
			// A missing or unreadable "clear" argument keeps the replace-all default.
			isReplaceAll = instance.getBooleanValue("clear");
		} catch (RuntimeException e) {}

		return isReplaceAll;
	}
}
