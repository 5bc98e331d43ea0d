/*
 * Holds one job's state as stored in the DATAX_JOB table, whose column layout initSchema builds
 * once and records as static column indexes. A job is either created in memory through the
 * protected constructor, starting as NEW with the current time, or loaded with the no-argument
 * constructor followed by init, which reads the job row through refresh and then the parameter
 * rows. Setters of stored fields clear dbInSync, and setSQLInsertParameters writes those fields in
 * schema order. Subclasses supply table connection and may hook declareManager and initRequests.
 */
package com.ibm.optx.shared.datax;

import com.ibm.optx.shared.datax.config.DataxColumnDef;
import com.ibm.optx.shared.datax.config.DataxJobDef;
import com.ibm.optx.shared.datax.config.DataxMappingDef;
import com.ibm.optx.shared.datax.config.DataxTableDef;
import com.ibm.optx.shared.datax.config.xsdgen.DataType;
import com.ibm.optx.shared.datax.sql.DataxSQLHelper;
import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;
import com.ibm.optx.shared.utils.OptxRuntimeException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.logging.Logger;

/**
 * a base class to keep job information (db based)
 */
public class DataxJobBase implements DataxJob
{
// static constants
	public static final String TABLE_NAME = "DATAX_JOB"; 
	/**
	 * unique key in the database table
	 */
	public static final String ID = "ID"; // Key
	/**
	 * setSQLInsertParameters compares column names with ==, so the schema columns are built from
	 * these same constants in initSchema.
	 */
	public static final String JOB_DEF         = "JOB_DEF";
	public static final String SCENARIO  = "SCENARIO";
	public static final String CANCEL_REQUEST  = "CANCEL";
	public static final String OWNER	= "OWNER";
	public static final String WORKER         = "WORKER";
	public static final String PRIMARY_STATUS  = "PRIM_STATUS"; 
	public static final String START_TIME = "START_TIME";
	public static final String STATUS_TIME = "STATUS_TIME";
	public static final String SECONDARY_STATUS = "SEC_STATUS";
	public static final String COMMENT          = "DETAIL";
	/**
	 * Width of the comment column and the truncation limit used by setComment and addComment.
	 */
	public static final int COMMENT_MAX_LEN = 1024;
//  indexes ids  of columns JOB_SCHEMA
	private static int ID_IDX;
	/**
	 * These column indexes are filled by initSchema and used as ResultSet positions in refresh and
	 * getId(ResultSet), so result sets must list columns in schema order; they stay 0 until
	 * initSchema has run.
	 */
	protected static int SCENARIO_IDX;
	protected static int CANCEL_REQ_IDX;
	protected static int JOB_DEF_IDX;
	protected static int OWNER_IDX;
	protected static int WORKER_IDX;
	protected static int PRIMARY_STATUS_IDX;
	protected static int SECONDARY_STATUS_IDX;
	protected static int START_TIME_IDX;
	protected static int STATUS_TIME_IDX;
	protected static int COMMENT_IDX;
	protected static DataxTableDef SCHEMA;

// member variables
	int id;
	int lastReqIdx = 0;

	String defName; // defName is set when reading from a ResultSet 
	DataxJobDef def;
	boolean cancel;
	String scenarioId;
	String owner; // creator ID
	Status primaryStatus;
	String secondaryStatus; // additional status
	Timestamp registrationTime;
	Timestamp statusTime;
	String comment;

	/**
	 * Set by refresh once the status has been read from the database; after that, refresh skips
	 * the status block for jobs created locally.
	 */
	boolean registered;
	/**
	 * Cleared by every setter of a stored field and set only when init completes without error.
	 */
	boolean dbInSync;

	static Logger logger = Logger.getLogger(DataxJobImpl.class.getName());

	DataxParameterSet params;
	DataxConnection dbConn;
	
	/**
	 * Kept in memory only: setSQLInsertParameters does not write it, and the plain HashMap is not
	 * synchronized.
	 */
	HashMap<String, Object> runtimeProperties = new HashMap<String, Object>();
	
