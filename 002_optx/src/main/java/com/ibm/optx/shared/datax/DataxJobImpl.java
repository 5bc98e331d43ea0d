/*
 * Runs one Datax job as an ordered list of requests, built from the job definition, with a pointer
 * (nextRequestIdx) that advances as requests finish. Each call to execute receives a
 * DataxConnection, handles cancel or resume, checks that every involved worker can initialise,
 * then runs requests in batches until it reaches a worker handled outside this process. Failures
 * mark the job FAILED, abort each worker once and force a full database sync. The connection is
 * held only for the duration of execute, so the database-touching methods depend on being reached
 * from it.
 */
package com.ibm.optx.shared.datax;

import com.ibm.optx.shared.datax.config.DataxJobDef;
import com.ibm.optx.shared.datax.config.DataxJobRequestDef;
import com.ibm.optx.shared.datax.config.DataxMappingDef;
import com.ibm.optx.shared.datax.sql.DataxSQLHelper;
import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;

public class DataxJobImpl extends DataxJobBase {
	DataxWorker worker;
	DataxJobProcessor manager; 
	boolean doReset = false;
	List<DataxJobRequest> jobRequests = new LinkedList<DataxJobRequest>();
	int nextRequestIdx = 0;

	List<DataxDataset.Item> datasetItems;
	int localInitializeAttempts = 0;
	
	/**
	 * The job starts with the processor itself as current worker; initRequests then fills
	 * jobRequests in definition order and sets fullControl.
	 */
	protected DataxJobImpl(DataxJobDef def, String scenario, String source, DataxParameterSet parameters, DataxJobProcessor manager) throws DataxException {
		super(def, scenario, source, parameters);
		
		this.manager = manager;  	
		this.worker = manager;
		initRequests();
	}
	
	protected DataxJobImpl() {
		super();
	}
	
	/**
	 * A job reloaded from the database while still IN_PROCESS is flagged so that the next execute
	 * rewinds and resets all its requests before continuing.
	 */
	protected void init(int id, ResultSet jobData, ResultSet scenarioData, DataxJobProcessor manager) {
		super.init(id, jobData, scenarioData, manager);
		this.manager = manager;
		if (this.getPrimaryStatus() == Status.IN_PROCESS) {
			doReset = true;
		}
		
	}
	
	public DataxJobProcessor getManager() {
		return manager;
	}
	
	@Override
	protected void declareManager(DataxJobManager manager) {
		this.manager = (DataxJobProcessor)manager;
	}

	public DataxWorker getWorker() {
		// Resolved lazily from the stored worker name when no worker object has been set yet.
		if (worker == null) {
			worker = manager.getWorker(this.workerName, true);
		}
		
		return worker; 
	}
	
	/**
	 * Collect all pending requests for a worker 
	 * 
	 * @param worker
	 * @return
	 */
	List<DataxJobRequest> getPendingRequests(DataxWorker worker) {
		List<DataxJobRequest> reqPending = new LinkedList<DataxJobRequest>();
		
		for (DataxJobRequest request : jobRequests) {
			// Workers are compared by identity, and only requests whose status is PENDING are
			// collected.
			if (request.getWorker(manager) == worker) {
				switch (request.getStatus()) {
					case PENDING:
						reqPending.add(request); 
				}
			} 
		}
		
		return reqPending; 
	}
	
