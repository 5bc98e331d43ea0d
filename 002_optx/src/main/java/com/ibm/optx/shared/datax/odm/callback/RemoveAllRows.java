package com.ibm.optx.shared.datax.odm.callback;

import com.ibm.optx.shared.datax.DataxJob;
import com.ibm.optx.shared.datax.DataxWorker;
import com.ibm.optx.shared.datax.odm.DataxOdmWorker;
import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;

import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloTable;

/**
 * Provides service to remove all rows in  a table 
 */
public class RemoveAllRows {
	DataxOdmWorker	odmWorker;
	DataxJob		job;

	/**
	 * Creates the service.
	 * @param inJob the job processed
	 * @param inWorker the worker
	 */
	public RemoveAllRows(DataxJob inJob, DataxWorker inWorker) {
		odmWorker = (DataxOdmWorker) inWorker;
		job = inJob;
	}

	/**
	 * Removes all rows in a table
	 * @param tableName the table name
	 * @throws DataxException
	 */
	public void execute(String tableName) throws DataxException {
		odmWorker.showElaspsedTime("RemoveAllRows " + tableName, false);
		// The log text says "add row" although this method removes rows.
		odmWorker.getLogger().fine("RemoveAllRows - add row in " + " " + tableName);

		IloScenario _scenario = odmWorker.getScenario(job);
		IloTable _table = null;
		try {
			_table = _scenario.getTable(odmWorker.getTablePrefix() + tableName);
			// The removal happens inside a modification batch that the finally block always closes
			// once the table is found.
			_table.beginModifications(true);
			_table.removeAllRows();
		} catch (Exception e) {
			// Failures, including an unknown table, are rethrown as a DataxException that names
			// the table.
			throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.internal", "RemoveAllRows() table = " + tableName, e);
		} finally {
			if (_table != null)
				_table.endModifications();
		}
		odmWorker.showElaspsedTime("end of RemoveAllRows", true);
	}

}
