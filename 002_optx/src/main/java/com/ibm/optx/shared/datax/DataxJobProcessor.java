package com.ibm.optx.shared.datax;

import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;
import com.ibm.optx.shared.datax.util.DataxRuntimeException;
import com.ibm.optx.shared.utils.Properties;

import ilog.odm.datasvc.IloDataService;
import ilog.odm.processingsvc.IloCustomTaskContext;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Implements the intermediate DB jobs processing, including extraction, transformation and load of
 * data.
 * 
 * DataxJob processing is handled by a "DataxJobProcessor" thread. Once started, this thread polls
 * the Job table for Datajobs to process. If there is none, the thread sleeps until either there is
 * something to DO, or the calling application wants to shutdown (terminate). In a nutshell, the
 * thread polls the Db tables to work with the most up-to-date information, and updates the Job
 * progress with every and any change of information.
 * 
 * The DataxJobProcessor extends the {@link DataxJobManager}, and to manage the status of the
 * {@link DataxJob} instances only. DataxJob status are set just like in the Job manager. But the
 * Job processor provide additional support to manage the work of keyed Workers, when they are
 * launched by and for a given DataxJob. In that case, the Job processor can help find each worker
 * by name, and interact with them during Job execution.
 */
public class DataxJobProcessor extends DataxJobManager implements DataxWorker {
	private static final String JOB_INITIALIZE_ATTEMPTS = "datax.job.initialize.attempts";
	/** Property name that defines the Processor's polling time */
	final static String POLLING_PROP = "datax.polling.seconds";

	/** Property name that defines the Jobs cleansing delay, in hours */
	final static String JOB_CLEANSE_DELAY_PROP = "datax.job.cleanse.delay";
	final static int DEFAULT_CLEANSE_DELAY_SEC = 24 * 3600; // 1 day default

	/** default polling  time = 10 seconds */
	final static int DEFAULT_POLLING_TIME_SEC = 10;

	/** Property name that defines the Processor's shutdown time */
	final static String SHUTDOWN_PROP = "datax.shutdown.seconds";

	/** maximum number of times to attempt to initialize the job before fail */
	final static int DEFAULT_JOB_MAX_INITIALIZE_ATTEMPTS = 3;

	/** polling period in sec at which the DataxJobProcessor checks the DataxJob table for pending DataxJob. */
	private int pollingPeriodSec = DEFAULT_POLLING_TIME_SEC;

	/** period of time in sec after which Jobs should be cleansed. 1h = 3600 sec */
	private int cleanseDelaySec = DEFAULT_CLEANSE_DELAY_SEC;
	
	/** if >= 0, Shutdown the Datax Job processor thread after this number of seconds; * -1 means no shutdown */
	private int shutdownSec = -1; // do not shutdown unless a shutdown duration is positive

	/** if true, exit job processor loop when a job fails */
	private boolean exitOnJobFailure = false;

	/** date at which the processing should stop, in ms; 0 if there is no time limit */
	private long endTime;


	private IloCustomTaskContext customTaskContext = null;

	private DataxException jobFailure;

	/** maximum number of times to attempt to initialize the job before fail */
	private int jobInitializeMaxAttemps = DEFAULT_JOB_MAX_INITIALIZE_ATTEMPTS;

	/** Initialize and start a Datax Job processor */
	public static void main(String[] args) throws DataxException {
		DataxJobProcessor jobProc = getOrCreateSingleton();
		jobProc.connect();
		jobProc.start();
		jobProc.disconnect();
	}

	/**
	 * Creates the job processor from the given property file and data service, and registers it as
	 * the singleton.
	 * @param datax_properties - the Datax property file
	 * @param dataSvc - the data service
	 * @throws DataxException
	 */
	protected DataxJobProcessor(File datax_properties, IloDataService dataSvc) throws DataxException {
		// Settings are read before the singleton is published and workers are registered, so a
		// parse failure leaves no half-built singleton behind.
		super(datax_properties, dataSvc);
		initialize();
		singleton = this;
		// Worker registration comes last, after this instance is the singleton; a failing worker
		// class clears the singleton field before the exception leaves the constructor.
		try {
			registerWorkers(props);
		} catch (DataxException e) {
			singleton = null;
			throw e;
		}
	}

