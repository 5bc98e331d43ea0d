/*
 * Exports the rows of the table currently shown into a new sheet of an Excel file. executeAction
 * runs the work through IlvSwingUtil.invokeNowOrLater under a wait cursor and checks that the view
 * holds the scenario's primary key columns. It then builds an ExcelWriterHandler, and
 * createSpreadsheet opens it on a file taken from getExcelFileName or picked in a dialog rooted at
 * the application directory. A bold header row and one row per table row are written, then the
 * workbook is saved.
 */
package com.ibm.optx.client.ui.actions.xls;

import com.ibm.optx.client.ui.actions.ActionHandlerHelper;
import com.ibm.optx.shared.utils.xls.AbstractExcelScenarioUpdater;
import com.ibm.optx.shared.utils.xls.ExcelWriterHandler;

import ilog.odm.datasvc.IloDataService;
import ilog.odm.datasvc.IloDataServiceContext;
import ilog.odm.datasvc.IloScenario;
import ilog.views.util.swing.IlvSwingUtil;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.table.TableModel;

/**
 * Exports the content of the visible table to an Excel spreadsheet.
 *
 */
public class TableExcelExporter extends AbstractTableExcelActionHandler {

	/**
	 * The same name is given to the superclass, matched in executeAction and used in the message
	 * key prefix.
	 */
	private static final String ACTION_EXCEL_EXPORTER = "exportExcelFromTable"; //$NON-NLS-1$
	private static final String BUNDLE_NAME = "/com/ibm/optx/client/ui/actions/xls/messages"; //$NON-NLS-1$

	/**
	 * Gives keys such as
	 * "com.ibm.optx.client.ui.actions.xls.exportExcelFromTable.exportErrorTitle".
	 */
	private static final String STR_EXPORT_PREFIX = TableExcelExporter.class.getPackage().getName() + "." //$NON-NLS-1$
			+ ACTION_EXCEL_EXPORTER + "."; //$NON-NLS-1$
	private static final String STR_EXPORT_ERROR_TITLE = STR_EXPORT_PREFIX + "exportErrorTitle"; //$NON-NLS-1$
	private static final String STR_EXPORT_PRIMARY_KEY_ISSUE_ERROR_MSG = STR_EXPORT_PREFIX + "primaryKeyIssueExportError"; //$NON-NLS-1$

	/**
	 * These two keys are not built on the export prefix and belong to the shared xls utilities'
	 * key names.
	 */
	private static final String STR_INVALID_EXCEL_VERSION = "com.ibm.optx.shared.utils.xls.invalid.excel.version"; //$NON-NLS-1$
	private static final String MSG_TOO_MANY_ROWS = "com.ibm.optx.shared.utils.xls.too.many.rows"; //$NON-NLS-1$

	/**
	 * Logger
	 */
	private static final Logger logger = Logger.getLogger(TableExcelExporter.class.getName());
	private static final Level logLevel = Level.FINE;

	/**
	 * Replaced on every export run before createSpreadsheet uses it, so createSpreadsheet must not
	 * be called before executeAction sets it.
	 */
	ExcelWriterHandler xlsWriterHandler = null;

	public TableExcelExporter() {
		super(BUNDLE_NAME, ACTION_EXCEL_EXPORTER);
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
		// Only the action bearing this handler's name is enabled; any other action is left as it
		// is and false is returned.
		if (getActionName().equals(ActionHandlerHelper.getActionName(action))) {
				action.setEnabled(true);
				return true;
		}
		return false;
	}

