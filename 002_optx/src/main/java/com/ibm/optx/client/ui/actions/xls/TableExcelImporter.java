/*
 * Imports values from a sheet of an Excel file into existing rows of the table currently shown.
 * executeAction runs the work through IlvSwingUtil.invokeNowOrLater under a wait cursor. It checks
 * the primary key columns of the view, stores a new ExcelReaderHandler in a field and has
 * openSpreadsheet open the file. It then checks the sheet header against the primary keys and
 * against the display-name-to-column-id mapping. Each sheet row is matched to a scenario row by
 * its key values before anything is written, and the writes happen in a second pass between
 * beginModifications and endModifications.
 */
package com.ibm.optx.client.ui.actions.xls;

import com.ibm.optx.client.ui.actions.ActionHandlerHelper;
import com.ibm.optx.shared.utils.xls.AbstractExcelScenarioUpdater;
import com.ibm.optx.shared.utils.xls.ExcelReaderHandler;

import ilog.odm.datasvc.IloDataService;
import ilog.odm.datasvc.IloDataServiceContext;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloSchema;
import ilog.odm.datasvc.IloTable;
import ilog.views.util.swing.IlvSwingUtil;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.table.TableModel;

/**
 * Imports the content of an Excel spreadsheet into the visible table.
 *
 */
public class TableExcelImporter extends AbstractTableExcelActionHandler {

	private static final String ACTION_EXCEL_IMPORTER = "importExcelToTable"; //$NON-NLS-1$
	private static final String BUNDLE_NAME = "/com/ibm/optx/client/ui/actions/xls/messages"; //$NON-NLS-1$

	private static final String STR_IMPORT_PREFIX = TableExcelImporter.class.getPackage().getName() + "." //$NON-NLS-1$
			+ ACTION_EXCEL_IMPORTER + "."; //$NON-NLS-1$
	private static final String STR_IMPORT_ERROR_TITLE = STR_IMPORT_PREFIX + "importErrorTitle"; //$NON-NLS-1$
	/**
	 * Both key failures, in the view and in the sheet, show the message under this key.
	 */
	private static final String STR_IMPORT_PRIMARY_KEY_ISSUE_ERROR_MSG = STR_IMPORT_PREFIX + "primaryKeyIssueExportError"; //$NON-NLS-1$
	private static final String STR_IMPORT_SHEET_DOES_NOT_EXIST_ERROR_MSG = STR_IMPORT_PREFIX + "sheetDoesNotExist"; //$NON-NLS-1$
	private static final String STR_IMPORT_MISSING_COLUMN_ISSUE_ERROR_MSG = STR_IMPORT_PREFIX + "missingColumnIssue"; //$NON-NLS-1$
	private static final String STR_IMPORT_MISSING_ROW_ISSUE_ERROR_MSG = STR_IMPORT_PREFIX + "missingRowIssue"; //$NON-NLS-1$

	/**
	 * Logger
	 */
	private static final Logger logger = Logger.getLogger(TableExcelImporter.class.getName());

	/**
	 * Replaced on every import run before openSpreadsheet reads it.
	 */
	ExcelReaderHandler xlsReaderHandler = null;

	public TableExcelImporter() {
		super(BUNDLE_NAME, ACTION_EXCEL_IMPORTER);
	}

	/**
	 * Initialize action
	 *
	 */
	@Override
	public void init() throws Exception {
		super.init();
	}

	@Override
	public boolean enabled(Action action) {
		// Only the action bearing this handler's name is enabled; any other action gives false.
		if (getActionName().equals(ActionHandlerHelper.getActionName(action))) {
		  		action.setEnabled(true);
		  		 return true;
			   }
			return false;
		}

	/**
	 * Open the Excel spreadsheet to import
	 *
	 * @return true if the spreadsheet opened
	 */
	private boolean openSpreadsheet() {

		IloDataService ds = (IloDataService) getODMApplication()
				.getDataServiceContext().getService(IloDataService.class);
		// Without a data service there is no application folder for the file dialog, so the import
		// stops.
		if (ds == null) {
			return false;
		}
		String fileName = getExcelFileName();
		if (fileName == null) {
			fileName = AbstractExcelScenarioUpdater.askFileName(getBaseFolderPath(((ilog.odm.datasvc.internal.IloDataService) ds).getOdmAppDir()), true);
			if (fileName == null) {
				return false;
			}
		}
		File xlsFile = new File(fileName);
		// A missing or unreadable file is only logged at INFO and the import ends without a
		// message to the user.
		if (xlsFile.canRead()) {
			logger.log(Level.INFO, "Excel file name for importing table = '" + fileName + "'");
			try {
				// Open failures are logged only; the caller then does nothing further.
				xlsReaderHandler.open(fileName);
			}catch (Exception ex) {
				logger.log(Level.WARNING, "Error when opening Excel file name: '" + fileName + "' --- " + ex.getLocalizedMessage());
				return false;
			}
		} else {
			logger.log(Level.INFO, "Excel file name: '" + fileName + "' does not exist or can't be read");
			return false;
		}
		return true;
	}

	/**
	 * Get the base folder path where the Excel file is looked for
	 *
	 *
	 * @return return the base folder path where the Excel file is looked for
	 */
	private String getBaseFolderPath(File applicationDirectoryPath) {
		return applicationDirectoryPath.getAbsolutePath(); // app data folder
	}