	/**
	 * Default constructor for JobProcessor, registered as the singleton.
	 * @throws DataxException
	 */
	protected DataxJobProcessor() throws DataxException {
		initialize();
		singleton = this;
		try {
			registerWorkers(props);
		} catch (DataxException e) {
			singleton = null;
			throw e;
		}
	}

	/**
	 * Initialize cleansing delays and polling periods.
	 * @throws DataxException
	 */
	private void initialize() throws DataxException {
		String sDelay = props.getProperty(POLLING_PROP, false);
		String sCleanseDelay = props.getProperty(JOB_CLEANSE_DELAY_PROP, false);
		String sAttemps = props.getProperty(JOB_INITIALIZE_ATTEMPTS, false);

		this.pollingPeriodSec = DEFAULT_POLLING_TIME_SEC;
		if (sDelay != null) {
			this.pollingPeriodSec = Integer.parseInt(sDelay);
		}
		
		if (sCleanseDelay != null) {
			// The property is in hours and is stored in seconds, so a value of 2 gives 7200; a
			// value that is not a number throws NumberFormatException out of the constructor.
			this.cleanseDelaySec = Integer.parseInt(sCleanseDelay) * 3600;
		}
		
		if (sAttemps != null) {
			this.jobInitializeMaxAttemps = Integer.parseInt(sAttemps);
		}
		// processor shutdown duration
		String sShutdown = props.getProperty(SHUTDOWN_PROP, false); 
		// Reset to -1 so an absent property means run until disconnected; 0 makes start() stop
		// after the first idle poll.
		this.shutdownSec = -1; // to shutdown or not to shutdown
		if (sShutdown != null) {
			this.shutdownSec = Integer.parseInt(sShutdown);
		}
	}

	/**
     * Should _always_ be run in a thread of its own, because the thread 
     * will get "started" but will run in its own little world, and will 
     * run indefinitely until the service tells it "no more".
     */
	public static class JobProcessorServiceThread extends Thread {
        public JobProcessorServiceThread(DataxJobProcessor jobProc) {
        	jobProcessor = jobProc;
        }
        DataxJobProcessor jobProcessor = null;
        
		public void run() {
			try {
				jobProcessor.connect();
				jobProcessor.start();

			} catch (Exception e) {
				e.printStackTrace();
				throw new DataxRuntimeException(e);

			} finally {
				logger.warning("Datax Job processor service ended ");
				// Disconnects in every case, including a failed start; disconnect errors are
				// ignored so the original exception, rethrown unchecked, is the one that
				// propagates.
				if (!jobProcessor.isDisconnected()) {
					try {
						jobProcessor.disconnect();
					} catch (DataxException e) {
					}
				}
				jobProcessor = null;
			}	
		}
    }	

	public void setCustomTaskContext(IloCustomTaskContext context) {
		customTaskContext = context;
	}

	void notifyJobProgress(DataxJobBase job) {
		logger.info("Processing Datax Job  " + job.getDef().getName() + " ID = " + job.getId()
				+ " new status = " + job.getPrimaryStatus().toString());
		if (customTaskContext != null) {
			String msg = DataxMessage.getMessage("com.ibm.optx.shared.datax.job.notifyStatus", 
					job.getId(), job.getPrimaryStatus().toString());
			customTaskContext.notifyProgress(msg, 5);
		}
	}