	/**
	 * Create a new spreadsheet for the exported table
	 *
	 * @return true if new spreadsheet created
	 */
	private boolean createSpreadsheet() {

		IloDataService ds = (IloDataService) getODMApplication()
				.getDataServiceContext().getService(IloDataService.class);
		// Without a data service there is no application folder for the dialog, so the export
		// stops.
		if (ds == null) {
			return false;
		}
		String fileName = getExcelFileName();
		// A preset file name skips the dialog; a null from the dialog ends the export with false.
		if (fileName == null) {
			fileName = AbstractExcelScenarioUpdater.askFileName(getBaseFolderPath(((ilog.odm.datasvc.internal.IloDataService) ds).getOdmAppDir()), false);
			if (fileName == null) {
				return false;
			}
		}
		logger.log(Level.INFO, "Excel file name for exporting table = '" + fileName + "'");
		try {
			// An open failure is only logged, and the caller then writes nothing.
			xlsWriterHandler.open(fileName);
		} catch (Exception ex) {
			logger.log(Level.WARNING, "Error when opening Excel file name: '" + fileName + "' --- " + ex.getLocalizedMessage());
			return false;
		}

		return true;
	}
	/**
	 * Get the base folder path where Excel file will be saved
	 *
	 *
	 * @return return the base folder path where Excel file will be saved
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
		// Any other action name is ignored.
		if (ACTION_EXCEL_EXPORTER.equals(actionName)) {
			IlvSwingUtil.invokeNowOrLater(new Runnable() {
				@Override
				public void run() {
					// The matching pop is in the finally block, so every early return below
					// restores the cursor.
					pushWaitCursor();
					try {
						TableModel tableModel = getVisibleTableModel();
						if (tableModel == null) {
							return;
						}

						int nbRowsToExport = tableModel.getRowCount();
						// An empty table never prompts for a file or creates one.
						if (nbRowsToExport <= 0) {
							return;
						}

						try {
							IloDataServiceContext ctx = getODMApplication().getDataServiceContext();
							IloScenario scenario = getODMApplication().getCurrentScenario();

				//checking if user included required columns in current view
							if (checkPrimaryKeyColumnsIncluded(scenario, tableModel)) {

								// A fresh handler per run, bound to the current context and
								// scenario.
								xlsWriterHandler = new ExcelWriterHandler(ctx, scenario);
								if (createSpreadsheet()) {
									String sheetName = xlsWriterHandler.getFormattedName(getTableId(), null);
									xlsWriterHandler.addEmptySheet(sheetName);
									int nbColumns = tableModel.getColumnCount();
									String[] columnNames = new String[nbColumns];
									boolean[] columnBold = new boolean[nbColumns];
									for (int j = 0; j < nbColumns; j++) {
										columnNames[j] = tableModel.getColumnName(j);
										columnBold[j] = true;
									}
									// The header takes row 0, so table row i is written at sheet
									// row i+1, for example table row 0 at sheet row 1.
									xlsWriterHandler.getExcelWriter().addBoldNewRow(0, columnNames, columnBold);

									logger.log(logLevel, "Exporting " + nbRowsToExport + " rows");

									// iterating over rows
									for (int i = 0; i < nbRowsToExport; i++) {
										Object[] rowContent = new Object[nbColumns];
										for (int j = 0; j < nbColumns; j++) {
											rowContent[j] = tableModel.getValueAt(i, j);
										}
										// writing content to buffer
										xlsWriterHandler.getExcelWriter().addNewRow(i+1, rowContent);
									}
									// The file is saved only after all rows have been added.
									xlsWriterHandler.getExcelWriter().save();
								}
							} else {
								// With key columns missing from the view, the user sees an error
								// and no file is asked for.
								displayErrorMessage(getString(STR_EXPORT_ERROR_TITLE), getString(STR_EXPORT_PRIMARY_KEY_ISSUE_ERROR_MSG));
								return;
							}
						} catch (IllegalArgumentException iae) {
							// An IllegalArgumentException is reported as a wrong Excel version
							// unless the row count reaches this bound; for example 500 rows gives
							// the version message and 2,000,000 gives the too-many-rows message.
							if (nbRowsToExport < 1048575) {
								displayErrorMessage(getString(STR_EXPORT_ERROR_TITLE), getString(STR_INVALID_EXCEL_VERSION));
							} else {
								displayErrorMessage(getString(STR_EXPORT_ERROR_TITLE), getString(MSG_TOO_MANY_ROWS));
							}
						} catch (IOException ioe) {
							// I/O failures are logged and also shown to the user with the
							// exception text.
							logger.log(Level.WARNING, "Error when exporting table content to Excel file --- " + ioe.getLocalizedMessage());
							displayErrorMessage(getString(STR_EXPORT_ERROR_TITLE), ioe.toString());
						}
					} finally {
						popWaitCursor();
					}
				}
			});
		}
	}
}