	public boolean isErrorRequest() {
		for (DataxJobRequest request : jobRequests) {
			switch (request.getStatus()) {
				case FAILED:
					return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Returns null rather than an empty list when no item yields a pending item; execute relies on
	 * this null check before cleaning datasets.
	 */
	private List<DataxDataset.Item> updateDatasets() { 
		List<DataxDataset.Item> pendingItems = null;
		
		if (datasetItems != null) {
			for (DataxDataset.Item item : datasetItems) {
				DataxDataset.Item pendingItem = manager.declDatasetItem(item);
				
				if (pendingItem != null) {
					if (pendingItems == null) {
						pendingItems = new LinkedList<DataxDataset.Item>();
					}
					
					pendingItems.add(pendingItem);
				}
			}
		}
		
		return pendingItems;
	}
	
	/**
	 * Is this the first request for the given worker? 
	 * 
	 * @param givenRequest request
	 * @param worker worker
	 * @return true if this is the first request for the worker
	 */
	protected boolean isFirstRequest(DataxJobRequest givenRequest, DataxWorker worker) {
		// Relies on jobRequests being ordered by index. Example: workers A, B, A at indices 0, 1,
		// 2; for the request at index 2 and worker A, index 0 matches, so the result is false.
		boolean isFirst = true;
		
		for (DataxJobRequest request : jobRequests) {
			if (request.getIndex() >= givenRequest.getIndex()) {
				break; 
			} else if (request.getWorker(manager) == worker) {
				isFirst = false;
				break;
			}
		}
		
		return isFirst; 
	}
	
	private DataxJobRequest getNextPendingRequest() {
		if (nextRequestIdx >= jobRequests.size()) 	return null; 
		
		DataxJobRequest request = null; 
		
		// Skipped DONE requests advance nextRequestIdx permanently. Example: statuses DONE, DONE,
		// PENDING with the pointer at 0 leave it at 2 and return the third request. A FAILED
		// request is returned, not skipped.
		do {
			request = jobRequests.get(nextRequestIdx);
			if (request.getStatus() == DataxJobRequest.Status.DONE) {
				request = null;
				nextRequestIdx++; 
			}
		} while (request == null && nextRequestIdx < jobRequests.size());
		
		return request; 
	}
	
	@Override
	public DataxTableAdapter connectTable(DataxMappingDef map, DataxWorker worker) throws DataxException {
		
		// dbConn is set only while execute runs, so calling this at any other time throws.
		if (dbConn == null) {
			throw new DataxException(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.job.no.db.connection", getId())); 
		} else {
			return new DataxTableAdapter(map, this, worker); 
		}
		}
	
	
	/**
	 * collect all unhandled external requests up to the first managed one  
	 * @param cleanEntryRequest
	 * @return
	 */
	public List<DataxJobRequest> getExternalRequests(boolean cleanEntryRequest) {
		int idx = 0;
		List<DataxJobRequest> externalRequests = null; 
		DataxJobRequest request = nextRequestIdx < jobRequests.size() ? jobRequests.get(nextRequestIdx) : null;
		
		// Collects consecutive requests from the pointer onward and stops at the first one that
		// has a managed worker or is already registered; returns null when the first request
		// already stops the scan.
		while (request != null && !hasManagedWorker(request) && !request.isRegistered()) {
			if (externalRequests == null) {
				externalRequests = new LinkedList<DataxJobRequest>();
			}
			externalRequests.add(request);
			idx++;
			request = nextRequestIdx + idx < jobRequests.size() ? jobRequests.get(nextRequestIdx + idx) : null;
		}
		
		return externalRequests; 
	}

	protected boolean hasManagedWorker(DataxJobRequest request) {
		return manager.isManagedWorker(request.getWorker(manager)); 
	}

	protected boolean hasManagedWorker(DataxJobRequestDef reqDef) {
		return manager.isManagedWorker(manager.getWorker(reqDef.getWorker(), true));
	}
	
	/**
	 * Move the pointer to the first job request back to the first request for resuming a job.
	 * The related job requests are reset. 
	 * 
	 * @param dbConn
	 */
	private void resetJob(DataxConnection dbConn) throws DataxException {
		if (doReset) {
			// setWorker marks the job as out of sync, but resetDBJob rewrites the job in the
			// database, so the flag is set back to in-sync afterwards.
			this.setWorker(manager);
			nextRequestIdx = 0;
			for (DataxJobRequest request : jobRequests) {
				request.reset();
			}
			dbConn.resetDBJob(this);
			doReset = false;
			dbInSync = true; 
		}
		
	}
	
	/**
	 * Cancel the job: unlock the scenario, move the pointer back to the first request
	 * and reset the related job requests.
	 * 
	 * @param dbConn 
	 */
	private void cancelJob(DataxConnection dbConn) throws DataxException {
		// The scenario is unlocked before the status changes; the requests are rewound exactly as
		// in resetJob.
		manager.unlockScenario(this);
		setPrimaryStatus(DataxJob.Status.CANCELED);
		this.setWorker(manager);
		nextRequestIdx = 0;
		for (DataxJobRequest request : jobRequests) {
			request.reset();
		}
		dbInSync = true;
		dbConn.resetDBJob(this);
	}

	/**
	 * To process a Datax job the folllowing steps are done:
	 * <ul>
	 * <li>set the job reuest pointer to the next pending request</li>
	 * <li>execute all job requests as far as possible</li>
	 * <li>pass the job execution information to the involved workers</li>
	 * <li>update all worker sections of the job in the DATAX database</li>
	 * </ul> 
	 * 
	 * @param dbConn connection to the DATAX database
	 * @return true if not waiting for external workers
	 */
	public boolean execute(DataxConnection dbConn) {
		// Stays true on cancel and on handled failures, so the caller does not treat such a job as
		// waiting.
		boolean done = true;

		Error err = null;
		this.dbConn = dbConn;
		
		// The outer try catches DataxException thrown by cancelJob, or by abortAllWorkers while
		// handling an inner failure, and records its message as the comment unless one is already
		// set.
		try {
			if (isCancelRequested()) {
				cancelJob(this.dbConn);
			} else try {
				if (doReset) {
					resetJob(this.dbConn);
				}
				
				// For a worker not managed here, request states may have been changed elsewhere,
				// so they are reloaded before running.
				if (!manager.isManagedWorker(worker)) {
					refreshJobRequests();  // reload request states from the DB for a worker not managed here
				}
				
				try {
					done = executeLocal();
				} catch (Error e) {  // catch errors for job status setting 
					err = e; 
					throw new DataxException(e); // re-throw that exception for normal error handling
				}
				
				if (done) {
					updateDB(this.dbConn);
						
					// Dataset tables are cleaned only once the job has finished, never after a
					// partial run.
					if (isFinished()) {
						List<DataxDataset.Item> pendingItems = updateDatasets(); 
						
						if (pendingItems != null) {
							this.dbConn.cleanDatasets(pendingItems);
						}
					}
				}
			} catch (DataxException e) {
				logger.log(Level.SEVERE, e.toString(), e);				
				setPrimaryStatus(Status.FAILED);
				abortAllWorkers(e);
			} catch (Exception e) {
				logger.log(Level.SEVERE, e.toString(), e);				
				setPrimaryStatus(Status.FAILED);
				abortAllWorkers(new DataxException(e.getMessage(), e));
			} finally {
				// Every request is released whether the run succeeded or failed.
				for (DataxJobRequest request : jobRequests) {
					request.release();
				}
			}
		} catch (DataxException e) {
			if (comment == null) {  // if not already set by a DatX exception
				setComment(e.getMessage());
			}
			e.printStackTrace();
			logger.severe(e.getMessage());
		} finally {
			this.dbConn = null;
		}
		
		if (err !=null) {
			throw err;
		}
		
		return done;
	}

	protected void abortAllWorkers(DataxException e) throws DataxException {
		// The map acts as a set of worker names so that each worker is aborted only once, even
		// when it owns several requests; requests without a worker name are skipped.
		HashMap<String, Boolean> abortedWorkers = new HashMap<String, Boolean>();
		
		for (DataxJobRequest request : jobRequests) {
			if (request != null && 
				request.getWorkerName() != null && 
				!abortedWorkers.containsKey(request.getWorkerName())) {
				DataxWorker worker = request.getWorker(manager);
				String explanation = worker.getExplanation(this);

				if (explanation != null) {
					logger.severe("Worker aborted " + worker.getName() + "  " + explanation);
					addComment(worker.getName() + "-" + explanation);
				}
				worker.abortJob(this);
				abortedWorkers.put(request.getWorkerName(), Boolean.TRUE);
			}
		}
		
		
		// The exception message becomes the comment only when no worker explanation was added
		// above.
		if (comment == null || comment.isEmpty()) {
			addComment(e.getMessage());
		}
		// Forces syncFullDBJob to write the FAILED state even if the job was in sync.
		dbInSync = false; 
		updateDB(dbConn);
	}

	protected boolean initializeJobForAllWorkers() throws DataxException {
		// Every call checks all workers again; the first worker that refuses stops the loop.
		HashMap<String, Boolean> initializedWorkers = new HashMap<String, Boolean>();

		for (DataxJobRequest request : jobRequests) {
			if (request != null && 
				request.getWorkerName() != null && 
				!initializedWorkers.containsKey(request.getWorkerName())) {
				DataxWorker docWorker = request.getWorker(manager);

				if (!docWorker.initializeJob(this)) {
					logger.severe("Initialization impossible for " + request.getWorkerName());
					// issue a message which is not a final comment untill initialization attempts exhausted  
					setComment(DataxMessage.getMessage("com.ibm.optx.shared.datax.warning.job.initialization.attempt",
								"" + (localInitializeAttempts + 1), docWorker.getName(), docWorker.getExplanation(this)));
					dbConn.updateJobStatus(this);
					return false;
				}
				initializedWorkers.put(request.getWorkerName(), Boolean.TRUE); 
			}
		}
		resetComment();
		return true;
	}

	/**
	 * Process a job. This will involve multiple workers
	 * 
	 * @return true if done with the job at this point
	 */
	private boolean executeLocal() throws DataxException {
        	// Kept to report whether this call made any progress.
        	int prevRequestIdx = nextRequestIdx;  
        	DataxJobRequest request = getNextPendingRequest();

			int requestCount = jobRequests.size();
			boolean requestPending = request != null;
			
			// The start date is written once, on the first execution.
			if (registrationTime == null) {
				setRegistrationTime(now());
				dbConn.updateJobStartDate(this);
			}
			
			if (getPrimaryStatus() == Status.NEW) {
				setPrimaryStatus(Status.IN_PROCESS);
				dbConn.updateJobStatus(this);
			}
			
			boolean initFull = initializeJobForAllWorkers();
			
			// Below the maximum, a failed initialisation skips the request loop and the call
			// returns without progress, so it is retried later. Example: with a maximum of 3, the
			// first two failures return and the third throws, which makes execute mark the job
			// FAILED.
			if (!initFull) {
				localInitializeAttempts++;
				logger.severe("Initialization failing for Datax job " + getId() + " attempt:  " + localInitializeAttempts
						  + " / " + manager.getJobInitializeMaxAttemps());
				if (localInitializeAttempts >= manager.getJobInitializeMaxAttemps()) {
					setComment(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.job.initialization.failed", "" + localInitializeAttempts));
					throw new DataxException(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.job.initialization.failed", "" + localInitializeAttempts));
				}
			}
			
			// if no more pending requests we are done; if not initialized for all workers we do not start either
			boolean reqAvailable = requestPending && initFull;   
        	while (reqAvailable) {
				DataxWorker currentWorker = request.getWorker(manager);
				DataxJobRequest.Operation operation = null;

				// The worker is still switched below, but no request is run and the loop ends.
				if (request.getStatus() == DataxJobRequest.Status.FAILED) { 
					setPrimaryStatus(Status.FAILED);
					reqAvailable = false;
				} 
				
				if (currentWorker != worker) {
					setWorker(currentWorker);
				}
					
				// A DataxUnmanagedWorker ends the loop, leaving the pointer on its request until
				// the job is executed again.
				if (!(worker instanceof DataxUnmanagedWorker)) {
                	worker = currentWorker;
                	
                	if (reqAvailable) {
                		operation = request.getOperation();
                		DataxJobRequest currentRequest = null;
                       	
                		setPrimaryStatus(Status.IN_PROCESS);
                		dbConn.updateJobStatus(this);
                		// Runs consecutive requests with the same worker and operation as one
                		// batch; EXECUTE requests always run one at a time. Example: EXTRACT(A),
                		// EXTRACT(A), LOAD(A), EXECUTE(B) gives the batches EXTRACT×2, LOAD,
                		// EXECUTE.
                		do { 
                			currentRequest = request;
               		
                			request.accept(worker, this);
                			request.setStatus(DataxJobRequest.Status.DONE);
                			nextRequestIdx += 1;
                			// Uses the list size captured before the loop.
                			request = nextRequestIdx < requestCount? jobRequests.get(nextRequestIdx) : null;
                		} while (request != null && request.getWorker(manager) == worker && 
                				 request.getOperation() == operation &&
                			     operation != DataxJobRequest.Operation.EXECUTE); // consecutive requests of the same worker and operation, except Execute
                		
                		if (operation != DataxJobRequest.Operation.EXECUTE) {
                			getWorker().completeTableRequests(this);
                		} 
                		// Only the last request of the batch decides whether the worker's part of
                		// the job is completed.
                		if (currentRequest.isWorkerLast()) {
                			getWorker().completeJob(this);
                		}
                		reqAvailable = request != null; // next request to process
                	} 
                } else {
                	reqAvailable = false;
                }
        	}
        	// All requests have been consumed, so control returns to the processor and the job is
        	// marked DONE.
        	if (request == null && !isFinished()) {
        		worker = manager;
        		setPrimaryStatus(Status.DONE);
        	} 
        	return nextRequestIdx > prevRequestIdx || isFinished(); 
	}
	
	public void addBatchDeleteRows(Statement statement, DataxConnection dbConn) throws SQLException {
		DataxSQLHelper sqlHelper = dbConn.getSQLHelper();
				
		for (DataxJobRequest currentRequest : jobRequests) {
			if (currentRequest instanceof DataxTableRequest) {
				DataxTableRequest request = (DataxTableRequest)currentRequest; 
				
				// Adds one delete per EXTRACT table request without a dataset, removing rows whose
				// DATAX_JOB_ID equals this job's id.
				if (request.getOperation() == DataxJobRequest.Operation.EXTRACT && 
					request.getDataset() == null) {   // no need no clean dataset tables which are specified by dataset name
					sqlHelper.addBatchDeleteJobRows(statement, dbConn.getSQLTableName(request.getDataxTableName()), this.getId(), "DATAX_JOB_ID");
				}
			} 
		}
	}
	
	public void addBatchDatasetUpdate(Statement statement, DataxSQLHelper sqlHelper, String datasetTableName, String itemTableName) throws SQLException {
		
		if (datasetItems != null) {
			for (DataxDataset.Item datasetItem : datasetItems) {
				DataxDataset dataset = datasetItem.getDataset();
				
				// The dataset row is inserted once, after which the dataset is flagged as stored,
				// so later items of the same dataset object skip the insert.
				if (!dataset.isInDb()) {
					sqlHelper.addBatchInsertDataset(statement, datasetTableName, dataset.getSQLValues());
					dataset.setInDb(true);
				}
				
				// Delete then insert replaces any existing item for the same dataset name and
				// table.
				sqlHelper.addBatchDeleteDatasetItem(statement, itemTableName, dataset.getName(), datasetItem.getTable());
				sqlHelper.addBatchInsertDatasetItem(statement, itemTableName, datasetItem.getSQLValues());
			}
		}
	}

	protected void updateDB(DataxConnection dbConn) throws DataxException {
		// The full job is written only when a change has marked it out of sync.
		if (!dbInSync) {
			dbConn.syncFullDBJob(this);
			dbInSync = true;
		}
	}

	public void setWorker(DataxWorker worker) {
		this.worker = worker;
		dbInSync = false; 
	}

	public List<DataxJobRequest> getCurrentRequests() {
		// Returns the job's own list, not a copy, so changes by callers affect execution.
		return jobRequests;
	}
	
	public DataxJobRequest getJobRequestByIndex(int index) {
		// Matches the request's own index, not its position in the list; returns null when none
		// matches.
		for (DataxJobRequest req : jobRequests) {
			if (req.getIndex() == index) {
				return req;
			}
		}
		
		return null; 
	}

	void setDataSetTable(String tableName, String datasetName) {
		if (datasetItems == null) {
			datasetItems = new ArrayList<DataxDataset.Item>();
		}
		
		// A dataset already known to the manager under this name is reused; otherwise a new one is
		// created and registered.
		DataxDataset dataset = manager.getDataset(datasetName);
		if (dataset == null) {
			dataset = new DataxDataset(datasetName, manager.getSQLHelper());
			manager.declDataset(dataset);
		}
		
		DataxDataset.Item item = dataset.new Item(tableName, this.getId(), new Timestamp(new Date().getTime()));
		datasetItems.add(item);
	}
	
	public boolean isDatasetUpdate() {
		return datasetItems != null;
	}
	
	@Override 
	protected void initRequests() {
		assert(def != null);
		
		// fullControl stays true only if the worker of every request definition is managed here.
		fullControl = true;
		for (DataxJobRequestDef reqDef : def.getExtractOrLoadOrExecute()) {
			if (!hasManagedWorker(reqDef)) {
				fullControl = false;
			}
			jobRequests.add(reqDef.createRequest(this));
		}
		
	}
	
	//
	// Update job status with DB information
	//
	public void refreshJobRequests() throws DataxException {
		try {
			ResultSet requestsStatus = dbConn.getJobRequestsStatus(getId());
			
			while (requestsStatus.next()) {
				// Column 1 holds the request index; OP is read only for logging, and rows whose
				// index matches no request are ignored.
				int reqIdx = requestsStatus.getInt(1);
				String opName = requestsStatus.getString("OP");
				
				logger.finest("refreshJobRequests reqIdx=" + reqIdx + " opNm=" + opName);
				
				DataxJobRequest req = this.getJobRequestByIndex(reqIdx);
					
				if (req != null) {
					req.update(requestsStatus);
				}
			}
			
			requestsStatus.close();
		} catch (SQLException e) {
			throw new DataxException(e);
		}
	}

	protected void processError() {
		// keep only the failed requests
		for (Iterator<DataxJobRequest> iter = jobRequests.iterator(); iter.hasNext(); ) {
			DataxJobRequest request = iter.next();

			switch (request.getStatus()) {
				case FAILED:
					setPrimaryStatus(Status.FAILED);
					setComment(request.toString());
					break;
				default:
					iter.remove();
			}
		}
	}
}
