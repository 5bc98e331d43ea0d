package com.ibm.optx.shared.datax;

import com.ibm.optx.shared.datax.config.DataxConfigParser;
import com.ibm.optx.shared.datax.config.DataxConfiguration;
import com.ibm.optx.shared.datax.config.DataxJobDef;
import com.ibm.optx.shared.datax.config.DataxJobRequestDef;
import com.ibm.optx.shared.datax.odm.task.DataxOdmDataServiceUtil;
import com.ibm.optx.shared.datax.sql.DataxSQLHelper;
import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;
import com.ibm.optx.shared.utils.Properties;

import ilog.odm.datasvc.IloDataService;
import ilog.odm.datasvc.IloLock;
import ilog.odm.datasvc.IloScenario;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The DataxJobManager class is the central class of the Datax API.
 * <p>
 * It keeps the list of all the jobs defined for a given configuration, i.e. both their status and their parameters.<br>
 * It provides methods to synchronize the latest status and it is used to create and register jobs.<br>
 * DataxJobManager persists the status of the jobs in a DB table managed by means of a jdbc connection.
 * In addition, it persists the parameters of the jobs in another DB table.
 * 
 */
public class DataxJobManager {

	private static String forcedConfigFileName = null;
	/**
	 * The logger is named after DataxJobProcessor, so its settings also apply to this class's
	 * messages.
	 */
	private static Logger logger = Logger.getLogger(DataxJobProcessor.class.getName());
	private static Level level = Level.INFO;
	
	/** Name of the Datax component **/
	protected static final String NAME = "Datax";	
	/** Name of the Datax property for the JDBC url **/
	public static final String DATAX_URL_PROP = "datax.url";
	/** Name prefix of the Datax worker component class properties **/
	public static final String DATAX_WORKER_PREFIX = "datax.worker.class.";
	static final String DATAX_USER_PROP = "datax.user";
	static final String DATAX_PASSWORD_PROP = "datax.password";
	static final String DATAX_JOB_SCENARIO_LOCKING_PROP = "datax.odm.job.scenario.locking";
	/**
	 * Size of the connection pool created for each manager.
	 */
	static int POOLSIZE = 3;

	Set<DataxJob> jobs;
	Map<String, DataxDataset> datasets = new HashMap<String, DataxDataset>();
	DataxConnection mainConn;
	Properties props;
	private DataxConnectionPool connectPool;
	private DataxConfiguration config;
	private IloDataService dataService = null;	
	private boolean isDisconnected = false;
	private DataxOdmDataServiceUtil.JobScenarioLockingScheme jobScenarioLockingScheme;
	private String DataxOdmUser = null;

	private int maxJobId = -1;

	/**
	 * Creates a job manager. If configFile is not null, it is first set as the configuration
	 * directory by means of {@link DataxConfiguration#setConfigDir(File)}.
	 * 
	 * @throws DataxException Thrown when the configuration file cannot be read or 
	 * when one of the runtime parameters is missing 
	 */
	public DataxJobManager(File configFile, IloDataService dataService) throws DataxException {		
		if(configFile != null) {
			DataxConfiguration.setConfigDir(configFile);
		}
		this.dataService = dataService; 
		initialize();		
	}

	/**
	 * Creates a job manager using the current configuration directory and no data service.
	 */
	protected DataxJobManager() throws DataxException {		
		initialize();		
	}

