package com.ibm.optx.shared.datax.odm.callback;

import com.ibm.optx.shared.datax.DataxJob;
import com.ibm.optx.shared.datax.DataxWorker;
import com.ibm.optx.shared.datax.odm.DataxOdmWorker;
import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;

import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloTable;

import java.io.Serializable;

/**
 * Provides service to add a row in a table 
 */
public class AddTableRow {
	DataxOdmWorker	odmWorker;
	DataxJob		job;

	/**
	 * Creates the service.
	 * @param inJob the job processed
	 * @param inWorker the worker
	 */
	public AddTableRow(DataxJob inJob, DataxWorker inWorker) {
		// The cast ties this service to ODM workers; any other DataxWorker fails here with a
		// ClassCastException.
		odmWorker = (DataxOdmWorker) inWorker;
		job = inJob;
	}
	
	/**
	 * Add the row in the table
	 * @param tableName the table name
	 * @param args the cells values
	 * @throws DataxException 
	 */
	public void execute(String tableName, Serializable[] args) throws DataxException {
		odmWorker.showElaspsedTime("start of AddTableRow", false);
		// Only the first two cell values are logged; for a one-value row the second slot logs as
		// an empty string.
		odmWorker.getLogger().fine("AddTableRow - add row in " + " " + tableName + "   " + (args.length > 0 ? args[0] : "") + " " + (args.length > 1 ? args[1] : "") + "...");

		IloScenario _scenario = odmWorker.getScenario(job);
		IloTable _table = null;
		try {
			// The worker's table prefix is prepended, so callers pass the bare table name.
			_table = _scenario.getTable(odmWorker.getTablePrefix() + tableName);
			// Every path that gets this far reaches endModifications in the finally block, even if
			// the row build fails.
			_table.beginModifications(true);

			IloRow _row = _table.makeNewRow();
			// Cells map to columns by position, so args[i] fills column i. A null entry is skipped
			// and that column keeps the default of a new row.
			for (int i = 0; i < args.length; i++)
				if (args[i] != null)
					_row.setValue(i, args[i]);
			// Any failure, including an unknown table or a bad cell type, is rethrown as a
			// DataxException that names the table.
			_table.addRow(_row);
		} catch (Exception e) {
			throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.internal", "AddTableRow.execute() table = " + tableName, e);
		} finally {
			// The table is null only when getTable itself threw, and then no modification batch
			// was opened.
			if (_table != null)
				_table.endModifications();
		}
		odmWorker.showElaspsedTime("end of AddTableRow", true);
	}

	/**
	 * Add the row in the table
	 * @param tableName the table name
	 * @param arg0 the cell value
	 * @throws DataxException 
	 */
	public void execute(String tableName, Serializable arg0) throws DataxException {
		// Fixed-arity overloads wrap their values into an array for the positional version; a null
		// argument leaves its column unset.
		execute(tableName, new Serializable[] { arg0 });
	}

	/**
	 * Add the row in the table
	 * @param tableName the table name
	 * @param arg0 the first cell value
	 * @param arg1 the second cell value
	 * @throws DataxException 
	 */
	public void execute(String tableName, Serializable arg0, Serializable arg1) throws DataxException {
		execute(tableName, new Serializable[] { arg0, arg1 });
	}

	/**
	 * Add the row in the table
	 * @param tableName the table name
	 * @param arg0 the first cell value
	 * @param arg1 the second cell value
	 * @param arg2 the third cell value
	 * @throws DataxException 
	 */
	public void execute(String tableName, Serializable arg0, Serializable arg1, Serializable arg2) throws DataxException {
		execute(tableName, new Serializable[] { arg0, arg1, arg2 });
	}

	/**
	 * Add the row in the table
	 * @param tableName the table name
	 * @param arg0 the first cell value
	 * @param arg1 the second cell value
	 * @param arg2 the third cell value
	 * @param arg3 the fourth cell value
	 * @throws DataxException 
	 */
	public void execute(String tableName, Serializable arg0, Serializable arg1, Serializable arg2, Serializable arg3) throws DataxException {
		execute(tableName, new Serializable[] { arg0, arg1, arg2, arg3 });
	}

	/**
	 * Add the row in the table
	 * @param tableName the table name
	 * @param arg0 the first cell value
	 * @param arg1 the second cell value
	 * @param arg2 the third cell value
	 * @param arg3 the fourth cell value
	 * @param arg4 the fifth cell value
	 * @throws DataxException 
	 */
	public void execute(String tableName, Serializable arg0, Serializable arg1, Serializable arg2, Serializable arg3, Serializable arg4) throws DataxException {
		execute(tableName, new Serializable[] { arg0, arg1, arg2, arg3, arg4 });
	}

	/**
	 * Add the row in the table
	 * @param tableName the table name
	 * @param arg0 the first cell value
	 * @param arg1 the second cell value
	 * @param arg2 the third cell value
	 * @param arg3 the fourth cell value
	 * @param arg4 the fifth cell value
	 * @param arg5 the sixth cell value
	 * @throws DataxException 
	 */
	public void execute(String tableName, Serializable arg0, Serializable arg1, Serializable arg2, Serializable arg3, Serializable arg4, Serializable arg5) throws DataxException {
		execute(tableName, new Serializable[] { arg0, arg1, arg2, arg3, arg4, arg5 });
	}

}