	/**
	 * Execute at most one job. Returns as soon as a job processing was started. Allows calling
	 * classes to decide when and how to loop. Returns true if a job execution reported progress;
	 * false otherwise.
	 */
	protected boolean executeOneJob(DataxConnection conn) throws DataxException {
	
		if (isDisconnected()) return false;
	
		// Jobs are scanned in list order and finished jobs are skipped.
		for (DataxJob job : jobs) {
			if (!job.isFinished()) {
				DataxJobImpl jimpl = (DataxJobImpl) job;
				notifyJobProgress(jimpl);
				// Returns after the first job that reports progress, so later jobs wait for the
				// next loop pass; a job is reported before and after each execute attempt.
				boolean progress = jimpl.execute(conn);
				// A failed job is recorded for the exit-on-failure setting of the processing loop.
				if (jimpl.hasFailed()) {
					jobFailure = new DataxException(DataxMessage.getMessage(DataxMessage.EXC_DATAX_JOB_FAILED, jimpl.getId(), jimpl.getComment()));
				}
				if (progress) {
					notifyJobProgress(jimpl);
					return true;
				}
				notifyJobProgress(jimpl);
			}
		}
		return false;
	}

	protected void cleanseDatasets() throws DataxException {
		DataxConnection conn = getMainConnection();
		boolean cancelled = false;
	
		for (DataxDataset dataset : datasets.values()) {
			if (dataset.isCancelled()) {
				// Each cancelled dataset is dropped, and the map is reread once afterwards rather
				// than while it is being iterated.
				dataset.drop(conn);
				cancelled = true;
			}
		}
	
		if (cancelled) refreshDatasets();
	}

