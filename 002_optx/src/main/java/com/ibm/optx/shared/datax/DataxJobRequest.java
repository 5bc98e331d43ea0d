package com.ibm.optx.shared.datax;

import com.ibm.optx.shared.datax.config.DataxColumnDef;
import com.ibm.optx.shared.datax.config.DataxJobRequestDef;
import com.ibm.optx.shared.datax.config.DataxTableDef;
import com.ibm.optx.shared.datax.config.xsdgen.DataType;
import com.ibm.optx.shared.datax.sql.DataxSQLHelper;
import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A DataxJobRequest encapsulates the definition and status of an 'ad hoc' operation required during
 * a DataxJob. These operations can be either ETL data movement(i.e.,extraction or load of a table)
 * or execution of ETL related tasks (e.g., a custom table drop, sorting or reordering operation).
 * <p>
 * All DataxJobRequests in a given DataxJob are defined by the Dataset configuration file and
 * instantiated during job initialization.
 * <p>
 * Note that the order of the requests listed in the configuration file determines the order of
 * their execution during the job processing.
 * 
 */
public abstract class DataxJobRequest {

	/**
	 * Operations that can be performed on a request. Either data movement (Extract or Load an ILOG
	 * Decision Services dataset table) or an execution.
	 * 
	 */
	public enum Operation {
		EXTRACT,
		LOAD,
		EXECUTE
	}

	/**
	 * The status of a requested operation. A PENDING denotes a new request, waiting for execution.
	 * RUNNING means the request is currently being executed. DONE denotes a finished request; FAILED 
	 * suggests that no more attempts will be made to process that request.
	 * 
	 */
	public enum Status {
		/**
		 * The order of the constants matters to anything that compares by ordinal; isFinished
		 * treats only FAILED and DONE as terminal, so BATCHED is still open.
		 */
		FAILED,
		DONE, 
		BATCHED,
		PENDING, 
		RUNNING,
	};
	
	
	public final static String TABLE_NAME = "DATAX_JOB_REQUEST";
	public final static String ID = "ID";
	public final static String JOB_ID = "JOB_ID";
	public final static String WORKER = "WORKER";
	public final static String TABLE = "TABLE_ID";
	public final static String OPERATION = "OP";
	public final static String STATUS = "STATUS";

	public final static String INDEX = "INDEX";

	private static DataxTableDef SCHEMA;

	private static int ID_IDX, JOBID_IDX, WORKER_IDX, OPERATION_IDX, STATUS_IDX;
	protected static int TABLE_IDX, INDEX_IDX;

	/**
	 * Lets the given worker process this request within the given job.
	 */
	protected abstract void accept(DataxWorker worker, DataxJobImpl job) throws DataxException;
	
	/**
	 * Releases all the resource of the request before cleaning up data
	 * @throws DataxException
	 */
	public abstract void release() throws DataxException;
	
	/**
	 * Returns the name of the (table) being processed in this request
	 * @return
	 */
	public abstract String getDataxTableName();
	
	
	/**
	 * Get Jobrequest definition XSD object from it.
	 * @return
	 */
	public DataxJobRequestDef getDef() { 
		return this.def; 
	}

	/**
	 * Reset the jobrequest so that it can be re-executed
	 */
	protected void reset() {
		// Setting id back to -1 marks the request as unregistered again (see isRegistered), so it
		// is inserted again when it is re-executed.
		this.id = -1;
		this.status = Status.PENDING;
	}

	/**
	 * Initialization is dependend upon extending classes since the computation
	 * of the ID varies between subclasses;
	 * 
	 * @param job
	 * @param request
	 */
	protected DataxJobRequest(DataxJobBase job, DataxJobRequestDef request) {
		this.job = job;
		this.def = request;
		this.workerName = request.getWorker();
		this.worker = null;
		this.index = request.getIndex();
		this.status = Status.PENDING;
	}
	
	public DataxWorker getWorker(DataxJobProcessor processor) {
		if (worker == null) {
			// The worker is looked up by name and cached on first use; an unknown name is
			// registered as an unmanaged worker rather than returning null.
			worker = processor.getWorker(workerName, true);
		}
		return worker;
	}


	/**
	 * Create a DataxJobRequest template by extracting the result from the Dataxreq table matching the
	 * index. 
	 * @param index
	 * @param job
	 * @param result
	 */
	protected DataxJobRequest(int index, DataxJobBase job, ResultSet result) {
		this.index = index;
		this.job = job;
		// The definition is taken from the job's configuration by index, so the index must match
		// the configured request order.
		this.def = job.getDef().getJobRequestDef(index);

		try {
			update(result);
		}
		catch (DataxException e) {
			// A row that cannot be read fails the whole job instead of throwing from the
			// constructor; the request is left with whatever id was read.
			job.setComment(e.getMessage());
			job.setPrimaryStatus(DataxJob.Status.FAILED);
		}
	}

