/*
 * Runs a callback definition as a job step instead of writing a table. accept executes the
 * definition with the job and the worker, release has nothing to free, and getDataxTableName
 * returns null because no SQL table is involved.
 */
package com.ibm.optx.shared.datax;

import com.ibm.optx.shared.datax.config.DataxCallbackDef;
import com.ibm.optx.shared.datax.config.DataxJobRequestDef;
import com.ibm.optx.shared.datax.util.DataxException;

import java.sql.ResultSet;

/**
 * Request executing a callback definition.
 */
public class DataxExecuteRequest extends DataxJobRequest {

	public DataxExecuteRequest(int jobId, DataxJobBase dataxJob,  ResultSet resultSet) {
		super(jobId, dataxJob, resultSet);
	}

	public DataxExecuteRequest(DataxJobBase job, DataxJobRequestDef def) {
		super(job, def);
	}

	/**
	 * The definition must be a DataxCallbackDef, or the cast throws ClassCastException.
	 */
	@Override
	public void accept(DataxWorker worker, DataxJobImpl job)
			throws DataxException {
		((DataxCallbackDef) def).execute(job, worker);
	}

	@Override
	public void release() throws DataxException {
	}

	@Override
	public String getDataxTableName() {
		// No dedicated SQL table
		return null;
	}
}