	/**
	 * Action execution
	 *
	 */
	@Override
	public void executeAction(String actionName) {
		if (ACTION_EXCEL_IMPORTER.equals(actionName)) {
			IlvSwingUtil.invokeNowOrLater(new Runnable() {
				@Override
				public void run() {
					pushWaitCursor();
					try {
						TableModel tableModel = getVisibleTableModel();
						// An empty visible table imports nothing, whatever the file holds.
						if (tableModel == null || tableModel.getRowCount() <= 0) {
							return;
						}
						IloDataServiceContext ctx = getODMApplication().getDataServiceContext();
						IloScenario scenario = getODMApplication().getCurrentScenario();

						// checking that primary key columns are present in the table
						if (checkPrimaryKeyColumnsIncluded(scenario, tableModel)) {
							xlsReaderHandler = new ExcelReaderHandler(ctx, scenario);
							if (openSpreadsheet()) {
								String sheetName = xlsReaderHandler.getFormattedName(getTableId(), null);
								// We get the column names
								List<String> columnDisplayNames = xlsReaderHandler.getExcelReader().getColumnNames(sheetName);
								// A null column list means the sheet was not found, which is
								// reported before any change.
								if (columnDisplayNames == null) {
									displayErrorMessage(getString(STR_IMPORT_ERROR_TITLE), getString(STR_IMPORT_SHEET_DOES_NOT_EXIST_ERROR_MSG));
									return;
								}
								// checking that all primary key columns are present in the sheet too
								if (checkPrimaryKeyColumnsIncluded(scenario, columnDisplayNames)) {
									List<String> primaryKeyDisplayNames = getPrimaryKeyColumnsDisplay(scenario);
									int numberKey = primaryKeyDisplayNames.size();
									// Holds, for each primary key in key order, its sheet column;
									// for example keys "Id","Date" in sheet columns 2 and 0 give
									// {2, 0}.
									int[] rowKeyIndexes = new int[numberKey];
									for (int j = 0; j < numberKey; j++) {
										rowKeyIndexes[j] = columnDisplayNames.indexOf(primaryKeyDisplayNames.get(j));
									}

									// The scenario table is named from the table id with an "app."
									// prefix.
									IloTable displayedTable = scenario.getTable("app." + getTableId());
									IloSchema displayedTableSchema = displayedTable.getTableSchema();
									int nbColumns = columnDisplayNames.size();

									// We need to create mapping between Excel column index and table column index
									int[] columnIndexes = new int[nbColumns];
									for (int j = 0; j < nbColumns; j++) {
										String columnDisplayName = columnDisplayNames.get(j);
										String columnId = getColumnIdByColumnDisplayMapping().get(columnDisplayName);
										// A single unmapped header aborts the whole import before
										// any row is touched.
										if (columnId == null) {
											columnIndexes[j] = -1;
											displayErrorMessage(getString(STR_IMPORT_ERROR_TITLE), getString(STR_IMPORT_MISSING_COLUMN_ISSUE_ERROR_MSG, columnDisplayName));
											return;
										} else {
											int columnIndex = displayedTableSchema.getColumnIndex(columnId);
											columnIndexes[j] = columnIndex;
										}
									}

									List<List<Object>> xlsValues = xlsReaderHandler.getExcelReader().getDataInSheet(sheetName);
									// Checking rows as we need that primary keys of all rows can be deduced from Excel file
									boolean rowsMissing = false;
									for (List<Object> xlsValue : xlsValues) {
										Serializable[] keyValue = new Serializable[numberKey];
										for (int j = 0; j < numberKey; j++) {
											// Key values are cast to Serializable and gathered in
											// key order for makeRowKey.
											keyValue[j] = (Serializable) xlsValue.get(rowKeyIndexes[j]);
										}
										IloRow displayedRow = displayedTable.getRowAtKey(displayedTable.makeRowKey(keyValue));
										if (displayedRow == null) {
											rowsMissing = true;
											break;
										}
									}
									if (rowsMissing) {
										displayErrorMessage(getString(STR_IMPORT_ERROR_TITLE), getString(STR_IMPORT_MISSING_ROW_ISSUE_ERROR_MSG));
										return;
									}
									// The update pass runs inside a modification block whose end
									// is in the finally block, so it is closed even if setValue
									// throws.
									displayedTable.beginModifications(false);
									try {
									for (List<Object> xlsValue : xlsValues) {
										Serializable[] keyValue = new Serializable[numberKey];
										for (int j = 0; j < numberKey; j++) {
											keyValue[j] = (Serializable) xlsValue.get(rowKeyIndexes[j]);
										}
										IloRow displayedRow = displayedTable.getRowAtKey(displayedTable.makeRowKey(keyValue));
										// Every cell of the sheet row, the key cells included, is
										// written to its mapped table column.
										for (int k = 0, size = xlsValue.size(); k < size; k++) {
											// Excel column index mapped to table column index
											displayedRow.setValue(columnIndexes[k], (Serializable) xlsValue.get(k));
										}
									}
									} finally {
										displayedTable.endModifications();
									}
									// The reader is closed only on this successful path.
									xlsReaderHandler.close();
								} else {
									displayErrorMessage(getString(STR_IMPORT_ERROR_TITLE), getString(STR_IMPORT_PRIMARY_KEY_ISSUE_ERROR_MSG));
								}
							}
						} else {
							displayErrorMessage(getString(STR_IMPORT_ERROR_TITLE), getString(STR_IMPORT_PRIMARY_KEY_ISSUE_ERROR_MSG));
						}
					} finally {
						popWaitCursor();
					}
				}
			});
		}
	}
}