	private void initialize() throws DataxException {
		File configDir;
		String url,user,password;
		
		configDir = DataxConfiguration.getConfigDir();
		// Jobs are ordered and deduplicated by id alone, so two jobs with the same id count as
		// one; the subtraction assumes ids stay small enough not to overflow int.
		jobs = new TreeSet<DataxJob>(new Comparator<DataxJob>() {
			@Override
			public int compare(DataxJob o1, DataxJob o2) {
				return o1.getId() -  o2.getId();
			}});

		props = DataxConfiguration.getProperties(configDir);
		// The second argument marks the property as required; the locking scheme below is read
		// with false, so it may be absent.
		String finalFile = props.getProperty("datax.config.final", true);
		
		// A name set through setForcedConfigFileName overrides the property for every manager
		// created afterwards, since it is static.
		if (forcedConfigFileName != null) {
			finalFile = forcedConfigFileName;
		}
		// The name is first tried as given (absolute or relative to the working directory), then
		// relative to the config directory; if neither can be read, construction fails.
		File configFile = new File(finalFile);
		boolean canRead = configFile.canRead();
		if(!canRead) {
			//consider it might be relative to config dir:
			configFile = new File(configDir, finalFile);
			canRead = configFile.canRead();
			if(!canRead) {
				throw new DataxException(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.datax.config.file.fail",configFile.getAbsolutePath()));
			}
		}
		url = props.getProperty(DataxJobManager.DATAX_URL_PROP, true);				
		user = props.getProperty(DataxJobManager.DATAX_USER_PROP, true);
		password = props.getProperty(DataxJobManager.DATAX_PASSWORD_PROP, true);
		jobScenarioLockingScheme = DataxOdmDataServiceUtil.GetJobScenarioLockingScheme(props.getProperty(DataxJobManager.DATAX_JOB_SCENARIO_LOCKING_PROP, false));
		// The ODM user property is required only for the dataxUser locking scheme; for other
		// schemes DataxOdmUser stays null.
		if (jobScenarioLockingScheme == DataxOdmDataServiceUtil.JobScenarioLockingScheme.dataxUser) {
			DataxOdmUser = props.getProperty("datax.odm.user", true);
		}
		DataxConfiguration dc = DataxConfiguration.create(DataxConfigParser.load(configFile, true), props);
		String schema = dc.getSchema().getName();		
		// The pool is built with the schema from the parsed configuration, so the configuration
		// must be loaded before any connection exists.
		connectPool = new DataxConnectionPool(POOLSIZE,url,user,password,schema);
		setConfiguration(dc);
	}

	/**
	 * Retrieves the current property set.
	 * 
	 * @return the property set used by DataxJobManager. 
	 */
	public Properties getProperties() {
		return this.props;
	}

	/** Returns the Set of registered Datax jobs
	 * 
	 */
	public Set<DataxJob> getJobs() {
		return this.jobs;
	}

	/**
	 * Establish the DB connection.
	 * <p>
	 * In order to use several other methods related to the job definitions and job executions,
	 * this method must be called first. If the manager has been disconnected, the main
	 * connection is reactivated.
	 * 
	 * @throws DataxException Thrown if a connection to the Datax DB cannot be established or reactivated.
	 */
	public void connect() throws DataxException {		
		// The first call takes a connection from the pool; later calls only reconnect that same
		// connection if disconnect was called.
		if (mainConn == null) {
			mainConn = connectPool.getConnection();
			if(mainConn == null) {
				throw new DataxException(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.datax.connection.fail"));
			}
			isDisconnected = false;			
		} else {
			if (isDisconnected) {
				isDisconnected = false;
				mainConn.connect();
			}
		}
	}

	/**
	 * Release the DB connection.
	 * <p>
	 * The main connection can be reactivated later by calling {@link #connect()}.
	 * 
	 * @throws DataxException
	 */
	public void disconnect() throws DataxException {
		if (mainConn != null) {
			mainConn.disconnect();
			isDisconnected = true;
			// Resetting maxJobId makes the next refresh treat every id not already in the set as a
			// candidate new job again.
			maxJobId = -1;
		}		
	}

	public DataxConnection getMainConnection() {
		return mainConn;
	}

	public DataxSQLHelper getSQLHelper() {
		return this.connectPool.getSQLHelper();
	}

	protected int registerJob(DataxJobBase djb) throws DataxException {
		int rc;

		// A job with parameters is inserted as UNDEFINED first, and becomes NEW only after its
		// parameter rows are written, so a reader never sees a NEW job whose parameters are not
		// yet stored.
		if (djb.hasParameters()) {
			djb.setPrimaryStatus(DataxJob.Status.UNDEFINED);				
		}
		// The DB assigns the id; it has to be set on the job before the parameters are inserted,
		// because those rows are keyed by it.
		rc = mainConn.insertJob(djb);
		djb.setId(rc);
		if (djb.hasParameters()) {
			mainConn.insertJobParams(djb);
			djb.setPrimaryStatus(DataxJob.Status.NEW);
			mainConn.updateJobStatus(djb);
		}

		return rc;
	}

	/**
	 * Returns the current configuration
	 *  @return the DataxConfiguration object
	 */
	public DataxConfiguration getConfiguration() {
		return config;
	}

	public void setConfiguration(DataxConfiguration config) {
		this.config = config;
	}

	public DataxJobDef getJobDef(String name) {
		if(config != null) {
			return config.getJobDef(name);
		}
		return null;
	}

	/**
	 * Synchronize the current datasets with their persisted state on the DataxJobManager DB.
	 * <p>
	 * This method reloads all datasets and their items from the DB.
	 * 
	 * @throws DataxException Thrown if the manager is not connected or if reading the datasets
	 * from the DataxJobManager Db fails. 
	 */
	public void refreshDatasets() throws DataxException { 
		ResultSet rsdatasets = null,rsitems = null;
		DataxDataset ds;
		String itemdsname;

		// Datasets are cleared before the connection check, so a failed call leaves the map empty.
		datasets.clear();
		if(mainConn == null) {
			throw new DataxException(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.datax.connection.fail"));
		} 
		try {
			rsdatasets = mainConn.selectAllDatasets();
			// All datasets are declared before any item is read, so items can find their dataset
			// by name.
			while(rsdatasets.next()) {
				ds = new DataxDataset(rsdatasets, mainConn.getSQLHelper());
				declDataset(ds);
			}
			rsitems = mainConn.selectAllDatasetItems();
			while(rsitems.next()) {
				itemdsname = DataxDataset.getDataSetName(rsitems);
				ds = datasets.get(itemdsname);
				// An item whose dataset row is missing gets a fresh dataset of that name instead
				// of being dropped.
				if(ds == null) {
					//item refers to a dataset missing from the dataset table
					logger.warning("Dataset " + itemdsname + " not found in " + "DATAX_DATASET" + " table. Recreating it");
					ds = new DataxDataset(itemdsname, mainConn.getSQLHelper());
					declDataset(ds);
				}
				declDatasetItem(ds.new Item(rsitems));
			}
		} catch (SQLException e) {
			logger.severe(e.getMessage());
			throw new DataxException(e);
		}
		finally {
			// If the first select throws, rsitems is still null and rsdatasets.close may be the
			// only close attempted; the exception from the null is only logged.
			try {
				rsdatasets.close();
				rsitems.close();
			}
			catch (Exception e) {
				logger.severe(e.getMessage());
			}
		}

	}

	protected DataxConnectionPool getConnectionPool() {
		return this.connectPool;
	}

	/**
	 * Gets a registered job by its identifier.
	 * 
	 * @return the DataxJob associated with this identifier if one has been registered 
	 * or null in all other cases  
	 */
	public DataxJob getJob(int id) {
		for(DataxJob job : jobs) {
			if (job.getId() == id) return job;
		}
		return null;
	}

	/**
	 * Retrieves the current count of registered jobs.
	 * 
	 * @return the number of Datax jobs registered for this configuration
	 */
	public int getJobsCount() {
		return this.jobs.size();
	}

	/**
	 * Registers a job for the named job definition and run-time parameters.
	 * 
	 * @param jobDefName the name associated with the job definition that must be used for the job to be registered.
	 * @param parms the initial parameter set for the job.
	 * @param comment an arbitrary text.
	 * @param customEventId the identifier of the scenario the job works on.
	 * @return the newly created DataxJob instance.
	 * @throws DataxException if no job definition with this name exists or if the registration fails. 
	 */
	public DataxJob registerJob(String jobDefName, DataxParameterSet parms, String comment, String customEventId) throws DataxException {		
		DataxJobDef jobdef;
		jobdef = getJobDef(jobDefName);
		if (jobdef == null) throw new DataxException("No job definition found with name " + jobDefName);
		return registerJob(jobdef, comment, customEventId, parms, true);
	}

	/**
	 * Creates an empty parameter set for the named job definition.
	 * 
	 * @throws DataxException if no job definition with this name exists.
	 */
	public DataxParameterSet createJobParameters(String jobDefName) throws DataxException {
		DataxJobDef jobdef;
		jobdef = getJobDef(jobDefName);
		if (jobdef == null) throw new DataxException("No job definition found with name " + jobDefName);
		DataxParameterSet parms = new DataxParameterSet(jobdef);
		return parms;
	}

	public DataxJobBase registerJob(DataxJobDef jobdef, String comment, String customEventId, DataxParameterSet inParams) throws DataxException {
		return registerJob(jobdef, comment, customEventId, inParams, true);
	}

	/**
	 * Registers a job with this DataxJobManager for the specified job definition and 
	 * run-time parameters.
	 * <p>
	 * This method creates a new instance of {@link DataxJobBase}, then registers it with this DataxJobManager 
	 * unless the create or the register operation fails. 
	 * 
	 * @param jobdef the job definition object that must be used for the job to be registered.
	 * @param comment an arbitrary text.
	 * @param customEventId the identifier of the scenario the job works on.
	 * @param inParams the parameter set for the job.
	 * @param addToJobList whether a user lock may be set on the scenario before registering the job.
	 * @return the newly created DataxJobBase instance.
	 * @throws DataxException whenever creating or registering the job fails. 
	 */
	public DataxJobBase registerJob(DataxJobDef jobdef, String comment, String customEventId, DataxParameterSet inParams, boolean addToJobList) throws DataxException {		
		DataxJobBase newJob;
		// A user lock is taken only when the caller asks for it, the definition has an ODM worker
		// and the scenario is not read-only.
		boolean needLock = addToJobList && usesODMWorker(jobdef) && !isScenarioReadOnly(inParams);		
		if (needLock) setUserLock(customEventId);

		try {

			newJob = new DataxJobBase(jobdef, comment, customEventId, inParams);

			// Runs after the job object is built, so a failing constructor never leaves the lock
			// moved to the job manager.
			setOptimServerLock(customEventId);
			registerJob(newJob);

			return newJob;
		} 
		catch (DataxException e) {
			logger.log(Level.SEVERE, e.toString(), e);
			if (needLock) unlockScenario(customEventId);
			throw e;
		} catch (Exception e) {
			logger.log(Level.SEVERE, "registerJob issue", e);
			if (needLock) unlockScenario(customEventId);
			throw new DataxException(e.toString(), e);
		}			
	}

	public boolean isScenarioReadOnly(DataxJob job) {
		return isScenarioReadOnly(((DataxJobBase)job).params);
	}

	private boolean isScenarioReadOnly(DataxParameterSet inParams) {
		try {
			// A missing or unreadable parameter counts as not read-only; only an actual Boolean
			// TRUE makes it read-only.
			Object param = inParams.getParameter("scenarioReadOnly");
			return Boolean.TRUE.equals(param);
		} catch (DataxException e) {
			return false;
		}
	}

	private boolean usesODMWorker(DataxJobDef jobdef) {
		// One request with the worker "ODM" is enough for the definition to count as using the ODM
		// worker.
		for(DataxJobRequestDef job: jobdef.getExtractOrLoadOrExecute()) {
			if("ODM".equals(job.getWorker())) {
				return true;
			}
		}
		return false;
	}

	private void setUserLock(String customEventId) throws DataxException {
		// Without a data service, no ODM locking is done at all.
		if (dataService == null) return;	 
		IloScenario scenario;
		scenario = DataxOdmDataServiceUtil.getScenario(dataService, customEventId, false);
		if (scenario != null) logger.log(level, "Adding user lock on scenario " + scenario.getName());
		// Called even when the scenario lookup returned null; only the log line is guarded.
		DataxOdmDataServiceUtil.addUserLock(dataService, scenario, jobScenarioLockingScheme);	    
	}

	private void setOptimServerLock(String customEventId) throws DataxException {
		if (dataService == null) return;	 
		IloScenario scenario;
		scenario = DataxOdmDataServiceUtil.getScenario(dataService, customEventId, false);
		if (scenario != null) {
			logger.log(level, "Transferring  lock on scenario " + scenario.getName() + " to job manager");
			DataxOdmDataServiceUtil.transferLockToJobManager(dataService, scenario, jobScenarioLockingScheme, DataxOdmUser);
		}

	}
	
	private void unlockScenario(String customEventId) throws DataxException {
		unlockScenario(DataxOdmDataServiceUtil.getScenario(dataService, customEventId, false));
	}

	void unlockScenario(DataxJobImpl job) throws DataxException {
		if (isScenarioReadOnly(job)) return;
		unlockScenario(job.getScenarioId());
	}

	private void unlockScenario(IloScenario scenario) throws DataxException {
		// The noLock scheme skips removal entirely.
		if (jobScenarioLockingScheme == DataxOdmDataServiceUtil.JobScenarioLockingScheme.noLock) return;
		if (scenario != null) {			
			logger.log(level, "Removing lock on " + scenario.getName());
			// Locks are refreshed before they are listed, so locks taken since the scenario was
			// loaded are also seen.
			scenario.refreshLocks();
			IloLock lastLock;
			try {
				java.util.Collection<IloLock> listOfLocks = (Collection<IloLock>) (Collection) scenario.getLocks();
				for(Iterator<IloLock> locks=listOfLocks.iterator(); locks.hasNext(); ) {
					lastLock = locks.next();
					// Only locks of type 2 are removed; others are kept.
					if (lastLock.getLockType() == 2) {
						scenario.removeLock(lastLock);
					}			
				}
			} catch (Exception e) {				
				logger.severe("Not able to remove the lock that has just been set !!");
			}
		}
	}

	/** A ProgressStatus object represents an event that is 
	   * not a job Status, but a lower-level change of state 
	   * 
	   *
	   */
	  enum ProgressStatus {
		  start,
		  done,
		  canceled,	  
		  pending,	  
		  working,	  
		  failed
	  }
	  
	DataxJobBase newEmptyJobInstance() {
		return new DataxJobBase();
	}


	private DataxJobBase createJob(int id, ResultSet rsjobs, ResultSet rsjobparams) {
		DataxJobBase djb = null;
		djb = newEmptyJobInstance(); 
		// The job is built only if its definition is still in the configuration; a failing init
		// returns null, and the caller then skips the job.
		if (djb.extractJobConfigurationDefinition(id, rsjobs, this)) {
			try {
				djb.init(id, rsjobs, rsjobparams, this);
			}
			catch (Exception e) {
				djb = null;
			}
		} else {
			//job def has disappeared
			logger.warning("Job definition in DB but not declared in config file :  " + ((djb.defName == null)?"":djb.defName)
					 + " job id= " + id);
			djb = null;
		}
		return djb;
	}
	
	boolean isDisconnected() {
		return isDisconnected;
	}	

	/**
	 * Synchronize all Datax jobs with the DB-persisted information on their status.
	 * <p>
	 * This method reads the current status of the jobs being managed by this
	 * DataxJobManager instance from the DB, adds newly found jobs and drops
	 * jobs that are no longer in the DB. Nothing is done while disconnected.
	 * 
	 * @throws DataxException Thrown if the manager is not connected or if reading
	 * the jobs from the DataxJobManager Db fails. 
	 */
	public void refreshJobList() throws DataxException {
		ResultSet rsjobs = null;
		ResultSet rsjobparams = null;

		// While disconnected the list is left as it is; no error is thrown, unlike the
		// null-connection case below.
		if (isDisconnected) return;

		// Every known job is marked unregistered first; jobs not seen again in the DB scan stay
		// unmarked and are dropped by the loop after the scan.
		for (DataxJob j : this.jobs) {	
			((DataxJobBase)j).setRegistered(false);
		}

		if(mainConn == null) {
			throw new DataxException(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.datax.connection.fail"));
		} 
		try {

			rsjobs = mainConn.selectAllJobs();
			while(rsjobs.next()) {
				int id = DataxJobImpl.getId(rsjobs);
				assert (id > 0);

				DataxJobBase djb = (DataxJobBase) getJob(id);		
				if(djb == null) {
					// Only ids above the highest one already seen are loaded as new jobs. An
					// unknown id at or below maxJobId is skipped, so a job that failed to build
					// once is not retried on every refresh until disconnect resets maxJobId to -1.
					if (id > this.maxJobId) {
						rsjobparams = mainConn.selectJobParams(id);
						djb = createJob(id, rsjobs, rsjobparams);
						if (djb != null) this.jobs.add(djb);	
						// Parameter result sets are closed for each job here, since the finally
						// block below closes only rsjobs.
						rsjobparams.close();
					}
				} else {						
					try {
						djb.refresh(rsjobs, this);
						djb.setRegistered(true);
					}
					catch (DataxException e) {
						djb.setComment(e.getMessage());
						djb.setPrimaryStatus(DataxJob.Status.FAILED);
						djb.setRegistered(true);
						mainConn.updateJobStatus(djb);
					} 
				}
				if (id > this.maxJobId) this.maxJobId = id;
			}
			// Removal goes through the iterator so the TreeSet can be changed while it is walked.
			for (Iterator<DataxJob> j = jobs.iterator(); j.hasNext();) {	
				if (!((DataxJobBase)j.next()).isRegistered()) j.remove();
			}
		} catch (SQLException e) {
			logger.severe(e.getMessage());
			throw new DataxException(e);
		}
		finally {
			try {
				rsjobs.close();
			}
			catch (Exception e) {
				logger.severe(e.getMessage());
			}
		}  
	}

	/**
	 * Deletes the specified dataset and the corresponding data in the DataxJobManager Db.
	 * 
	 * @param name the name of the dataset to be deleted.
	 * @return true if a dataset with this name was found and deleted, false otherwise,
	 * including when no connection could be obtained from the connection pool.
	 * @throws DataxException Thrown if the DB returns an error condition on delete operation.
	 */
	public boolean deleteDataset(String name) throws DataxException {
		boolean success = false;
		DataxDataset ds;
		DataxConnection dc;

		ds = datasets.get(name);
		if(ds != null) {
			dc = getConnectionPool().getConnection();
			// With no pooled connection the dataset is kept and false is returned.
			if(dc != null) {
				// If drop throws, the connection is not returned to the pool.
				ds.drop(dc);
				success = true;
				getConnectionPool().releaseConnection(dc);
			} else {
				logger.warning("Cannot get connection to delete dataset " + name);
			}
		} else {
			logger.warning("Cannot delete dataset " + name + ". Data set not found");
		}
		return success;
	}	

	/**
	 * Invokes {@link DataxJob#doCancel()} and synchronizes the job state
	 * with the DataxJobManager persisted Db store.<br>
	 * <p>
	 * If the job is still new and its scenario is not read-only, the scenario lock is removed first.
	 * 
	 * @param job The job to be cancelled.
	 * @throws DataxException Thrown if the DB returns an error condition while updating the job status.
	 * 
	 */
	public void cancelJob(DataxJob job) throws DataxException {
		if (!isScenarioReadOnly(job)) {
			// Only a job still NEW has its scenario unlocked here, before the cancel.
			if (((DataxJobBase)job).getPrimaryStatus() == DataxJob.Status.NEW) unlockScenario(job.getScenarioId());
		}
		job.doCancel();
		// Syncing uses a pooled connection, not the main one, so cancel works while the main
		// connection is disconnected.
		DataxConnection dc = getConnectionPool().getConnection();
		if(dc != null) {
			dc.syncDBJob((DataxJobBase)job);			
			getConnectionPool().releaseConnection(dc);
		} else {
			logger.warning("Cannot get connection to cancel  job " + job.getId());
		}
	}

	void declDataset (DataxDataset ds ) {
		// The first dataset declared with a name wins; later ones with the same name are ignored.
		if (datasets.get(ds.getName()) == null)
			datasets.put(ds.getName(), ds);		
	}

	/**
	 * Declares a DataxDataset Item (a field declaration for an existing dataset)
	 * by adding it to its dataset. 
	 * @param item
	 * 
	 * @see DataxDataset
	 *
	 */
	public DataxDataset.Item declDatasetItem(DataxDataset.Item item) {
		return item.getDataset().addItem(item);
	}



	public DataxDataset getDataset(String name) {
		return datasets.get(name);
	}

	/**
	 * Retrieves the current collection of {@link DataxDataset} object registered with 
	 * this DataxJobManager.
	 * 
	 * @return the current collection of {@link DataxDataset} object registered with 
	 * this DataxJobManager.
	 */
	public Collection<DataxDataset> getDatasets() {
		return datasets.values();
	}
	  
	/**
	 * Get the IloDataService associated with this Job Manager.
	 */
	public IloDataService getCustomTaskDataService() {
		return dataService;
	}

	/**
	 * Overrides the configuration file name read from the datax.config.final property.
	 */
	public static void setForcedConfigFileName(String forcedConfigFileName) {
		DataxJobManager.forcedConfigFileName = forcedConfigFileName;
	}		
}
