/*
 * Moves data between Datax tables and the tables of an ODM scenario, in both directions, and
 * treats a table named ODME_KPI as a list of scenario goals rather than a stored table. initialize
 * runs first: it reads the options and takes a data service from the job processor, or else starts
 * the ODM application on a background thread. For each job, initializeJob finds or creates the
 * scenario and takes its lock. acceptLoadTable and acceptExtractTable then copy rows, and
 * completeJob or abortJob saves the scenario and releases its locks. The scenario, its exclusive
 * lock and an initialized flag are kept per job as job runtime properties, so one worker instance
 * can serve several jobs.
 */
package com.ibm.optx.shared.datax.odm;

import com.ibm.optx.shared.datax.DataxAbstractSimpleWorker;
import com.ibm.optx.shared.datax.DataxJob;
import com.ibm.optx.shared.datax.DataxJobProcessor;
import com.ibm.optx.shared.datax.DataxTableAdapter;
import com.ibm.optx.shared.datax.DataxWorker;
import com.ibm.optx.shared.datax.config.DataxConfiguration;
import com.ibm.optx.shared.datax.config.DataxDataType;
import com.ibm.optx.shared.datax.config.DataxMapPropertyDef;
import com.ibm.optx.shared.datax.odm.task.DataxOdmDataServiceUtil;
import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;
import com.ibm.optx.shared.datax.util.DataxRuntimeException;
import com.ibm.optx.shared.utils.Properties;

import ilog.odm.datasvc.IloColumn;
import ilog.odm.datasvc.IloDataException;
import ilog.odm.datasvc.IloDataService;
import ilog.odm.datasvc.IloLock;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloRuntimeDataException;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloTable;
import ilog.odm.datasvc.IloWorkspace;
import ilog.odm.processingsvc.IloInProgressException;
import ilog.odm.processingsvc.IloNoResultException;
import ilog.odm.processingsvc.IloProcessingService;
import ilog.odm.processingsvc.IloSolveInputOutput;
import ilog.odm.processingsvc.IloSolveTaskController;
import ilog.odm.processingsvc.IloUnknownItemException;
import ilog.odm.processingsvc.scenario.IloScenarioExecutionScope;
import ilog.odm.processingsvc.scenario.IloScenarioProcessingService;
import ilog.odm.service.IloOdmService;
import ilog.odm.service.IloOdmServiceFactory;
import ilog.odm.utils.IloCredential;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

// Datax worker that loads Datax tables into an ODM Enterprise scenario and extracts scenario tables
// (and KPIs) back to Datax, managing the scenario locks during the job.
public class DataxOdmWorker extends DataxAbstractSimpleWorker implements DataxWorker

{
	/**
	 * Used by getTable when datax.odm.table.prefix is unset or empty; the bare table name is tried
	 * after it.
	 */
	private static final String DEFAULT_ODME_TABLE_PREFIX = "app.";
	private static final String APPEND_PROPERTY = "append";
	/**
	 * Value of the columnMatch mapping property: how many leading worker columns are compared with
	 * equals to find an existing row to update.
	 */
	private static final String COLUMN_MATCH_PROPERTY = "columnMatch";
	private static final String CREATE_SCENARIO = "createScenario";
	/**
	 * Job runtime property key that holds the IloLock kept for the job; while it is set,
	 * setWriteLock called without a lock does nothing.
	 */
	private static final String SCENARIO_EXCLUSIVE_LOCK_PROPERTY = "writeScenLock";
	private static final String SCENARIO_PROPERTY="scenario";
	private static final String JOB_INITIALIZED_PROPERTY="jobInitialized";
	/**
	 * Job parameter; when true, initializeJob drops the lock it has just added, and
	 * releaseWriteLock skips clearing the remaining exclusive locks.
	 */
	public static final String SCENARIO_READ_ONLY = "scenarioReadOnly";
	public static final String ODM_USER_PROP="datax.odm.user";
	static final String ODM_PASSWORD_PROP="datax.odm.password";
	static final String ODM_APP_FILE_PROP="datax.odm.app.file";
	static final String ODM_APP_TABLE_PREFIX="datax.odm.table.prefix";
	static final String ODM_APP_COLUMN_PREFIX="datax.odm.column.prefix";
	/**
	 * Number of one-second polls that waitForODMAPPInit allows before it gives up;
	 * maxODMAPPInotWaitingTime defaults to 3600.
	 */
	static final String MAX_ODMAPP_INOT_WAITING_TIME="datax.odm.init.max.waiting.time";
	/**
	 * When true, data errors in initializeJob and too many exclusive locks make initializeJob
	 * return false instead of throwing.
	 */
	static final String RETRY_ON_INITIALIZE_EXCEPTION="datax.odm.initialize.retry";
	private static final boolean DEFAULT_RETRY_ON_INITIALIZE_EXCEPTION = true;
	/**
	 * When true and the job is not read-only, releaseWriteLock removes every type-2 lock left on
	 * the scenario, including locks the job did not take.
	 */
	static final String CLEAR_REMAINING_LOCK="datax.odm.lock.exclusive.clearRemaining";
	/**
	 * checkExistingExclusiveLock rejects a scenario only when the count of type-2 locks is
	 * strictly greater than this value.
	 */
	static final String MAX_ACCEPTABLE_EXISTING_EXCLUSIVE_LOCK="datax.odm.lock.exclusive.maxExisting";
	/**
	 * When true, KPI extraction reads the table optim.output.goalValues instead of asking a solve
	 * task for its goals.
	 */
	static final String USE_INTERNAL_TABLE_FORKPI="datax.odm.use.internal.table.for.kpi";
	// by default, we allow at most one exclusive lock.
	static final int DEFAULT_MAX_ACCEPTABLE_EXISTING_EXCLUSIVE_LOCK=1;
	static final boolean DEFAULT_CLEAR_REMAINING_LOCK=true;
	int maxAcceptableExistingExclusiveLock=DEFAULT_MAX_ACCEPTABLE_EXISTING_EXCLUSIVE_LOCK;
	boolean clearRemainingLock=DEFAULT_CLEAR_REMAINING_LOCK;
	boolean retryInitializeOnException=DEFAULT_RETRY_ON_INITIALIZE_EXCEPTION;
	Level defaultTraceLevel = Level.FINE;
  
	/**
	 * Datax table name, compared without case, that sends a load or an extract to the
	 * goal-handling methods instead of a scenario table.
	 */
	public static final String KPI_TABLE = "ODME_KPI";
	public static final String KPI_NAME = "Name";
	public static final String KPI_VALUE = "Value";
	public static final String KPI_IS_ACTIVE = "IsActive";
	private static final String KPI_WEIGHT = "Weight";
	/**
	 * Extracted names this long or longer are cut by substring(0, 255): a 300-character name and a
	 * 256-character name both come out as 255 characters.
	 */
	public static final int KPI_NAMELEN_MAX=256;
	private static final Logger logger = Logger.getLogger(DataxOdmWorker.class.getName());
	private static final boolean DEFAULT_USE_INTERNAL_TABLE_FORKPI=false;
	private boolean useInternalTableForKPI=DEFAULT_USE_INTERNAL_TABLE_FORKPI;
	