	boolean fullControl;
	/**
	 * "Datax" for jobs built by the main constructor and null after the no-argument one; refresh
	 * treats null as a job read from the database and loads every column.
	 */
	String workerName;

	
/**
 * 
 * @param def
 * @param owner
 * @param scenario
 * @param params
 * and initialise at creation time
 * @throws DataxException 
 */
	protected DataxJobBase(DataxJobDef def,  String owner, String scenario, DataxParameterSet params) throws DataxException
	{
		cancel = false;
		this.primaryStatus = Status.UNDEFINED;		
		this.def = def;
		workerName = "Datax";		
		this.owner = owner;
		this.scenarioId = scenario;
		setPrimaryStatus(Status.NEW); 
		// A supplied parameter set must have been built for this exact definition object, compared
		// by reference; without one, an empty set is created for the definition.
		if (params  != null)
		{
			if (params.jobDef != (def))
				throw new DataxException(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.job.declaration.param.match", def.getName()));
			else
				this.params = params; 
		}
		else
			this.params = new DataxParameterSet(def);

		setRegistrationTime(now()); 
		dbInSync = false;
	}
	
	protected DataxJobBase()
	{
		// Leaves workerName, def and params null so that refresh does a full read; init must run
		// before the job is used.
		cancel = false;		
		primaryStatus = Status.UNDEFINED;		
	}
	
//--------------------------------------------------------------------------
// utilities
	protected boolean extractJobConfigurationDefinition(int idx, ResultSet rs,  DataxJobManager declaration)
	{
		// Any failure, including an unknown definition name, yields false rather than an
		// exception; the name read stays in defName.
		DataxSQLHelper helper = declaration.getSQLHelper();
		try 
		{
			defName = helper.getString(rs, JOB_DEF_IDX);
			this.def = declaration.getJobDef(defName);
			if (this.def != null)
				return true;
			else
			{
				return false;
			}
		}
		catch (Exception ex)
		{
			return false;
		}
	}
/**
 * use the jobRS to read job configuration data + request values from paramRS
 * @param idx
 * @param jobRS
 * @param paramRS
 * @param declaration
 */
	protected void init(int idx, ResultSet jobRS, ResultSet paramRS, DataxJobManager declaration) 
	{
		this.id = idx;
		try 
		{
			// Order matters: refresh creates the parameter set on a full read, and setParameters
			// then fills it from the parameter rows.
			declareManager(declaration);
			refresh(jobRS, declaration);
			setParameters(paramRS);
			dbInSync = true;
		} 
		catch (DataxException e) 
		{
			// A bad row does not abort loading; the job is kept but marked FAILED with the reason,
			// and dbInSync stays false because this state differs from the stored one.
			logger.warning("Datax job#"+idx+" failed. Reason :" + e.getMessage());
			// This job is badly configured, simulate an execution failure			
				setComment(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.job.failed",idx,e.getMessage()));
				setPrimaryStatus(Status.FAILED);
				dbInSync = false;
		}
	}

	/**
	 * Hook for subclasses; does nothing here.
	 */
	protected void declareManager(DataxJobManager declaration)
	{
		
	}
	public boolean hasParameters()
	{
		return params != null && params.getValues() != null;
	}
	
	void setParameters(ResultSet rs) throws DataxException
	{
		params.setParameters(rs);
	}	
	
	void setParameters(Object [] values) throws DataxException
	{
		params.setParameters(values);
	}
	
	public Object getParameter(int idx)
	{
		Object val =  params.getParameter(idx);
		return val;
	}
	public Object getParameter(String name)
	{
		Object val = null;
		// An unknown name gives a negative index and so null, the same result as a parameter whose
		// value is null.
		int idx = getParameterIndex(name); 
		if (idx >= 0)
			val = params.getParameter(idx);
		return val;
	}
	
	public int getParameterIndex(String name)
	{
		return params.getParameterIndex(name);
	}
	
	public Object [] getParameters()
	{
		
		return params.getValues(); 
	}	
	
	int setParamsInBatch(PreparedStatement pstmt, int idx, DataxSQLHelper helper) throws DataxException
	{
		return params.setParamsInBatch(pstmt, idx, helper);
	}
	
	public String getParameterName(int idx)
	{
		return params.getParameterName(idx);
	}
	

	public boolean isLastRequest(DataxJobRequest req)
	{
		// A last index of 0 makes every request, even null, count as last; otherwise the request's
		// index must equal it, so last 3 accepts index 3 only.
		int last = def.getLastReqIndex(); 
		return last == 0 || (req != null && req.getIndex() == last);
	}

/**
 * @return current job id
 */
	public int getId()
	{
		return id;
	}
	
	public void setId(int val) {
		id = val;
	}
	
	public boolean isCancelRequested()
	{
		// The flag is kept but ignored once the job is DONE, FAILED or CANCELED.
		return cancel && ! isFinished();
	}
	
	public void doCancel()
	{
		// Only raises the flag; status and dbInSync are left unchanged.
		cancel = true;
	}
	
	public String getOwner()
	{
		return owner;
	}
	
	public void setOwner(String id)
	{
		owner = id;
	}
	
	public DataxJobDef getDef() 
	{
		return def;
	}

	public void setJobDef(DataxJobDef scdef)
	{
		this.def = scdef;
	}
	
	public Status getPrimaryStatus()
	{
		return primaryStatus;
	}

	public void setPrimaryStatus(Status st)
	{
		// A new primary status clears the secondary one and stamps the status time.
		this.primaryStatus = st;
		this.secondaryStatus = null;
		setStatusTime(now());
		dbInSync = false;
	}
	
	public boolean hasFailed()
	{
		return primaryStatus == Status.FAILED;
	}
	
	public String getSecondaryStatus()
	{
		return secondaryStatus;
	}

	public void setSecondaryStatus(String secondaryStatus)
	{
		this.secondaryStatus = secondaryStatus;
		dbInSync = false;
	}

	public String getScenarioId()
	{
		return scenarioId;
	}
			
	public Timestamp getRegistrationTime()
	{
		return registrationTime;
	}
	
	public void setRegistrationTime(Timestamp val)
	{
		this.registrationTime = val;
		// setNanos is applied to the passed Timestamp itself, dropping its sub-second part;
		// setStatusTime does the same.
		this.registrationTime.setNanos(0);
	}
	
	public Timestamp getStatusDate()
	{
		return statusTime;
	}

	public void setStatusTime(Timestamp now)
	{
		this.statusTime = now;
		this.statusTime.setNanos(0);
		dbInSync = false;
	}

	public String getComment()
	{
		return comment;
	}
	
	public void resetComment()
	{
		// An empty string, like null, makes addComment replace the comment instead of appending to
		// it.
		comment = "";
	}
	public void setComment(String detail)
	{
		// Longer text keeps its first 1021 characters plus "...", so a 1500-character detail is
		// stored as exactly 1024.
		if (detail != null && detail.length() > COMMENT_MAX_LEN)
			detail = detail.substring(0, COMMENT_MAX_LEN-3)+"...";
		this.comment = detail;
		dbInSync = false;
	}

	public void addComment(String detail)
	{
		if (detail != null && detail.length() > COMMENT_MAX_LEN)
			detail = detail.substring(0, COMMENT_MAX_LEN-3)+"...";

		// Details are joined with ";" and skipped when already contained as a substring: adding
		// "a", "b", then "a" gives "a;b".
		if (this.comment == null || this.comment.isEmpty())
			this.comment = detail;
		else
		{
			if (detail != null && this.comment.indexOf(detail) == -1)
				this.comment = this.comment + ";"+detail;
		}
			
		dbInSync = false;
	}


	
	public boolean isRegistered()
	{
		return registered;
	}

	protected void setRegistered(boolean registered)
	{
		this.registered = registered;
	}

	
	public static Timestamp now()
	{
		Date now = new Date();
		return new Timestamp(now.getTime());
	}

	public boolean isFinished()
	{
		Status st = primaryStatus;
		// CANCELED, FAILED and DONE are final; NEW, IN_PROCESS and UNDEFINED are not.
		switch (st)
		{
			case CANCELED :
			case FAILED :
			case DONE :
				return true;

			default : return false;
		}
	}
	public boolean isFullControl()
	{
		return fullControl;
	}
/**
 * 
 * @param rs
 * @return the key of the current row
 * @throws SQLException
 */	
	static public int getId(ResultSet rs) throws SQLException
	{
		// Needs initSchema to have set ID_IDX.
		return rs.getInt(ID_IDX);
	}

	public DataxConnection getDbConnection()
	{
		return dbConn;
	}
	
	public Object getRuntimeProperty(String key) 
	{ return runtimeProperties.get(key); }
	
	public void setRuntimeProperty(String key, Object value) 
	{	runtimeProperties.put(key, value); }

	
	public void setSQLInsertParameters(PreparedStatement pstmt, DataxSQLHelper helper) throws DataxException
	{
		// Parameter positions count only the written columns, because ID is filled by the
		// database; if the columns come in initSchema order, SCENARIO is parameter 1 and COMMENT
		// is parameter 10. Any column not matched below throws.
		int idx = 1; // insert columns indexes
		
    	for (DataxColumnDef column : DataxJobImpl.SCHEMA.getColumns())
		{
			String name = column.getName();
		
		    if (name == ID)
		    	continue; // generated by the database
		    
			if ( name == SCENARIO)
			{
				helper.setString(pstmt, idx, helper.getSQLString(getScenarioId())); 
			}
			else if (name == JOB_DEF)
			{
				helper.setString(pstmt, idx, getDef().getName());
			}
			else if ( name == CANCEL_REQUEST)
			{
				// Written through isCancelRequested, so a finished job stores false even if cancel
				// was requested.
				helper.setBoolean(pstmt, idx, isCancelRequested());
			}
			else if ( name == OWNER)
			{
				helper.setString(pstmt, idx, helper.getSQLString(getOwner()));
			}
			else if ( name == WORKER)
			{
				helper.setString(pstmt, idx, helper.getSQLString(getWorkerName()));
			}				
			else if ( name == PRIMARY_STATUS)
			{
				helper.setString(pstmt, idx, helper.getSQLString(this.getPrimaryStatus().name()));
			}
			else if ( name == SECONDARY_STATUS)
			{
				helper.setString(pstmt, idx, helper.getSQLString(getSecondaryStatus()));
			}
			else if ( name == START_TIME)
			{
				helper.setTimestamp(pstmt, idx, getRegistrationTime());
			}
			else if ( name == STATUS_TIME)
			{
				helper.setTimestamp(pstmt, idx, getStatusDate());
			}
			else if ( name == COMMENT)
			{
				helper.setString(pstmt, idx, helper.getSQLString(this.getComment()));
			}	
			else
				throw new OptxRuntimeException(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.job.declaration.column", name));

			idx++; 
		}
	}

	/**
	 * default dataset to apply
	 */
	public String getDefaultDataset()
	{
		return getDef().getDefaultDataset(this);
	} 
	
	public static synchronized DataxTableDef initSchema()
	{
		// Built once under the class lock; later calls return the same table. The index fields are
		// assigned after SCHEMA, from the positions the table gives each column.
		if (SCHEMA == null)
		{
			DataxTableDef table = new DataxTableDef(TABLE_NAME, false);

			DataxColumnDef column = new DataxColumnDef(ID, DataType.AUTOINCRKEY); 
			table.addColumn(column);			
			column = new DataxColumnDef(SCENARIO, DataType.STRING, 1024); 
			table.addColumn(column);
			column = new DataxColumnDef(JOB_DEF, DataType.STRING, 64); 
			table.addColumn(column);
			column = new DataxColumnDef(OWNER, DataType.STRING, 64); 
			table.addColumn(column);
			column = new DataxColumnDef(CANCEL_REQUEST, DataType.BOOLEAN); 		
			table.addColumn(column);			
			column = new DataxColumnDef(WORKER, DataType.STRING, 64); 
			table.addColumn(column);
			column = new DataxColumnDef(PRIMARY_STATUS, DataType.STRING, 64); 
			table.addColumn(column);
			column = new DataxColumnDef(SECONDARY_STATUS, DataType.STRING, 64); 
			table.addColumn(column);
			column = new DataxColumnDef(START_TIME, DataType.TIMESTAMP); 
			table.addColumn(column);
			column = new DataxColumnDef(STATUS_TIME, DataType.TIMESTAMP); 
			table.addColumn(column);
			column = new DataxColumnDef(COMMENT, DataType.STRING, COMMENT_MAX_LEN); 
			table.addColumn(column);					
			table.setInternal();
			SCHEMA = table;
			ID_IDX = SCHEMA.getColumnIndex(ID);
			SCENARIO_IDX = SCHEMA.getColumnIndex(SCENARIO);
			CANCEL_REQ_IDX = SCHEMA.getColumnIndex(CANCEL_REQUEST);
			JOB_DEF_IDX = SCHEMA.getColumnIndex(JOB_DEF);
			OWNER_IDX = SCHEMA.getColumnIndex(OWNER);
			WORKER_IDX = SCHEMA.getColumnIndex(WORKER);
			PRIMARY_STATUS_IDX = SCHEMA.getColumnIndex(PRIMARY_STATUS);
			SECONDARY_STATUS_IDX = SCHEMA.getColumnIndex(SECONDARY_STATUS);
			START_TIME_IDX = SCHEMA.getColumnIndex(START_TIME);
			STATUS_TIME_IDX = SCHEMA.getColumnIndex(STATUS_TIME);
			COMMENT_IDX = SCHEMA.getColumnIndex(COMMENT);
		}
		return SCHEMA;
	}


	/**
	 * Hook run at the end of a full refresh; does nothing here.
	 */
	protected void initRequests()
	{
		
	}
	protected void refresh(ResultSet rs, DataxJobManager declaration) throws DataxException
	{
		// A full refresh reads the definition, start time, worker, owner, scenario and a fresh
		// parameter set; an undeclared definition name fails the whole refresh.
		boolean globalRefresh = workerName == null; // full read when the job was not created locally
		try 
		{
			DataxSQLHelper helper = declaration.getSQLHelper();
			if (globalRefresh)
			{
			if (this.defName == null)
				this.defName = helper.getString(rs, JOB_DEF_IDX);
			if (this.def == null)
				this.def = declaration.getJobDef(defName);
			if (this.def == null)
			{
				logger.severe("Job definition in DB but not declared in config file :  " + defName + " job id= "+ getId());
				throw new DataxException(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.job.declaration.not.declared", defName, this.getId()));
			}
			registrationTime = helper.getTimestamp(rs, START_TIME_IDX);
			workerName = rs.getString(WORKER_IDX);
			this.owner = helper.getString(rs, OWNER_IDX);
			this.params = new DataxParameterSet(this.def);
			this.scenarioId = helper.getString(rs, SCENARIO_IDX);
			initRequests();
			}
			// Status, secondary status, comment and status time are read on a full refresh or for
			// a job not yet registered.
			if ( globalRefresh || registered == false)
			{
			Status current;
			try
			{
				// An unrecognized status string is logged and becomes UNDEFINED; a null one makes
				// valueOf throw NullPointerException, which the outer catch turns into a
				// DataxException.
				current = Status.valueOf(Status.class, rs.getString(PRIMARY_STATUS_IDX));
			} catch (IllegalArgumentException e)
			{
				logger.warning("Status value unknown :" + rs.getString(PRIMARY_STATUS_IDX) + "  for job " + this.getId() + " " + defName);
				current = Status.UNDEFINED;
			}
			
			String stat =	rs.getString(SECONDARY_STATUS_IDX);
			String cmnt = rs.getString(COMMENT_IDX);
			Timestamp date = rs.getTimestamp(STATUS_TIME_IDX);
			synchronized(this)
			{
				if (current != this.primaryStatus)
					this.primaryStatus = current;
				// Null or empty database values never overwrite the local secondary status or
				// comment, so clearing them in the table is not reflected here.
				if (stat != null && ! stat.isEmpty()  && stat.equals(this.secondaryStatus) == false)
					this.secondaryStatus = stat;					
				if (cmnt != null && ! cmnt.isEmpty()  && cmnt.equals(this.comment) == false)
					this.comment = cmnt;					
				if (date != null && ! date.equals(this.statusTime))
					this.statusTime = date;					
			}
			registered = true;
		}
		// Read on every refresh; cancel can only be turned on from the table, never back off.
		Boolean cancelIt = helper.getBoolean(rs, CANCEL_REQ_IDX);
		synchronized (this)
		{
			if (cancel == false && cancelIt != null && cancelIt == true)
				cancel = true; 
		}
		} catch (Exception ex)
		{
			// Every failure, including the undeclared-definition one, is reported again with the
			// reading message, which carries the job id and the original message.
			ex.printStackTrace();
			String mess = DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.job.declaration.reading", getId(), ex.getMessage());
			logger.severe(mess);
			throw new DataxException(mess);
		}
	}
	
	public String getWorkerName()
	{
		return workerName;
	}
	
	public DataxTableAdapter connectTable(DataxMappingDef map, DataxWorker worker) throws DataxException
	{
		// Base jobs cannot connect tables; subclasses override this.
		throw new DataxException("!!!! use subclass");
	}
	
	public String toString()
	{
		// Gives for example "Job#12[name]" with the definition's name; a null definition would
		// fail here.
		return "Job#"+getId()+'['+getDef().getName()+']';
	}
}
