package com.ibm.optx.client.ui.scope;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.table.TableModel;

/**
 * Action handler that exports the values of a column of the visible
 * filtered table to the global scope.
 */
public class TableScopeExporter extends AbstractFilteredTableActionHandler {
	/**
	 * View argument naming the table column whose values become scope keys.
	 */
	public static final String ARGUMENT_ID_COLUMN = "columnName";
	
	/**
	 * The actions managed by this handler.
	 */
	private static final String ACTION_SCOPE_EXPORTER = "exportScopeFromTable";

	/**
	 * The resource strings to use.
	 */
	private static final String BUNDLE_NAME = "messages";

	// logger
	private static final Logger logger = Logger.getLogger(TableScopeExporter.class.getName());
	private static final Level logLevel = Level.FINE; //can change to lower level for debugging

	private String columnId;

	/**
	 * Default constructor ensuring load of correct resource bundle messages.
	 */
	public TableScopeExporter() {
		super(BUNDLE_NAME, ACTION_SCOPE_EXPORTER);
	}

	@Override
	public void init() throws Exception {
		super.init();
		// Resolved once at init; getColumn relies on it being non-null.
		columnId = getColumnId();
	}
	
	/**
	 * Utility function to find the scope column
	 * @param tableModel table for which we need to find the colummn
	 * @return column index, -1 if scope column does not exist
	 */
	protected int getColumn(TableModel tableModel) {
		for(int i = 0;i < tableModel.getColumnCount(); i++) {
			// The first column whose name matches case-insensitively wins.
			if (columnId.equalsIgnoreCase(tableModel.getColumnName(i))) return i;			
		}
		final StringBuilder validColumns = new StringBuilder();
		for(int i = 0;i < tableModel.getColumnCount(); i++) {
			if (i > 0) validColumns.append(',');
			validColumns.append(tableModel.getColumnName(i));						
		}
		logger.log(Level.WARNING, "Failed to find column '" + columnId + "' in table, valid columns are " + validColumns);
		return -1;
	}
	

	/**
	 * Performs the action.
	 */
	@Override
	public void executeAction(final String action) {
		if (ACTION_SCOPE_EXPORTER.equals(action)) {
			final TableModel tableModel = getVisibleTableModel();
			if (tableModel != null) {
				final int rowCount = tableModel.getRowCount();
				if (rowCount > 0) {
					final int column = getColumn(tableModel);
					// If the column is missing, the scope is left untouched.
					if (column < 0) return; //missing column has been logged
					logger.log(logLevel, "Exporting " + rowCount + " rows");
					final ArrayList<String> newScopePromoters = new ArrayList<String>();
					for(int i = 0;i < rowCount; i++) {
						// Every visible row is exported in row order. A null cell would throw
						// here; duplicate values collapse in GlobalScope.add.
						newScopePromoters.add(tableModel.getValueAt(i, column).toString());
					}
					
					// set global scope
					GlobalScope.setScope(newScopePromoters, null, true); //don't have a view to report as a source				
				}
			}
		}
	}	
}