	/**
	 * Remove finished Job from the Job table if they are old. Test not required: if it is time for
	 * a Job cleanse, do it.
	 */
	protected void cleanseJobs() throws DataxException {
		List<DataxJob> cleansed = new ArrayList<DataxJob>();
		long now = (new Date()).getTime();
	
		for (DataxJob job : jobs) {
			// A job qualifies once its status date plus the delay has passed; with the 24 h
			// default, a job finished at 10:00 is removed at or after 10:00 the next day. The
			// 1000L keeps the product in long arithmetic.
			if (job.isFinished() && job.getStatusDate().getTime() + cleanseDelaySec * 1000L <= now)
				cleansed.add(job);
		}
	
		if (cleansed.size() > 0) {
			// The connection is checked only when something needs removing, so an idle processor
			// without a connection does not fail here.
			if (mainConn == null) {
				throw new DataxException(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.datax.connection.fail"));
			}
			mainConn.cleanJobs(cleansed);
			refreshJobList();
		}
	}

	@Override
	protected DataxJobBase newEmptyJobInstance() {
		return new DataxJobImpl();
	}
	
	

	/**
	 * Run a simple job processing loop. Manages job requests one after another. Put the thread to
	 * sleep for some time if no job is to be processed, until next polling time. Allows to cleanse
	 * older jobs from the Jobs table. Should _always_ start in a thread of its own, because the
	 * thread will get "started" but will run in its own little world, and will run indefinitely
	 * until the service tells it "no more"
	 */
	public void start() throws DataxException {
		long now;
	
		logger.info("Starting Intermediate Database job processor");
		this.endTime = 0;
		if (this.shutdownSec >= 0) {
			// The deadline is fixed once, when the loop starts; changing shutdownSec afterwards
			// has no effect until start() is called again.
			this.endTime = (new Date()).getTime() + this.shutdownSec*1000L;
		}
	
		refreshJobList();
		refreshDatasets();
		DataxConnection conn = getMainConnection();
		try {
			// The loop ends on disconnect, or on a recorded job failure only when exit-on-failure
			// is set.
			while (!isDisconnected() && !(doExitOnJobFailure() && jobFailure != null) ) {
				now = (new Date()).getTime();
				if (!this.executeOneJob(conn)) {
					// The sleep is measured from the time taken before the job attempt, so the
					// poll period includes the time spent checking jobs.
					if (!this.sleepPollingPeriod(now)) {
						logger.info("exiting Job processor sleepPollingPeriod shutdownSec ="+this.shutdownSec );
						break;
					}
				}
				// The lists are reread after every pass so that jobs and datasets changed in the
				// tables by other parties are picked up before the next one.
				refreshJobList();
				cleanseJobs();
				refreshDatasets();
				cleanseDatasets();
			}
			
			// Old jobs are cleansed once more on exit, so finished jobs are removed even when the
			// loop left through a break.
			cleanseJobs(); 
			
			if (doExitOnJobFailure() && jobFailure != null) {
				throw jobFailure;
			}
		} finally {
			logger.info("Job processor exited.  isDisconnected=" + isDisconnected() + " jobFailure=" +
				(jobFailure == null ? "none" : jobFailure.toString()));
		}
	}

	/**
	 * Introduce a wait period in case jobs are to be examined later. Sleep until new jobs are/were
	 * possibly posted, then return. Return false if session was disconnected or the shutdown time
	 * was reached
	 */
	private boolean sleepPollingPeriod(long since) {
		if (isDisconnected()) return false;
		
		long now = (new Date()).getTime();
		// With no deadline (endTime 0) or before it, the thread sleeps until since + polling
		// period; an interrupt just cuts the sleep short.
		if (this.endTime <= 0 || now < this.endTime) {
			// pollingPeriodSec * 1000 is int arithmetic and overflows for periods above about 24
			// days.
			long waitUntil = since + pollingPeriodSec * 1000;
			if (now < waitUntil) {
				try {
					Thread.sleep(waitUntil - now);
				} catch (InterruptedException e) {
					// just return
				}
			}
		}
		
		now = (new Date()).getTime();
		// The deadline is checked again after the sleep, so a shutdown time reached while sleeping
		// ends the loop.
		if (this.endTime <= 0 || now < this.endTime) {
			return true;
		}
		
		return false;
	}

	@Override
	public String getName() {
		return "Datax";
	}
	
	@Override
	public void setName(String name) {
		// The name is fixed; any other value, null included, throws.
		if (!"Datax".equals(name)) throw new DataxRuntimeException();
	}

	@Override
	public void initialize(Properties props) throws DataxException {
		// nothing to do now
	}

	@Override
	public void acceptLoadTable(int jobId, DataxTableAdapter table, boolean last) throws DataxException {
	}
	
	@Override
	public void acceptExtractTable(int jobId, DataxTableAdapter table)
			throws DataxException {
	}

	@Override
	public void abortJob(DataxJob job) throws DataxException {
		// nothing special required
	}

	public void cleanJobData(DataxJob job) throws DataxException {
	}

	@Override
	public void completeJob(DataxJob job) throws DataxException {
		// no special processing needed for this class
	}

	@Override
	public String getExplanation(DataxJob job) {
		return null;
	}
	
	
	public boolean initializeJob(DataxJob job) throws DataxException {
		return true;
	}

	@Override
	public void completeTableRequests(DataxJob job) throws DataxException {
		// NA
	}

	/**
	 * Return the singleton. 
	 *
	 */
	public static DataxJobProcessor getSingleton() {
		return singleton;
	}

	/**
	 * Returns the singleton created using the main method, if any. Or, if not, instantiate a new
	 * job processor and returns it (and sets it as singleton).
	 * 
	 */
	public static DataxJobProcessor getOrCreateSingleton(File datax_properties, IloDataService dataSvc) throws DataxException {
		// Not synchronized: two threads calling this at the same time can each construct a
		// processor.
		if (singleton == null) {
			if (datax_properties != null)  {
				singleton = new DataxJobProcessor(datax_properties, dataSvc);
				
			} else {
				singleton = new DataxJobProcessor();		
			}
		}
		if (singleton == null)
			throw new DataxException(DataxMessage
					.getMessage("com.ibm.optx.shared.datax.exception.job.singleton.fail"));

		return singleton;
	}

	public static DataxJobProcessor getOrCreateSingleton() throws DataxException {
		return getOrCreateSingleton(null, null);
	}

	/**
	 * True if the Datax Job processor is running too, assuming we share the processor between the
	 * Service and the local instance.
	 * 
	 */
	public static boolean isRunningLocally() {
		// True only when a singleton exists and is still connected.
		return singleton != null && !singleton.isDisconnected();
	}

	public boolean isManagedWorker(DataxWorker worker) {
		return !(worker instanceof DataxUnmanagedWorker);
	}

	/**
	 * Register the worker classes defined in the property file.
	 * 
	 * @param props
	 * @throws DataxException
	 */
	protected void registerWorkers(Properties props) throws DataxException {
		for (String workerPropName : props.getPropertyKeysWithPrefix("datax.worker.class.")) {
			String className = props.getProperty(workerPropName, true);
			// The worker name is whatever follows the prefix; for example datax.worker.class.foo
			// registers a worker named foo.
			String workerName = workerPropName.substring("datax.worker.class.".length());
			try {
				Class<?> workerClass = Class.forName(className);
				if (!(DataxWorker.class.isAssignableFrom(workerClass))) {
					throw new DataxException(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.job.not.worker", workerName));
				}
				// assumes worker imp has default constructor
				DataxWorker worker = (DataxWorker) workerClass.getConstructor().newInstance();
				worker.setName(workerName);
				worker.initialize(props);
				// A name that is already registered is silently skipped, because registerWorker
				// returns false without throwing.
				registerWorker(worker);
			} 
			catch (ClassNotFoundException e) {
				throw new DataxException(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.job.worker.not.found", workerName, className));
			}
			catch (NoSuchMethodException e) {	
				throw new DataxException(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.job.worker.constructor", className));
			}
			catch (Exception e) {	
				e.printStackTrace();
				throw new DataxException(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.job.worker.instantiate", workerName, e.toString()));
			}
		}
	}

	public DataxWorker getWorker(String name, boolean forceRegistration) {
		if (name == null) return null;
		
		DataxWorker worker = null;
		for (DataxWorker w : allWorkers) {
			if (w.getName().equals(name)) {
				worker = w;
				break;
			}
		}
		
		// Unknown names yield an unmanaged placeholder that is added to the list, so later lookups
		// return the same object.
		if (worker == null && forceRegistration) {
			worker = new DataxUnmanagedWorker(name);
			allWorkers.add(worker);
		}

		return worker;
	}

	/**
	 * Register a worker object
	 * @param worker
	 * @return true if successful, false if duplicate
	 */
	public boolean registerWorker(DataxWorker worker) {
		// Worker names are unique; the first registration under a name wins.
		if (getWorker(worker.getName(), false) != null) return false;
		
		allWorkers.add(worker);
		
		return true;
	}

	/*
	 * simple accessors/modifiers
	 */
	public int getPollingPeriodSec() {
		return pollingPeriodSec;
	}

	public void setPollingPeriodSec(int pollingPeriodSec) {
		this.pollingPeriodSec = pollingPeriodSec;
	}

	public int getShutdownSec() {
		return shutdownSec;
	}

	public void setShutdownSec(int shutdownSec) {
		this.shutdownSec = shutdownSec;
	}

	public boolean doExitOnJobFailure() {
		return exitOnJobFailure;
	}

	public void setExitOnJobFailure(boolean exitOnJobFailure) {
		this.exitOnJobFailure = exitOnJobFailure;
	}

	protected int getJobInitializeMaxAttemps() {
		return jobInitializeMaxAttemps;
	}

	/**
	 * For internal use
	 */
	private static DataxJobProcessor singleton;

	private final List<DataxWorker> allWorkers = new LinkedList<DataxWorker>();

	private static final Logger logger = Logger.getLogger(DataxJobProcessor.class.getName());
}