	/**
	 * Set in initialize from the job processor, or later by OdmServiceThread inside a block
	 * synchronized on this worker; it stays null until the background start succeeds.
	 */
	IloDataService dataService;
	String odmTablePrefix;
	String odmTableColumnPrefix;
	private String odmAppName;
	/**
	 * True while the background start of the ODM application runs; it is read and written through
	 * the synchronized accessors below.
	 */
	boolean waitingForODMAPPInit = false;
	private int maxODMAPPInotWaitingTime=3600;
	private synchronized boolean isWaitingForODMAPPInit()
	{return waitingForODMAPPInit;	}
	synchronized void isWaitingForODMAPPInit(boolean b)
	{this.waitingForODMAPPInit = b;}

	/**
	 * A missing property gives defaultVal; any other value than "true" (trimmed, any case) gives
	 * false, so "yes" gives false.
	 */
	boolean getBooleanProperty(Properties props, String propName, boolean defaultVal)
	{
		String strVal = props.getProperty(propName,false);
		return  (strVal == null) ? defaultVal : strVal.trim().equalsIgnoreCase("true");	
	}
	/**
	 * A value that is not a number falls back to defaultVal without any log: "abc" gives
	 * defaultVal, and " 42 " gives 42.
	 */
	int getIntProperty(Properties props, String propName, int defaultVal)
	{
		String strVal = props.getProperty(propName,false);
		int intValue = defaultVal;
		try {
		intValue = (strVal == null) ? defaultVal : Integer.parseInt(strVal.trim());
		} catch (NumberFormatException e) {}
		return  intValue;
	}
	/**
	 * Must run before any job. It sets both prefixes, pushes them to DataxOdmForeignTableMapper,
	 * reads the options and takes the data service. When there is no data service, it starts the
	 * application start-up on a thread and returns before the data service exists, so
	 * initializeJob waits for it.
	 */
	@Override
	public void initialize(Properties parms) throws DataxException {
		odmTablePrefix = parms.getProperty(ODM_APP_TABLE_PREFIX,false);
		if ( odmTablePrefix == null) odmTablePrefix = "";
		odmTableColumnPrefix = parms.getProperty(ODM_APP_COLUMN_PREFIX,false);
		if ( odmTableColumnPrefix == null) odmTableColumnPrefix = "";
		// The mapper receives the prefixes through static setters, so every user of the mapper
		// sees the values from the latest initialize.
		DataxOdmForeignTableMapper.setOdmeTablePrefix(odmTablePrefix);
		DataxOdmForeignTableMapper.setOdmeTableColumnPrefix(odmTableColumnPrefix);

		retryInitializeOnException = getBooleanProperty(parms,RETRY_ON_INITIALIZE_EXCEPTION,DEFAULT_RETRY_ON_INITIALIZE_EXCEPTION);
		maxODMAPPInotWaitingTime  = getIntProperty(parms,MAX_ODMAPP_INOT_WAITING_TIME,maxODMAPPInotWaitingTime);

		DataxJobProcessor p =DataxJobProcessor.getSingleton();
		if ( p == null) throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.internal","not able to get an DataxJobProcessor singleton");
		dataService = p.getCustomTaskDataService();
		clearRemainingLock = getBooleanProperty(parms,CLEAR_REMAINING_LOCK,DEFAULT_CLEAR_REMAINING_LOCK);
		useInternalTableForKPI = getBooleanProperty(parms,USE_INTERNAL_TABLE_FORKPI,DEFAULT_USE_INTERNAL_TABLE_FORKPI);
		String maxLockStr = parms.getProperty(MAX_ACCEPTABLE_EXISTING_EXCLUSIVE_LOCK,false);
		// This value is parsed without a fallback, so a value that is not a number ends initialize
		// with a NumberFormatException.
		maxAcceptableExistingExclusiveLock = (maxLockStr == null) ? DEFAULT_MAX_ACCEPTABLE_EXISTING_EXCLUSIVE_LOCK: Integer.parseInt(maxLockStr);
		if  ( dataService == null) {
			// no data service from the job processor: start the ODM application from its file
			String user = parms.getProperty(ODM_USER_PROP,true);
			String pwd = parms.getProperty(ODM_PASSWORD_PROP,true);
			String odmApp = parms.getProperty(ODM_APP_FILE_PROP,true);
			File cfgDir = DataxConfiguration.getConfigDir();
	        // The path is tried as given first, then relative to the Datax configuration
	        // directory; if neither file can be read, a DataxException is thrown.
	        File appFile = new File(odmApp);
	        if ( ! appFile.canRead() ) {
	        	appFile = new File(cfgDir,odmApp);
	        	if (! appFile.canRead()) throw new DataxException(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.odmapp.not.found",odmApp));
	        }
	        initODMApplication(appFile,user,pwd);
		} else {
			// With a data service from the job processor, the application name is the schema
			// catalog id; it appears only in log text.
			odmAppName = this.dataService.getSchemaCatalog().getId(); 
		}
		return;
	}
	/**
	 * Initializes the ODM application in a background thread; jobs wait for it in waitForODMAPPInit.
	 */
	private class OdmServiceThread extends Thread {
		/**
		 * Worker whose dataService, odmAppName and waiting flag this thread fills in.
		 */
		DataxOdmWorker odmWorker;
		File odmApp;
		String user;
		String password;

		OdmServiceThread(DataxOdmWorker odmWorker, File odmApp, String user,String password)
		{
			this.odmWorker = odmWorker;
			this.odmApp = odmApp;
			this.user = user;
			this.password = password;
		}
		@Override
		public void run()
		{
        	try {
        		// The flag is also set before the thread starts, so a job starting before the thread
        		// runs waits for the data service.
        		odmWorker.isWaitingForODMAPPInit(true);
            	// Create, login and initialize run in this order, and the data service is fetched
            	// only after initialize has succeeded.
            	IloOdmService odmService = IloOdmServiceFactory.createOdmService(odmApp);
            	odmService.setLogin(new IloCredential(user,password), true);
            	odmService.initialize();
            	// Name and data service are set together inside a block synchronized on the
            	// worker.
            	synchronized(odmWorker) {
            		odmWorker.odmAppName = odmApp.getName();
            		odmWorker.dataService = odmService.getDataService();
            	}
            	// Cleared only after dataService is assigned, so a job that stops waiting finds a
            	// non-null data service.
            	odmWorker.isWaitingForODMAPPInit(false);
        	} catch (Exception e) {
        		logger.log(Level.SEVERE,"OdmServiceThread",e);
        		// The exception ends only this thread; the waiting flag is cleared, so waiting
        		// jobs fail at once in waitForODMAPPInit.
        		odmWorker.isWaitingForODMAPPInit(false);
        		// Thrown from run, so it ends this thread and never reaches the caller of
        		// initODMApplication.
        		throw new DataxRuntimeException(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.internal",e));
        	}
		}
	}
	
	/**
	 * Returns at once. A failed start shows up only when waitForODMAPPInit finds the flag cleared
	 * and the data service still null.
	 */
	void initODMApplication(File odmApp, String user, String password)
		throws DataxException
	{
		OdmServiceThread odmThread = new OdmServiceThread(this,odmApp,user,password);
		isWaitingForODMAPPInit(true);
		odmThread.start();
		return;
	}

	
	/**
	 * Returns, for each primary key column of the ODME table, its position in the worker columns,
	 * or null if a key column is not mapped.
	 */
	ArrayList<Integer> getODMEKeyIndexInMapping(IloTable odmeTable,DataxTableAdapter adapter)
	{
		int ind=0;
		ArrayList<Integer> columnPosition = new ArrayList<Integer>();
		
		// For each primary key column, scans every worker name with the column prefix added. With
		// prefix "c_", workers ["id","qty"] and key c_id, the result is [0]. The result follows
		// the order of the key columns, and getODMERow builds the row key in that order.
		List<IloColumn> keyColumns = (List<IloColumn>) (List) odmeTable.getTableSchema().getPrimaryKeyColumns();
		for ( IloColumn c: keyColumns) {
			boolean hasColumn = false;
			int colPos=0;
			for (String wrCol : adapter.getWorkerColumnNames()) {
				// it's an ODme column name !!!
				 String odmeColName = odmTableColumnPrefix+wrCol;
				 if (  c.getId().equals(odmeColName)) {
					 columnPosition.add(new Integer(colPos));
					 hasColumn = true;
				 }
				 ++colPos;
			}
			// One key column that is not mapped gives null, and acceptLoadTable then does no key
			// lookup, so getODMERow adds every row as a new one.
			if (! hasColumn) {
				columnPosition.clear();
				return null;
			}
		}
		return columnPosition;
	}
	
	/**
	 * Looks up the table with the configured prefix (or the default one), then with the bare name.
	 */
	private IloTable  getTable(IloScenario scenario, String tableName)
	{
		IloTable indTable = null;
		IloTable theTable=indTable;
		try {
			// An empty configured prefix means "app.": table Plant is looked up as "app.Plant",
			// then as "Plant".
			if  ( odmTablePrefix == null || odmTablePrefix.isEmpty()) {
				theTable = scenario.getTable(DEFAULT_ODME_TABLE_PREFIX+tableName);
			} else {
				theTable = scenario.getTable(odmTablePrefix+tableName);
			}
		} catch ( IllegalArgumentException e) {
			try {
				theTable = scenario.getTable(tableName);
			} catch ( IllegalArgumentException e1) {
				logger.log(Level.SEVERE,new StringBuilder().append("Table not found ").append(odmTablePrefix).append(tableName).append(" or ").append(DEFAULT_ODME_TABLE_PREFIX).append(tableName).toString(),
							e1);	
				throw e1;
			}
		}
		return theTable;
	}
	/**
	 * Loads one mapped Datax table into the job's scenario. It reads the mapping properties, makes
	 * sure the job holds an exclusive lock, and sends the KPI table to acceptLoadODMEKPITable.
	 * Otherwise it resolves the target table, clears it or prepares the key lookup, and writes
	 * each adapter row into a row that is either found or new, between beginModifications and
	 * endModifications. Any failure is turned into a DataxException, with an explanation added to
	 * the job.
	 */
	@Override
	public void acceptLoadTable(int tableIndex, DataxTableAdapter adapter,boolean clearTable)
			throws DataxException {	
			showElaspsedTime("start of Datax2ODME-"+adapter.getDataxTableName(),false);	
			// An abort request returns before any lock is taken or any table is touched.
			if ( abortJobRequested(adapter.getJob()) ) return;
			log("acceptLoadTable " +adapter.getDataxTableName()+" to "+adapter.getMappingDef().getWorkerTable()+
					"  "+adapter.getMappingDef().getId()+" jobId="+adapter.getJob().getId());
			logger.finer(" getDataxColumnNames = " + toString(adapter.getDataxColumnNames()));
			logger.finer(" getWorkerColumnNames = " + toString(adapter.getWorkerColumnNames()));
			logger.finer(" getWorkerColumnTypes = " + toString(adapter.getWorkerColumnTypes()));
			String odmTableName = adapter.getMappingDef().getWorkerTable();
			
			// columnMatch: number of leading columns used to find an existing row to update
			int columnMatch = -1;
			boolean append=false;
			for ( DataxMapPropertyDef pDef: adapter.getMappingDef().getProperties()) {
				if ( COLUMN_MATCH_PROPERTY.equals(pDef.getName())) columnMatch = Integer.parseInt(pDef.getValue());
				if ( APPEND_PROPERTY.equals(pDef.getName())) append = DataxOdmConverter.convertToBoolean(pDef.getValue(),DataxDataType.BOOLEAN);
			}
			// The key lookup is used only when neither columnMatch nor append is set. A
			// columnMatch of 0 disables it, and since getODMERow matches only for values above 0,
			// every row is then added as new.
			boolean usePk = (columnMatch < 0) && ! append;
			IloTable theTable = null;
			int rowCount = 0;
			try {
				IloScenario scenario = getScenario(adapter.getJob());
				// A read-only job has no lock kept from initializeJob, so one type-2 lock is added
				// here; when a lock is already stored, it is reused.
				setWriteLock(scenario,adapter.getJob(),null);
				if ( isOdmeKPITable(adapter.getDataxTableName()) ) {
					acceptLoadODMEKPITable(tableIndex,adapter,scenario);
					return;
				}							
				theTable = getTable(scenario,odmTableName);
				// Paired with endModifications in the finally block, which runs only when theTable
				// was resolved.
				theTable.beginModifications(true);
				ArrayList<Integer> keysIndex = null;
				// full way table load
				if ( clearTable) theTable.removeAllRows();
				else  if (usePk) {
					// identify the worker columns that correspond to the ODME PK. They could be not at the same index as in local Mapping Table 
					// multiple key case, suppose the adapter give the key values in the same order that the internal PK definition
					keysIndex = getODMEKeyIndexInMapping(theTable,adapter);
				}
				
				// identify index of column names
				int indEd = 0;
				// Index of the ODME column for each worker column position; -1 marks a null or
				// empty worker name, and any negative index is skipped when rows are written.
				int[] odmeColInIndex = new int[adapter.getWorkerColumnNames().length];
				for ( String dbc: adapter.getWorkerColumnNames()) {
					int ind=-1;
					if ( dbc != null && ! dbc.isEmpty()) {
						String fullCname = odmTableColumnPrefix+dbc;
						ind = theTable.getTableSchema().getColumnIndex(fullCname);
					}
					
					odmeColInIndex[indEd] = ind;
					++indEd;
				}

				// add all value to the table !
				Object[] aRow=null;
				// nextValues returns null when the input is exhausted.
				while ( (aRow = adapter.nextValues()) != null) {
					// The row is looked up using the raw adapter values, before they are converted
					// to ODME types.
					IloRow aOdmRow = getODMERow(theTable,keysIndex,columnMatch,append,aRow,adapter.getWorkerColumnNames());
					//now fill each columns of the table
					DataxDataType[] workerTypes = adapter.getWorkerColumnTypes();

					for ( int indDatax = 0; indDatax < adapter.getWorkerColumnNames().length; ++indDatax) {
						int odmeColIndex = odmeColInIndex[indDatax];
						// skip worker columns unknown in the ODME table
						if ( odmeColIndex < 0) continue;
						Object valueObject = aRow[indDatax];
						String fullOdmColumName = odmTableColumnPrefix+adapter.getWorkerColumnNames()[indDatax];
						try  {
							// A failing cell is logged and skipped, so a row can be partly written
							// while the load goes on.
							addValueInRow(aOdmRow,odmeColIndex,valueObject,workerTypes[indDatax]);
							++rowCount;
						} catch (Exception e) {
							logger.log(Level.SEVERE,"Impossible to add data in ODME table "+theTable.getId()+" column "+fullOdmColumName+"  value="+valueObject+" "+e.toString(),
									e);
						}
					}
				}
			} catch (IloRuntimeDataException e) {
				// Both catch branches throw the same table.not.found message; this branch also
				// adds the data exception's message a second time to the job explanation.
				logger.log(Level.SEVERE,e.toString(),e);
				addExplanation(adapter.getJob(),DataxMessage.getMessage("com.ibm.optx.shared.datax.odm.table.not.found", odmTablePrefix+odmTableName,e.getMessage())+"  "+e.getMessage());
				throw new DataxException(DataxMessage.getMessage("com.ibm.optx.shared.datax.odm.table.not.found", odmTablePrefix+odmTableName,e.getMessage()),e);
			} catch (Exception e) {
				addExplanation(adapter.getJob(),DataxMessage.getMessage("com.ibm.optx.shared.datax.odm.table.not.found", odmTablePrefix+odmTableName,e.getMessage()));
				logger.log(Level.SEVERE,e.toString(),e);
				throw new DataxException(DataxMessage.getMessage("com.ibm.optx.shared.datax.odm.table.not.found", odmTablePrefix+odmTableName,e.getMessage()),e);
			} finally {
				// Also runs after the KPI early return; theTable is still null there, so nothing
				// is ended.
				if ( theTable != null) theTable.endModifications();
				log("ODME Table "+odmTablePrefix+odmTableName+": "+rowCount+"  rows  inserted/changed");
				showElaspsedTime("end of Datax2ODME-"+adapter.getDataxTableName());				
			}
		}
	
	/**
	 * Applies KPI rows to the goals of a solve task, built on the default task with a scope over
	 * this scenario. For each row, the goal named in the Name column gets its active flag and
	 * weight, when those columns exist; a Value column is ignored when loading. The cells are cast
	 * to Boolean and Double, so cells of other types raise ClassCastException.
	 */
	protected void acceptLoadODMEKPITable(int tableIndex, DataxTableAdapter adapter,IloScenario scenario) throws DataxException {
		IloProcessingService pSvc = getProcessingService();
		IloScenarioExecutionScope scope = ((IloScenarioProcessingService)pSvc).newScope(scenario);
		IloSolveInputOutput sio = ((IloSolveTaskController) pSvc.newTask(pSvc.getConfiguration().getDefaultTask(),scope)).getInputOutput();
		// suppose datax columns type are as expected  == ODME_* Columns !!!
		String[] colNames = adapter.getDataxColumnNames();
		KPIColumnIndexes colIndex = new KPIColumnIndexes(colNames);
		// Without a Name column, the method returns before reading a single adapter row.
		if ( colIndex.indexName < 0) {
			logger.log(Level.SEVERE,"Not found kpi name in KPI table");
			return;
		}
		
		int rowCount = 0;
		while ( true) {
			Object[] kpiRow = adapter.nextValues();
			if (kpiRow == null) break;
			// done the kpi update  
			String kpiName = (String) kpiRow[colIndex.indexName];
			try {
				IloSolveInputOutput.IloGoal expectedGoal = sio.getGoal(kpiName);
				if ( colIndex.indexActive >= 0) {
					expectedGoal.setActive((Boolean)kpiRow[colIndex.indexActive]);
				}
				if ( colIndex.indexWeight >= 0) {
					expectedGoal.setWeight((Double)kpiRow[colIndex.indexWeight]);
				}
			} catch (IloInProgressException e) {
			} catch (IloUnknownItemException e) {
				logger.log(Level.SEVERE,"Unknown kpi "+kpiName,e);
			} catch (IloNoResultException e) {
				logger.log(Level.SEVERE,"No result for kpi "+kpiName,e);
			}
			// Counted even when the goal is unknown, has no result or is in progress.
			++rowCount;
		}
		log("ODME KPI Table "+adapter.getDataxTableName()+": "+rowCount+"  rows  inserted/changed");
		showElaspsedTime("end of Datax2ODME-"+adapter.getDataxTableName());				
	}

	
	/**
	 * Converts from the worker type to the data type of the target column through
	 * DataxOdmConverter. A non-null value that converts to null is logged, and null is still
	 * stored, so that cell becomes empty.
	 */
	protected void addValueInRow(IloRow r, int indRow, Object value,DataxDataType workerType) throws DataxException {
		IloColumn odmeColumn = r.getTableSchema().getColumnAtIndex(indRow);
	
		Serializable convValue = DataxOdmConverter.convert(value,workerType,odmeColumn.getDataType());
		if ( convValue == null && value != null) logger.log(Level.SEVERE,"Datax impossible to convert "+value.toString()+" from "+workerType.getName()+" to "+odmeColumn.getDataType().toString());
		r.setValue(indRow,convValue);
		return ;
	}
	
	/**
	 * Finds the row to update, by the first columns (column match) or by the primary key,
	 * or adds a new row when none is found or when appending.
	 * @param theTable
	 * @param keysIndex
	 * @param indColumnMatchEd
	 * @param append
	 * @param rawData
	 * @param workerColumnNames
	 * @return
	 */
	private IloRow getODMERow(IloTable theTable, ArrayList<Integer> keysIndex,int indColumnMatchEd,boolean append,Object[] rawData,String[] workerColumnNames)
	 {
		IloRow r=null;
		// columnMatch N compares the first N worker columns with equals; when several rows match,
		// the last one is updated. A null value in those columns matches only a null cell.
		if ( indColumnMatchEd > 0 && ! append) { 
			try {
				// Full scan of the table for each input row, so the cost grows with the input row
				// count times the table size.
				for ( IloRow aRow: (Collection<IloRow>) (Collection) theTable.getRows()) {
					boolean ok = true;
					for ( int i=0; i < indColumnMatchEd; ++i) {
						Serializable aValue= aRow.getValue(odmTableColumnPrefix+workerColumnNames[i]);
						// With columnMatch 2 and input ["P1", 5], a row matches when its first two
						// mapped cells equal "P1" and 5 under equals; an Integer 5 does not equal
						// a Double 5.0.
						if (rawData[i] == null ? aValue != null : ! rawData[i].equals(aValue)) {
							ok = false;
							break;
						}
					}
					if (ok)  r= aRow;
				}
			} catch (IloRuntimeDataException e) {
				r = null;
			}
		} else if ( keysIndex != null && ! append) {
			try {
				int sizePk = theTable.getTableSchema().getPrimaryKeyColumns().size();
				Serializable[] pkArray = new Serializable[sizePk];
				// Key values are taken from the raw row in key-column order: keysIndex [2,0] gives
				// the key (raw[2], raw[0]).
				for ( int i=0; i < sizePk; ++i) pkArray[i] = (Serializable) rawData[keysIndex.get(i).intValue()];
				// A null result or a data error leaves r null, so a new row is added.
				r = theTable.getRowAtKey(theTable.makeRowKey(pkArray));
			} catch (IloRuntimeDataException e) {
				r = null;
			}
		}

		// The new row is added to the table before its cells are filled by the caller.
		if ( r == null)  {
			r = theTable.makeNewRow();
			theTable.addRow(r);
		 }
		return r;
	}

	
		/**
		 * Used only for finer-level logging; each type is shown by the simple name of its Java
		 * class.
		 */
		private String toString(DataxDataType[] aTab)
		{
			StringBuilder strBuild = new StringBuilder();
			strBuild.append('[');
			for ( DataxDataType col : aTab)
			{
				strBuild.append(col.getJavaType().getSimpleName()).append(" ");
			}
			strBuild.append(']');
			return strBuild.toString();
		}
		private String toString(String[] aTab)
		{
			StringBuilder strBuild = new StringBuilder();
			strBuild.append('[');
			for ( String col : aTab)
			{
				strBuild.append(col).append(" ");
			}
			strBuild.append(']');
			return strBuild.toString();
		}
		
	/**
	 * Copies one ODME table, or the goals for the KPI table, into the adapter. Worker columns are
	 * mapped to ODME column indexes, each table row becomes one pushed array, and synchronize is
	 * called after every row has been pushed. Any failure, including one in the KPI methods,
	 * becomes a DataxException with a cannot.read explanation. No lock is taken here.
	 */
	@Override
	public void acceptExtractTable(int tableIndex, DataxTableAdapter adapter)
			throws DataxException {	
			showElaspsedTime("start of ODME2Datax-"+adapter.getDataxTableName(),false);
			if ( abortJobRequested(adapter.getJob()) ) return;
			log("acceptExtractTable " +adapter.getDataxTableName()+" from "+adapter.getMappingDef().getWorkerTable()+
					" "+adapter.getJob().getId());
			logger.finer(" getDataxColumnNames = " + toString(adapter.getDataxColumnNames()));
			logger.finer(" getWorkerColumnNames = " + toString(adapter.getWorkerColumnNames()));
			logger.finer(" getWorkerColumnTypes = " + toString(adapter.getWorkerColumnTypes()));
			IloScenario scenario = getScenario(adapter.getJob());
			String odmTableName = adapter.getMappingDef().getWorkerTable();
			try {
				if ( isOdmeKPITable(adapter.getDataxTableName()) ) {
					// The option from initialize chooses between the internal goal table and goals
					// read from a solve task.
					if ( useInternalTableForKPI) acceptExtractODMEKPITableByInternalTable(tableIndex,adapter,scenario);
					else  acceptExtractODMEKPITable(tableIndex,adapter,scenario);
					return;				
				}						

				IloTable theTable = getTable(scenario,odmTableName);
				// get all column name
				String[] colNames = adapter.getWorkerColumnNames();
				DataxDataType[] odmTypes=adapter.getWorkerColumnTypes();
				int indEd = 0;
				// Unknown columns are logged and left null in every pushed row.
				int[] odmeColInIndex = new int[adapter.getWorkerColumnNames().length];
				for ( String dbc: adapter.getWorkerColumnNames()) {
					String fullCname =odmTableColumnPrefix+dbc;
					odmeColInIndex[indEd] = theTable.getTableSchema().getColumnIndex(fullCname);
					if ( odmeColInIndex[indEd] < 0 ) logger.log(Level.SEVERE,"Unknown ODME column "+fullCname+"..  skipped!");
					++indEd;
				}
				int rowCount = 0;
				for ( IloRow aRow: (Collection<IloRow>) (Collection) theTable.getRows()) {
					Object[] rawValues = new Object[colNames.length];
					for (int i=0; i < rawValues.length; ++i)  {
						int colIndex = odmeColInIndex[i];
						if ( colIndex < 0 ) continue;
						Serializable odmeValue = aRow.getValue(colIndex);
						// date/time values stored as doubles in ODME are converted to dates
						if ( (odmTypes[i] == DataxDataType.DATE ||
							 odmTypes[i] == DataxDataType.TIMESTAMP ||	odmTypes[i] == DataxDataType.TIME)
						  		&& odmeValue instanceof Double) {
							odmeValue = DataxOdmConverter.convertDoubleToDate((Double) odmeValue);
						}
						rawValues[i] = odmeValue;
					}
					// One pushed array per ODME row, in the table's iteration order.
					adapter.pushValues(rawValues);
					++rowCount;
				}
				log("To Datax "+"Table "+adapter.getDataxTableName()+": "+rowCount+"  rows  inserted");
				showElaspsedTime("end of ODME2Datax-"+adapter.getDataxTableName());
				adapter.synchronize();
			} catch (Exception e) {
				// The KPI methods' DataxExceptions are also caught here and wrapped again with the
				// cannot.read message.
				addExplanation(adapter.getJob(),DataxMessage.getMessage("com.ibm.optx.shared.datax.odm.table.cannot.read", odmTablePrefix+odmTableName,e.getMessage()));
				logger.log(Level.SEVERE, DataxMessage.getMessage("com.ibm.optx.shared.datax.odm.table.cannot.read", odmTablePrefix+odmTableName,e.getMessage()),e);
				throw new DataxException(DataxMessage.getMessage("com.ibm.optx.shared.datax.odm.table.cannot.read", odmTablePrefix+odmTableName,e.getMessage()),e);
			}
	}

	
	/**
	 * Finds the KPI columns by header name, ignoring case; -1 marks a missing column, and when a
	 * name repeats, its last position wins. Headers ["name","VALUE","Weight"] give name 0, value
	 * 1, active -1, weight 2.
	 */
	class KPIColumnIndexes {
		int indexName=-1;
		int indexValue=-1;
		int indexActive=-1;
		int indexWeight=-1;
		KPIColumnIndexes(String[] cols)
		{
			int colPos=0;
			for ( String col: cols) {
				if     ( KPI_NAME.equalsIgnoreCase(col))    indexName = colPos;
				else if ( KPI_VALUE.equalsIgnoreCase(col)) indexValue = colPos;
				else if ( KPI_IS_ACTIVE.equalsIgnoreCase(col)) indexActive = colPos;
				else if ( KPI_WEIGHT.equalsIgnoreCase(col)) indexWeight = colPos;
				else logger.log(Level.SEVERE,"Unknown ODME column "+col+"..  skipped!");
				++colPos;
			}
		}
	}
	/**
	 * Pushes one Datax row per goal id of a solve task built on the default task for this
	 * scenario, filling only the KPI columns present in the adapter. A goal without a result gets
	 * the values -1, true and 1. A goal still in progress stops the extraction; rows already
	 * pushed stay pushed, but synchronize is not called.
	 */
	protected void acceptExtractODMEKPITable(int tableIndex, DataxTableAdapter adapter,IloScenario scenario) throws DataxException {
		// read the goals of the scenario and push them as rows of the Datax KPI table
		IloProcessingService pSvc = getProcessingService();
		IloScenarioExecutionScope scenarioScope  = ((IloScenarioProcessingService)pSvc).newScope(scenario);
		IloSolveTaskController thCtx = (IloSolveTaskController) pSvc.newTask(pSvc.getConfiguration().getDefaultTask(),scenarioScope);
		IloSolveInputOutput sio = thCtx.getInputOutput();

		String[] colNames = adapter.getDataxColumnNames();
		KPIColumnIndexes colIndex = new KPIColumnIndexes(colNames);
		int rowCount = 0;
		
		for ( String kpiName : sio.getGoalIds()) {
			// convert kpi to Datax ODME KPI table row
			Object[] d = new Object[colNames.length];
			// shorten the kpiName to the accepted length
			if ( colIndex.indexName >= 0) d[colIndex.indexName] = kpiName.length() <KPI_NAMELEN_MAX ? kpiName : kpiName.substring(0,KPI_NAMELEN_MAX-1);
			try {
				IloSolveInputOutput.IloGoal goal = sio.getGoal(kpiName);
				// Each cell is written only when its column exists, so a Datax table may hold any
				// subset of Name, Value, IsActive and Weight.
				if ( colIndex.indexValue >= 0) d[colIndex.indexValue] = new Double(goal.getValue());
				if ( colIndex.indexActive >= 0) d[colIndex.indexActive] = new Boolean(goal.isActive());
				if ( colIndex.indexWeight >= 0) d[colIndex.indexWeight] = new Double(goal.getWeight());
				logger.finer("Goal is :"+kpiName+" value  :"+goal.getValue()+"  weight:"+goal.getWeight());
			} catch (IloUnknownItemException e) { /* the goal id comes from getGoalIds */
			} catch (IloNoResultException e) {
				if ( colIndex.indexValue >= 0) d[colIndex.indexValue] = new Double(-1);
				if ( colIndex.indexActive >= 0) d[colIndex.indexActive] = Boolean.TRUE;
				if ( colIndex.indexWeight >= 0) d[colIndex.indexWeight] = new Double(1);
				logger.finer("Goal is :"+kpiName+" NO value  : -1");
			} catch (IloInProgressException e) {
				// Thrown from inside the loop, which skips the log, timing and synchronize calls
				// at the end.
				throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.internal",e.toString(),e);
			}
			++rowCount;
			adapter.pushValues(d);
		}
		log("To Datax KPI "+"Table "+adapter.getDataxTableName()+": "+rowCount+"  rows  inserted");
		showElaspsedTime("end of ODME2Datax-"+adapter.getDataxTableName());
		adapter.synchronize();
	}

	
	/**
	 * Alternative KPI extraction that reads one row per goal from the scenario table, without
	 * creating a solve task.
	 */
	private void acceptExtractODMEKPITableByInternalTable(int tableIndex, DataxTableAdapter adapter, IloScenario scenario) throws DataxException {
		// read the goals from the internal table optim.output.goalValues (columns: variable id, weight, value)
		String[] colNames = adapter.getDataxColumnNames();
		KPIColumnIndexes colIndex = new KPIColumnIndexes(colNames);

		IloTable theTable = scenario.getTable("optim.output.goalValues");
		int indGoalE = theTable.getTableSchema().getColumnIndex("variable id");
		int indWeightE = theTable.getTableSchema().getColumnIndex("weight");
		int indValE = theTable.getTableSchema().getColumnIndex("value");

		int rowCount = 0;
		for (  IloRow aRow: (Collection<IloRow>) (Collection) theTable.getRows()) {
			String kpiName = aRow.getStringValue(indGoalE);
			// Rows with no name, or with a null weight, are left out and not counted.
			if ( kpiName == null || kpiName.isEmpty()) continue;
			if ( aRow.getValue(indWeightE) == null)	continue;
			// convert kpi to Datax ODME KPI table row
			Object[] d = new Object[colNames.length];
			// shorten the kpiName to the accepted length
			if ( colIndex.indexName >= 0) d[colIndex.indexName] = kpiName.length() <KPI_NAMELEN_MAX ? kpiName : kpiName.substring(0,KPI_NAMELEN_MAX-1);
			try {
				if ( colIndex.indexValue >= 0) d[colIndex.indexValue] = new Double(aRow.getDoubleValue(indValE));
				// Set to true for every row that is read without error.
				if ( colIndex.indexActive >= 0) d[colIndex.indexActive] = new Boolean(true);
				if ( colIndex.indexWeight >= 0) d[colIndex.indexWeight] = new Double(aRow.getDoubleValue(indWeightE));
				log("Goal is :"+kpiName+" value  :"+aRow.getDoubleValue(indValE)+"  weight:"+aRow.getDoubleValue(indWeightE));
			} catch (Exception e) {
				// Any read error on a row gives the same defaults as a goal without a result in
				// acceptExtractODMEKPITable: value -1, active true, weight 1.
				if ( colIndex.indexValue >= 0) d[colIndex.indexValue] = new Double(-1);
				if ( colIndex.indexActive >= 0) d[colIndex.indexActive] = Boolean.TRUE;
				if ( colIndex.indexWeight >= 0) d[colIndex.indexWeight] = new Double(1);
			}
			++rowCount;
			adapter.pushValues(d);
		}
		log("To Datax KPI "+"Table "+adapter.getDataxTableName()+": "+rowCount+"  rows  inserted");
		showElaspsedTime("end of ODME2Datax-"+adapter.getDataxTableName());
		adapter.synchronize();
	}

	
	private boolean isOdmeKPITable(String dataxTableName) {
		return KPI_TABLE.equalsIgnoreCase(dataxTableName);
	}

	@Override
	public void completeTableRequests(DataxJob job) throws DataxException {
		// nothing to do
	}

	/**
	 * Calls the parent first, then ends modifications, saves the scenario when it is modified and
	 * releases the locks through releaseWriteLock. A data error there becomes a
	 * scenario.cannot.save DataxException.
	 */
	@Override
	public void completeJob(DataxJob job) throws DataxException {
		super.completeJob(job);
		showElaspsedTime("Start ODMWorker job done : "+job.getId(),false);
		IloScenario savedScenario = getScenario(job);
		try {
			releaseWriteLock(savedScenario,job);// this call IloScenario.save
		} catch (IloDataException e) {
			this.addExplanation(job,DataxMessage.getMessage("com.ibm.optx.shared.datax.odm.scenario.cannot.save", savedScenario.getName(),e.getMessage()));
			logger.log(Level.SEVERE,"impossible to save : "+job.getId(),e);
			throw new DataxException(DataxMessage.getMessage("com.ibm.optx.shared.datax.odm.scenario.cannot.save", savedScenario.getName(),e.getMessage()),e);
		}
		showElapsedTime("ODMWorker job done : ID: " + job.getId()+" scenario: "+savedScenario.getName(), true, defaultTraceLevel);
	}
	
	/**
	 * Reads a Boolean job parameter, or returns the default value when it is not set.
	 */
	boolean	extractBooleanParameter(DataxJob job,String paramName,boolean defaultVal)
	{
		boolean readOnlyScenario = defaultVal;
		// The parameter must be a Boolean object; a String "true" would raise ClassCastException.
		Boolean readOnlyObj = (Boolean) job.getParameter(paramName);
		if ( readOnlyObj != null ) readOnlyScenario = readOnlyObj.booleanValue();
		return readOnlyScenario;
	}
	/**
	 * Prepares a job and returns true once it is initialized. A second call returns true at once.
	 * It waits for the ODM application, then either creates the scenario (only when createScenario
	 * is set) or opens the existing one after checking its exclusive locks. It takes a lock and
	 * keeps it for the job unless read-only. A false return asks the caller to retry later; it
	 * happens for data errors or too many locks when retrying is enabled.
	 */
	@Override
	public boolean initializeJob(DataxJob job) throws DataxException
	{

		log("##### ODM Worker try initializeJob "+ job.getId()+ " for "+job.getScenarioId());
		if ( isJobInitialized(job)) {
			log("means that initializeJob has been already called for the job");
			return true;
		}
		IloScenario theScen=null;
		IloWorkspace tempWkspace = null;
		IloLock tempWkspaceLock=null;
		IloLock scenarioLock = null;
		boolean initOk = false;
		String scenario = getScenarioId(job);
		boolean readOnly = false;
		try {		
			if 	(scenario == null || scenario.isEmpty()) {
				this.addExplanation(job,DataxMessage.getMessage("com.ibm.optx.shared.datax.odm.scenario.not.param"));
				throw new DataxException(DataxMessage.getMessage("com.ibm.optx.shared.datax.odm.scenario.not.param"));
			}
			readOnly = this.extractBooleanParameter(job,SCENARIO_READ_ONLY,false);
			boolean createIt = extractBooleanParameter(job,CREATE_SCENARIO,false);

			resetElapsedTime();
			showElapsedTime("ODM Worker start initializeJob scenario:" +scenario+"    of "+odmAppName, false, defaultTraceLevel);
			// Blocks until a background start of the application has ended, and throws if no data
			// service came out of it.
			waitForODMAPPInit();
			theScen = DataxOdmDataServiceUtil.getScenario(dataService,scenario,false);
			showElaspsedTime("initializeJob "+(theScen == null ? "create new": "test existing")+" scenario "+scenario);
			if ( theScen == null) {
				// treat case of new scenario
				if ( ! createIt ) {
				 	addExplanation(job,DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.scenario.cannot.find", scenario));
					throw new DataxException(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.scenario.cannot.find", scenario));
				}
				// Splits the scenario id into a folder path and a name; the folder goes to
				// createNewUserScenario.
				String[] scenFolderAndName = DataxOdmDataServiceUtil.getScenarioFolderPathAndName(scenario);
				showElapsedTime("before createNewUserScenario", true, defaultTraceLevel);
				DataxOdmDataServiceUtil.FullyOkWithFolderpath removeWkspace = new DataxOdmDataServiceUtil.FullyOkWithFolderpath();
				theScen= DataxOdmDataServiceUtil.createNewUserScenario(dataService,scenFolderAndName[0],removeWkspace);
				if ( theScen == null) {
					this.addExplanation(job,DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.scenario.cannot.find", scenario));
					throw new DataxException(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.scenario.cannot.find", scenario));
				}
				this.setScenario(job,theScen);
				showElapsedTime("after createNewUserScenario", true, defaultTraceLevel);
				// 2: exclusive lock
				scenarioLock = theScen.addLock(2);
				// The name is set after the lock is taken; when removeWkspace.isOk is false, the
				// id without its workspace part is used instead of the bare name.
				theScen.setName(removeWkspace.isOk ? scenFolderAndName[1] : DataxOdmDataServiceUtil.getPathWithoutWorkspace(scenario));
				// A read-only job still creates the scenario but keeps no lock.
				if (readOnly) {theScen.removeLock(scenarioLock); scenarioLock=null;}
			 } else {
				 this.setScenario(job,theScen);
				 // The lock list is reloaded before checkExistingExclusiveLock counts it.
				 theScen.refreshLocks();
				 // A false return comes before any lock is added; the scenario stays stored on the
				 // job but the flag stays unset, so a later call repeats the lookup.
				 if (! checkExistingExclusiveLock(theScen,readOnly,job)) return false;
				 scenarioLock = theScen.addLock(readOnly ? 1 : 2);
				 if (readOnly)	{ theScen.removeLock(scenarioLock); scenarioLock = null;}
			 }

			 // now signal that prepare write is now required on this job because  scenario can be dirty
			if ( scenarioLock != null) setWriteLock(theScen,job,scenarioLock);
			showElaspsedTime("initializeJob  new scenario prepared OK");
			initOk = true;
			setJobInitialized(job,true);
		} catch ( DataxException e) {
			// A DataxException keeps any explanation already added for the job.
			if (! hasExplanation(job))
			{addExplanation(job,DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.internal",e.getMessage()));}
			throw e;
		} catch ( IloRuntimeDataException e) {
		    showElaspsedTime("IloRuntimeDataException. ODM Worker fail initializeJob "+e.toString());
			addExplanation(job,DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.internal",e.getMessage()));
			if ( retryInitializeOnException ) {
				logger.warning(DataxMessage.getMessage("com.ibm.optx.shared.datax.odm.worker.init.fail"));
				return false;
			}
			throw new DataxException(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.scenario.cannot.open.create", scenario),e);				
		} catch ( IloDataException e) {
		    showElaspsedTime("IloDataException. ODM Worker fail initializeJob "+e.toString());
			addExplanation(job,DataxMessage.getMessage("com.ibm.optx.shared.datax.odm.worker.initjob.fail", e.getMessage())); 
			if ( retryInitializeOnException ) {
				logger.warning("Not able to initialize ODM Worker. will try again");
				return false;
			}
			throw new DataxException(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.scenario.cannot.open.create", scenario),e);
		} finally {
			// Removes the lock taken in this call when initialization did not finish, including
			// the retry returns from the catch blocks.
			if ( ! initOk && theScen != null && scenarioLock != null) theScen.removeLock(scenarioLock);
			if ( tempWkspace != null && tempWkspaceLock != null) tempWkspace.removeLock(tempWkspaceLock);
		}
		showElaspsedTime("end initializeJob");
		return initOk;
	}

	
	/**
	 * Polls the flag once per second. With the default of 3600, it throws after 3601 sleeps; an
	 * interrupt also throws. The final null check catches a background start that failed.
	 */
	private void waitForODMAPPInit() throws DataxException {
		int waitingTime=0;
		while ( isWaitingForODMAPPInit()) {
			 
			try {
				logger.warning("ODM Worker waiting for ODME init finished...");
				Thread.sleep(1000);
				++waitingTime;
				if (waitingTime >  maxODMAPPInotWaitingTime) {
					throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.internal","Not able to initialize ODMAPP after 1h!!" );
				}
			} catch (InterruptedException e) {
				logger.log(Level.WARNING,e.toString(),e);
				throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.internal","Not able to initialize ODMAPP",e);
			}
		} 
		if ( getDataService() == null) {
			throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.internal","Not able to initialize ODMAPP");
		}
	}
	private boolean checkExistingExclusiveLock(IloScenario scenario,boolean readOnly,DataxJob job) throws DataxException {
		if ( readOnly ) return true;
		int existExclusive=0;
		for ( IloLock l: (Collection<IloLock>) (Collection) scenario.getLocks()) {
			logger.warning("Existing lock "+l.getLockType()+" by "+l.getLocker().getName());
			// Every existing lock is logged as a warning, but only type-2 locks are counted.
			if ( l.getLockType() == 2) ++existExclusive;
		}
		// With the default limit of 1, one existing exclusive lock is accepted and two are
		// rejected.
		if ( existExclusive > this.maxAcceptableExistingExclusiveLock) {
			String err = DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.scenario.lock.exclusive", scenario.getName());
			this.addExplanation(job,err);
			err += " "+existExclusive+" time(s)";
			if ( this.retryInitializeOnException) {
				logger.warning(err);
				return false;
			}
			throw new DataxException(err);
		}
		return true;
	}
	public void prepareWrite(DataxJob job) throws IloDataException {
		IloScenario updatedScenario = getScenario(job);
		if ( updatedScenario != null) setWriteLock(updatedScenario,job, null);
	}
	/**
	 * A lock that is passed in always replaces the stored one; beginModifications is called each
	 * time a lock is stored.
	 */
	protected void setWriteLock(IloScenario updatedScenario,DataxJob job, IloLock scenarioLock) throws IloDataException  {
		// don't lock twice unless a lock is given
		IloLock currentLock  =(IloLock) job.getRuntimeProperty(SCENARIO_EXCLUSIVE_LOCK_PROPERTY);
		if ( currentLock != null && scenarioLock == null) return;
		job.setRuntimeProperty(SCENARIO_EXCLUSIVE_LOCK_PROPERTY,scenarioLock != null ? scenarioLock : updatedScenario.addLock(2));
		updatedScenario.beginModifications();
	}
	/**
	 * Only when the job holds a lock: ends modifications, saves only a modified scenario, removes
	 * that lock while ignoring any error, and clears the stored lock. Unless the job is read-only,
	 * it then removes the remaining exclusive locks when clearRemainingLock is set.
	 */
	public void releaseWriteLock(IloScenario endingScenario,DataxJob job) throws IloDataException {
		IloLock exclusiveLock = (IloLock) job.getRuntimeProperty(SCENARIO_EXCLUSIVE_LOCK_PROPERTY);
		if ( exclusiveLock != null && endingScenario != null )
		{
			
			endingScenario.endModifications();
			if ( endingScenario.isModified())  endingScenario.save();
			try {
				endingScenario.removeLock(exclusiveLock);
			} catch ( Exception e) {}
			job.setRuntimeProperty(SCENARIO_EXCLUSIVE_LOCK_PROPERTY,null);
		}
		if ( ! extractBooleanParameter(job,SCENARIO_READ_ONLY,false) && clearRemainingLock) {
			releaseRemainingLocks(endingScenario);
		}
	}
	private void releaseRemainingLocks(IloScenario endingScenario) {
		// Iterates over a copy of the lock list, so removals inside the loop do not change the
		// collection being iterated; errors on each removal are ignored.
		ArrayList<IloLock> exclusiveLocks = new ArrayList<IloLock>(endingScenario.getLocks());
		for ( IloLock lock: exclusiveLocks) {
			if ( lock.getLockType() == 2) {
				try {
					endingScenario.removeLock(lock);
				} catch ( Exception e) {}
			}
		}
	}
	/**
	 * The scenario is kept per job, so jobs served by the same worker each keep their own
	 * scenario.
	 */
	public void setScenario(DataxJob job, IloScenario scenario) {
		job.setRuntimeProperty(SCENARIO_PROPERTY,scenario);
	}
	public synchronized IloScenario getScenario(DataxJob job) {
		return (IloScenario) job.getRuntimeProperty(SCENARIO_PROPERTY);
	}
	public void setJobInitialized(DataxJob job, boolean newValue) {
		job.setRuntimeProperty(JOB_INITIALIZED_PROPERTY,newValue? Boolean.TRUE : Boolean.FALSE);
	}
	public synchronized boolean isJobInitialized(DataxJob job) {
		Boolean val = (Boolean)  job.getRuntimeProperty(JOB_INITIALIZED_PROPERTY);
		return  (val == null) ? false: val.booleanValue();
	}
	/**
	 * The job's scenario id wins; otherwise the "scenario" job parameter is used, and any
	 * exception while reading it, such as a non-String value, gives null.
	 */
	public synchronized String getScenarioId(DataxJob job) throws DataxException  {
		String scenarioName = job.getScenarioId();
		if (scenarioName != null && ! scenarioName.isEmpty()) return scenarioName;
		try {
			return (String) job.getParameter(SCENARIO_PROPERTY);
		} catch (Exception e) {
			return null;
		}
	}
	/**
	 * Runs the same release as completeJob, which saves a modified scenario; data errors are only
	 * logged, so the abort always completes.
	 */
	@Override
	public void abortJob(DataxJob job) throws DataxException {
		super.abortJob(job);
		IloScenario createdScenario = getScenario(job);
		try {
			if ( createdScenario != null) releaseWriteLock(createdScenario,job);// this call IloScenario.save
		} catch (IloDataException e) {
				logger.log(Level.SEVERE, e.toString(),e);
		}
	}
	public String getTableColumnPrefix()
	 { return this.odmTableColumnPrefix; }
	public String getTablePrefix()
	 { return this.odmTablePrefix; }

	public Date getDateValue(IloRow r, String odmeColName) {
		return getDateValue(r,odmeColName,true);
	}
	public void setDateValue(IloRow r, String odmeColName, Date aDate) {
		setDateValue(r,odmeColName,aDate,true);
	}
	/**
	 * ODME dates are stored as doubles; a null or non-positive stored value gives null instead of
	 * a date.
	 */
	public Date getDateValue(IloRow r, String odmeColName,boolean usePrefix) {
		Double odmeDateValue = r.getDoubleValue((usePrefix?this.odmTableColumnPrefix : "") +odmeColName);
		return odmeDateValue != null && odmeDateValue> 0.0D ? DataxOdmConverter.convertDoubleToDate(odmeDateValue) : null;		
	}
	/**
	 * A null date leaves the cell unchanged rather than clearing it.
	 */
	public void setDateValue(IloRow r, String odmeColName, Date aDate,boolean usePrefix) {
		if ( aDate != null) {
			Double odmeDateValue = new Double(DataxOdmConverter.convertDateToDouble(aDate));
			r.setDoubleValue((usePrefix ? this.odmTableColumnPrefix:"") +odmeColName,odmeDateValue.doubleValue());
		}		
	}
	void log(String s) {
		logger.fine(s);
	}
	public IloDataService getDataService() {
		return this.dataService;
	}
	/**
	 * The processing service is looked up in the data service's application context on every call,
	 * so a data service must already exist.
	 */
	public IloProcessingService getProcessingService() {
		return (IloProcessingService) this.dataService.getApplicationContext().getService(IloProcessingService.class);
	}

	public static Logger getLogger() {
		return DataxOdmWorker.logger;
	}
	
	/**
	 * Hands the scenario lock over to the optimization server job manager.
	 * @param scenario
	 * @throws DataxException
	 */
	public void transferLockToOptimServer(IloScenario scenario) throws DataxException 
	{
		// Uses the worker's data service, so it depends on initialize, or the background start,
		// having produced one.
		DataxOdmDataServiceUtil.transferLockToJobManager(dataService,scenario, DataxOdmDataServiceUtil.JobScenarioLockingScheme.optimService,null);
	}
	
}
