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
 * Provides service to change a row parameter of a table with one row 
 */
public class ChangeParameter {

	DataxOdmWorker	odmWorker;
	DataxJob		job;

	/**
	 * Creates the service.
	 * @param inJob the job processed
	 * @param inWorker the worker
	 */
	public ChangeParameter(DataxJob inJob, DataxWorker inWorker) {
		// The cast ties this service to ODM workers; any other DataxWorker fails here with a
		// ClassCastException.
		odmWorker = (DataxOdmWorker) inWorker;
		job = inJob;
	}

	/**
	 * Sets a parameter value in the first row of the table.
	 * @param tableName the table name
	 * @param parameterName the parameter name
	 * @param value the new value
	 * @throws DataxException
	 */
	public void execute(String tableName, String parameterName, Serializable value) throws DataxException {
		odmWorker.showElaspsedTime("start of ChangeParameter", false);

		odmWorker.getLogger().fine("ChangeParameter - change row in " + " " + tableName + "   " + parameterName + " = " + value);

		IloScenario _scenario = odmWorker.getScenario(job);
		IloTable _table = null;
		try {
			_table = _scenario.getTable(odmWorker.getTablePrefix() + tableName);
			_table.beginModifications(true);

			IloRow _row = null;
			// An empty table gets a fresh row, added once set, otherwise the first row returned by
			// the iterator is changed.
			boolean newRow = _table.getRows().size() == 0;
			if (newRow)
				_row = _table.makeNewRow();
			else
				_row = (IloRow) _table.getRows().iterator().next();
			// The column is chosen by name here, not by position.
			_row.setValue(parameterName, value);
			if (newRow)
				_table.addRow(_row);
		} catch (Exception e) {
			throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.internal", "ChangeParameter.execute() table = " + tableName, e);
		} finally {
			if (_table != null)
				_table.endModifications();
		}

		odmWorker.showElaspsedTime("end of ChangeParameter", true);
	}
}