	boolean registered = false;
	boolean isRegistered() { return id >= 0; }

	/**
	 * Updates the request id and status from a query result (id in the first column, status in
	 * the second one).
	 * 
	 * @param result
	 * @throws DataxException
	 */
	protected void update(ResultSet result) throws DataxException {
		String msg;

		try {
			// The result must have the id in column 1 and the status name in column 2; an unknown
			// status name throws from Status.valueOf and is wrapped.
			id = result.getInt(1);

			Status newStatus = Status.valueOf(result.getString(2));
			if (this.status != newStatus) {
				this.status = newStatus;
				}
		}
		catch (Exception e) {
			msg = DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.job.request.fail", 
					this.getId(), e.getMessage());
			throw new DataxException(msg);
		}
	}
	
	public int getId() { return id; }

	public int getIndex() { return index; }

	public DataxJobBase getJob() { return job; }
	
	public String getWorkerName() { return workerName; }

	public Operation getOperation() { return def.getOperation();}

	public Status getStatus() { return status; }

	public void setStatus(Status newStatus) { status = newStatus; }

	public boolean isFinished() {
		switch (status) {

		case FAILED:
		case DONE:
			return true;
			
			default:
				return false;
		}
	}

	@Override
	public String toString() {
		return super.toString();
	}

	/*
	 *  Reads the job id from a query result.
	 */
	public static int getJobId(ResultSet result) throws DataxException {
		try {
			// JOBID_IDX is set only by initSchema(); it must have run before this method is
			// called.
			return (result.getInt(JOBID_IDX));
		}
		catch(SQLException e) {
			throw new DataxException(e);
		}
	}

	/**
	 * Request execution order properties within a job considers known dependencies between requests
	 * 
	 * @return
	 */
	public boolean isWorkerLast() {
		return def.isWorkerLast();
	}

	public boolean isJobLast() {
		return def.isJobLast();
	}


	/**
	 * SQL insert for DataxJobRequest. To be used with PreparedStatement. Called by more specific Job
	 * Request classes (single/multi).
	 * 
	 * @param helper
	 * @return
	 */
	Object[] getSQLValues(DataxSQLHelper helper) {
		// The values follow the schema column order: ID (the helper's default value, so the key is
		// generated), JOB_ID, TABLE_ID, WORKER, OP, STATUS, INDEX.
		Object[] objs = {		
				helper.getDefaultValue(),
			    getJob().getId(),
				getDataxTableName(),
				getWorkerName(),
				getOperation().name(),
				getStatus().name(),
				getIndex()
		};

		return objs;
	}
	
	/**
	 * Create the static JobRequests table definition.
	 * Can be augmented by subclasses
	 * @return
	 */
	public static synchronized DataxTableDef initSchema() {
		// The table definition is built once, and the column index fields are filled at the same
		// time; synchronized so that concurrent first calls do not build it twice.
		if (SCHEMA == null) {
			SCHEMA = new DataxTableDef(TABLE_NAME, false);
			
			SCHEMA.addColumn(new DataxColumnDef(ID, DataType.AUTOINCRKEY));
			SCHEMA.addColumn(new DataxColumnDef(JOB_ID, DataType.INTEGER));
			SCHEMA.addColumn(new DataxColumnDef(TABLE, DataType.STRING, 64));
			SCHEMA.addColumn(new DataxColumnDef(WORKER, DataType.STRING, 32));
			SCHEMA.addColumn(new DataxColumnDef(OPERATION, DataType.STRING, 16));
			SCHEMA.addColumn(new DataxColumnDef(STATUS, DataType.STRING, 16));
			SCHEMA.addColumn(new DataxColumnDef(INDEX, DataType.INTEGER));
			SCHEMA.setInternal();

			ID_IDX = SCHEMA.getColumnIndex(ID);
			JOBID_IDX = SCHEMA.getColumnIndex(JOB_ID);
			TABLE_IDX = SCHEMA.getColumnIndex(TABLE);
			WORKER_IDX = SCHEMA.getColumnIndex(WORKER);
			OPERATION_IDX = SCHEMA.getColumnIndex(OPERATION);
			STATUS_IDX = SCHEMA.getColumnIndex(STATUS);
			INDEX_IDX = SCHEMA.getColumnIndex(INDEX);
		}

		return SCHEMA;
	}

	/**
	 * Request id; -1 while the request is not registered
	 */
	int id = -1;
	
	
	/** index from the list of indexedRequests of the Job configuration file */
	int index;
	
	/** job to which the request belongs */
	DataxJobBase job;

	/** fully qualified IDS Table identifier, or Optimization Object name -- the name is used as ID is never unique*/
	String table;

	/** the worker with which the request is associated */
	String workerName;

	/** the worker corresponding to the name */
	DataxWorker worker;

	/** request status */
	Status status;

	/** Job request definition in Job configuration file **/
	DataxJobRequestDef def;
}
