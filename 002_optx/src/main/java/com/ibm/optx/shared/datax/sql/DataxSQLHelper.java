package com.ibm.optx.shared.datax.sql;

import com.ibm.optx.shared.datax.DataxJobBase;
import com.ibm.optx.shared.datax.config.DataxDataType;
import com.ibm.optx.shared.datax.config.xsdgen.DataType;
import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;
import com.ibm.optx.shared.utils.IndentedTextBuilder;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class keeps the shared SQL text definitions for the supported databases.
 * <p>
 * Subclasses need to provide concrete values for the abstract elements: {@link #getSQLType(DataxDataType)},
 * {@link #getDropSchema(int)}, {@link #getSetCurrentSchema()}, {@link #useSelectInsertedJob()} and
 * {@link #write(IndentedTextBuilder, String, DataType, Integer)}.
 * <p>
 * {@link #initializeHelper(String)} returns DataxSQLforDB2 for DB2 and DataxSQLforOracle for Oracle.
 */
 public abstract class DataxSQLHelper {

	private static String UTC = "UTC";

	/**
	 * Time UTC calendar
	 */
	private static Calendar calendarTime = Calendar.getInstance(TimeZone.getTimeZone(UTC));

	/**
	 * Time-stamp calendar; null uses the driver default
	 */
	private static Calendar calendarTimeStamp = null;

	/**
	 * Dates are bound and read in UTC until setTimeZoneForDate changes this.
	 */
	private static Calendar calendarDate = Calendar.getInstance(TimeZone.getTimeZone(UTC));

	/**
	 * This changes a static calendar shared by every helper instance and thread. Passing null
	 * makes date binding and reading use the driver's default zone; otherwise the dates are
	 * interpreted in the given zone. TimeZone.getTimeZone returns GMT for an unknown id.
	 */
	public static void setTimeZoneForDate(String timeZoneId) {
		if (timeZoneId == null) {
			calendarDate = null;
		} else {
			calendarDate = Calendar.getInstance(TimeZone.getTimeZone(timeZoneId));
		}
	}

	/**
	 * Same rules as setTimeZoneForDate, applied to Time values. The default is UTC.
	 */
	public static void setTimeZoneForTime(String timeZoneId) {
		if (timeZoneId == null) {
			calendarTime = null;
		} else {
			calendarTime = Calendar.getInstance(TimeZone.getTimeZone(timeZoneId));
		}
	}

	/**
	 * Same rules as setTimeZoneForDate, applied to Timestamp values. The default is null, which
	 * means the driver zone.
	 */
	public static void setTimeZoneForTimeStamp(String timeZoneId) {
		if (timeZoneId == null) {
			calendarTimeStamp = null;
		} else {
			calendarTimeStamp = Calendar.getInstance(TimeZone.getTimeZone(timeZoneId));
		}
	}

	/**
	 * Prefix of generated index names
	 */
	protected static final String INDEX_PREFIX = "INDEX__";

	/**
	 * These two constants are not referenced anywhere in this class.
	 */
	protected static final String VALUES_ARG = "__VALUES__";
	protected static final String ID_ARG = "__ID__";

	protected static final String SELECT_ALL = "SELECT * FROM ";
	protected static final String[] SELECT_JOB_PARAMS = { SELECT_ALL, " WHERE JOB_ID = ?"};

	/**
	 * The job id is appended as literal text, not as a placeholder.
	 */
	protected static final String[] SELECT_JOB_ROWS = { SELECT_ALL, " WHERE DATAX_JOB_ID = "};

	/**
	 * The fragments interleave with the select columns, the table and the key column, in the order
	 * prepareSelectJobRequests uses.
	 */
	protected static final String[] SELECT_JOB_REQUESTS = {  
		"SELECT ", ", ", " FROM ", " WHERE ", " = ?"
	};
	
	/**
	 * The first value is filled in by getAutIncrValue and is followed by 10 placeholders, so a job
	 * row has 11 columns in table order. The NEW TABLE form returns the generated ID from the
	 * insert itself.
	 */
	protected static final String[] SELECT_INSERTED_JOB = {"SELECT ID FROM NEW TABLE (INSERT INTO ", " VALUES(", ", ? , ?, ?, ?, ? , ?, ?, ?, ?, ?)) AS t"};
	
	/**
	 * This has the same 11-column layout as SELECT_INSERTED_JOB. It is used when the database
	 * cannot return the inserted row.
	 */
	protected static final String[] INSERT_JOB = {"INSERT INTO ", " VALUES(", ", ? , ?, ?, ?, ? , ?, ?, ?, ?, ?)"};

	protected static final String[] INSERT_ROW = {"INSERT INTO ", " VALUES( ", ")"};

	/**
	 * These four pieces surround the table, the column and the id. The empty last piece gives
	 * subclasses a place to add a suffix.
	 */
	protected static final String[] DELETE_JOB_ROWS = { "DELETE FROM ", " WHERE ", " = ", "" };

	/**
	 * The assignments follow the SET piece, and the job id is appended after the WHERE ID piece.
	 */
	protected static final String[] UPDATE_JOB = { "UPDATE ", " SET  ", " WHERE ID = ", "" };
	
	/**
	 * This statement has six placeholders, bound by setJobStatus in this order.
	 */
	protected static final String[] UPDATE_JOB_STATUS = { "UPDATE ", 
		" SET PRIM_STATUS = ?, SEC_STATUS = ?, STATUS_TIME = ?,WORKER = ?, DETAIL = ? WHERE ID = ?" };

	protected static final String[] UPDATE_JOB_START_DATE = { "UPDATE ", 
	" SET START_TIME = ? WHERE ID = ?" };

	protected static final String[] UPDATE_REQUEST_STATUS = { "UPDATE ", 
		" SET STATUS = ? WHERE JOB_ID = ? AND ID = ? " };
	
   	protected static final String[] UPDATE_PRIMARY_JOB_STATUS = { "UPDATE ", 
		" SET PRIM_STATUS = ?  WHERE ID = ?" };

	protected static final String[] INSERT_DATASET = {"INSERT INTO ", " VALUES(", ")"};

	protected static final String[] INSERT_DATASET_ITEM = {"INSERT INTO ", " VALUES(", ")"};

	protected static final String[] DELETE_DATASET_ITEM = { "DELETE FROM ", 
		" WHERE DATASET = ", " AND ", " = " };

	protected static final String[] DELETE_DATASET = { "DELETE FROM ", 
		" WHERE NAME = ", "" };
	
	
	protected static final String[] CLEANSE_JOBS = { "DELETE FROM ", 
		" WHERE ID IN (", ")" };
	
	protected static final String[] CLEANSE_JOB_REQUESTS = { "DELETE FROM ", 
		" WHERE JOB_ID IN (", ")" };
	
	protected static final String[] CLEANSE_JOB_PARAMS = { "DELETE FROM ", 
		" WHERE JOB_ID IN (", ")" };

	
	protected static final String DEFAULT_VALUE = "DEFAULT";

	/**
	 * SQL syntax for timestamp values
	 */
	protected static final String[] TIMESTAMP_VALUE = { "{ts '", "'}" };

	protected static final String CREATE_SCHEMA = "CREATE SCHEMA ";

	protected static final String[] CREATE_TABLE = { "CREATE TABLE ", " IN "};

	protected static final String[] CREATE_INDEX = { "CREATE INDEX ", " ON "};
	
	protected static final String DROP_TABLE = "DROP TABLE ";

	protected static final String CLEAR_TABLE = "DELETE FROM ";

	protected static final String DROP_INDEX = "DROP INDEX ";

	private static Logger logger = Logger.getLogger(DataxSQLHelper.class.getName());

	/**
	 * Returns a new calendar in the zone of the given one, so that drivers never share an instance.
	 */
	private static Calendar copyOf(Calendar cal) {
		return Calendar.getInstance(cal.getTimeZone());
	}

	/**
	 * Prepares a SQL select all statement
	 * 
	 * @param con
	 *            database connection
	 * @param tableName
	 *            name of the table to be fully selected
	 * @return the SQL prepared statement
	 * @throws SQLException
	 */
	public PreparedStatement prepareSelectAll(Connection con,
			String tableName) throws SQLException {
		String command = getSelectAllSQL() + tableName;
		return con.prepareStatement(command);    
	}

	/**
	 * Prepares a SQL select statement for job rows
	 * 
	 * @param con
	 *            database connection
	 * @param table
	 *            name of the table to select from
	 * @param jobId
	 *            id of the job whose rows are selected
	 * @return the SQL prepared statement
	 * @throws SQLException
	 */
	public PreparedStatement prepareSelectRows(Connection con,
			String table, int jobId) throws SQLException {
		// The job id is written into the text, so a new statement is prepared for each job.
		return con.prepareStatement(this.getSelectJobRowSQL(0) + table+ this.getSelectJobRowSQL(1)+jobId );    
	}


	/**
	 * Prepares the statement to select the parameters of a job
	 * 
	 * @param con
	 *            database connection
	 * @param table
	 *            job-parameters table
	 * @return the JDBC prepared statement
	 * @throws SQLException
	 */
	public PreparedStatement prepareSelectJobParams(Connection con,
			String table) throws SQLException {
		return con.prepareStatement(getSelectJobParamsSQL(0)+ table+getSelectJobParamsSQL(1));
	}

	public PreparedStatement prepareUpdateRequestStatus(Connection con,
			String table) throws SQLException {
		return con.prepareStatement(getUpdateRequestSQL(table));
	}

	public PreparedStatement prepareUpdateJobStatus(Connection con,
			String table) throws SQLException {
		return con.prepareStatement(getUpdateJobStatusSQL(table));
	}
	
	public PreparedStatement prepareUpdateJobPrimaryStatus(Connection con,
			String table) throws SQLException {
		return con.prepareStatement(getUpdateJobPrimaryStatusSQL(table));
	}


	public PreparedStatement prepareUpdateJobStartDate(Connection con,
			String table) throws SQLException {
		return con.prepareStatement(getUpdateJobStartDateSQL(table));
	}
	
	

	/**
	 * For use of auto-increment when creating jobs
	 * 
	 * @return true if the DB supports auto increment keys
	 */ 
	abstract public boolean useSelectInsertedJob();

	/**
	 * Prepares the statement to insert in a job table
	 * 
	 * @param con
	 *            connection database
	 * @param table
	 *            job table name
	 * @return the JDBC prepared statement
	 * @throws SQLException
	 */
	public PreparedStatement prepareInsertJob(Connection con, String table)
			throws SQLException {
		PreparedStatement pstmt = null;
		String command = "";
		// The auto-increment expression fills the first column, and the remaining 10 columns are
		// placeholders.
		command = getInsertJobSQL(0) + table + getInsertJobSQL(1) + getAutIncrValue() + getInsertJobSQL(2);
		pstmt = con.prepareStatement(command);
		return pstmt;
	}

	/**
	 * The base class returns null, and callers must handle the null return.
	 */
	public PreparedStatement prepareGetLastIdOfJob(Connection con,
			String table) throws SQLException {
		return null;
	}

	/**
	 * Prepares the statement that inserts a job and selects its generated id
	 * 
	 * @param con
	 *            connection database
	 * @param table
	 *            job table name
	 * @return the JDBC prepared statement
	 * @throws SQLException
	 */
	public PreparedStatement prepareSelectInsertedJob(Connection con, String table)
			throws SQLException {
		String command = "";
		// This is used when useSelectInsertedJob() is true. Executing it as a query returns the
		// new ID.
		command = getSelectInsertedJobSQL(0) + table + getSelectInsertedJobSQL(1) + getAutIncrValue() +  getSelectInsertedJobSQL(2);
		return con.prepareStatement(command);
	}


	/**
	 * Prepares the statement to select the list of requests of a job request
	 * 
	 * @param con
	 *            connection database
	 * @param table
	 *            request table name
	 * @return the JDBC prepared statement
	 * @throws SQLException
	 */
	public PreparedStatement prepareSelectJobRequests(Connection con,
			String table) throws SQLException {
		// INDEX passes through formatName because it is a reserved word in some databases, and
		// subclasses may quote it. The result is "SELECT INDEX, STATUS FROM t WHERE JOB_ID = ?".
		String command= getSelectJobRequestsSQL(0) +formatName("INDEX") + getSelectJobRequestsSQL(1)+ "STATUS" +getSelectJobRequestsSQL(2) + table +getSelectJobRequestsSQL(3)+
				 "JOB_ID" + getSelectJobRequestsSQL(4);
		return con.prepareStatement(command);
	}

	/**
	 * Prepares the statement to insert a job request
	 * 
	 * @param con
	 *            database connection
	 * @param table
	 *            name of the table in which the job is inserted
	 * @param numCols
	 *            number of parameter placeholders
	 * @return the JDBC prepared statement
	 * @throws SQLException
	 */
	public PreparedStatement prepareInsertRow(Connection con,
			String table, int numCols) throws SQLException {
		// numCols placeholders are joined with ", ", so 3 gives "VALUES( ?, ?, ?)". 0 gives
		// "VALUES( )".
		PreparedStatement pstmt = null;
		StringBuilder command = new StringBuilder();

		command.append( getInsertRowSQL(0)).append( table).append( getInsertRowSQL(1));
		for (int i = 0; i < numCols; ++i) {
			if (i == 0) {  
				command.append('?');
			} else {  
				command.append( ", ?");
			}
		}
		command.append( getInsertRowSQL(2));
		pstmt = con.prepareStatement(command.toString());

		return pstmt;
	}

	/**
	 * Returns a part of the SQL statement that drops a schema.
	 * 
	 * @return The SQL fragment at the given index
	 */
	abstract public String getDropSchema(int index); 

	/**
	 * Returns a part of the SQL update command for a job. The
	 * assigned fields and the job id have to be directly
	 * injected by the caller.
	 * 
	 * @return The SQL fragment at the given index
	 */
	public String getUpdateJobSQL(int index) {
		return UPDATE_JOB[index];
	}

	protected String getInsertJobSQL(int index) {
		return INSERT_JOB[index];
	}
	
	protected String getSelectInsertedJobSQL(int index) {
		return SELECT_INSERTED_JOB[index];
	}
	
	public String getInsertRowSQL(int index) {
		return INSERT_ROW[index];
	}
	

	/**
	 * Returns the value inserted for the auto-incrementing key
	 * column of a job row.
	 * 
	 * @return A SQL expression string used as the first value of the job insert.
	 */
	protected String getAutIncrValue() {
		return DEFAULT_VALUE;
	}


	protected String getSelectAllSQL() {
		return SELECT_ALL;
	}

	protected String getSelectJobParamsSQL(int index) {
		return SELECT_JOB_PARAMS[index];
	}

	protected String getSelectJobRowSQL(int index) {
		return SELECT_JOB_ROWS[index];
	}

	/**
	 * Returns a string representing a statement that updates the
	 * status of a datax request provided the index of a job and
	 * the id of a request.
	 * 
	 * @param table
	 *            The name of the table to update
	 * 
	 * @return the SQL update statement
	 */
	protected String getUpdateRequestSQL(String table) {
		return UPDATE_REQUEST_STATUS[0]+table+UPDATE_REQUEST_STATUS[1];
	}

	protected String getUpdateJobStatusSQL(String table) {
		return UPDATE_JOB_STATUS[0] + table + UPDATE_JOB_STATUS[1];
	}


	private String getUpdateJobStartDateSQL(String table) {
		return UPDATE_JOB_START_DATE[0] + table + UPDATE_JOB_START_DATE[1];
	}
	
	protected String getUpdateJobPrimaryStatusSQL(String table) {
		return UPDATE_PRIMARY_JOB_STATUS[0] + table + UPDATE_PRIMARY_JOB_STATUS[1];
	}

	/**
	 * The schema argument is ignored, so the index name has no schema prefix while the table name
	 * is used as given. The statement ends with ';' for script output.
	 */
	public IndentedTextBuilder appendCreateIndexSQL(IndentedTextBuilder command, String schema, String tableName, String column, boolean unique ) {
		command.append(CREATE_INDEX[0])
		.append(getIndexNm(null, tableName,  column,  unique));
		command.append(CREATE_INDEX[1]).append(tableName)
		.append('(').append(column).append(");");
		return command;
	}

	public String getDropIndexSQL(String schema, String tableName, String column, boolean unique) {
		StringBuilder sb = new StringBuilder();
		sb.append(DROP_INDEX).append(getIndexNm(schema, tableName,  column,  unique));
		return sb.toString();
	}

	/**
	 * A unique index is named only after its table, as INDEX__T. A non-unique index adds the
	 * column, as INDEX__T__C. With a schema S this gives S.INDEX__T__C.
	 */
	public String getIndexNm(String schema, String tableName, String column, boolean unique) {
		StringBuilder sb = new StringBuilder();
		if( schema != null ) 
			sb.append(schema).append('.');
		sb.append(INDEX_PREFIX).append(tableName);
		if( !unique ) 
			sb.append("__").append(column);
		return sb.toString();
	}

	protected String getSelectJobRequestsSQL(int index) {
		return SELECT_JOB_REQUESTS[index];
	}

	protected String getDeleteJobRowsSQL(int index) {
		return DELETE_JOB_ROWS[index];
	}

	protected String getDeleteDatasetItemSQL(int index) {
		return DELETE_DATASET_ITEM[index];
	}

	protected String getDeleteDatasetSQL(int index) {
		return DELETE_DATASET[index];
	}

	/**
	 * Returns the string that should in a SQL instruction to indicate
	 * the database system default for the value of
	 * a string type column.
	 * 
	 * @return A string that is the default value for string
	 * columns (such as NULL, ''', or 'DEFAULT', ...)
	 */
	protected String getDefaultValueSQL() {
		return DEFAULT_VALUE;    
	}

	/**
	 * Takes a Java String (which can be null) and returns
	 * the string itself, or an empty string when it is null.
	 * 
	 * @param str
	 *            The String to be transformed. It may be null.
	 *            
	 * @return The given String, or "" if it is null.
	 */

	public String getSQLString(String str) {
		return (str==null) ? "" : str;

	}

	/**
	 * Singles the boolean to be used by SQL calls("1" for true, "0" for false)
	 * @param b, boolean
	 * @return "1" for true, "0" for false
	 */
	public Object booleanToSQLvalue(boolean b) {
		return ( b ? "1" : "0" );
	}

	/**
	 * 
	 * @param schema
	 *            name of the schema
	 * @param table
	 *            name of the table
	 * @return a String that is the table name used in the sql statement,
	 *         in the schema.table_name pattern.
	 */
	public String getSQLTableName(String schema, String table) {
		// No quoting is added. A null schema yields "null.T".
		return schema + '.' + table;
	}

	/**
	 * Sets a boolean argument for an SQL command
	 * 
	 * @param stmt
	 *            SQL statement
	 * @param pos
	 *            Position of the argument in the SQL statement
	 * @param value
	 *            Value for the argument in the SQL statement
	 * 
	 * @throws DataxException
	 */
	public void setBoolean(PreparedStatement stmt, int pos, Boolean value)
			throws DataxException {
		try {
			// A null value throws NullPointerException, which is not wrapped as DataxException.
			// Values are stored as "1" or "0", to match getBoolean.
			stmt.setString(pos, value.booleanValue() ? "1" : "0");
		} catch (SQLException e) {
			throw DataxMessage.CreateDataxException(
					"com.ibm.optx.shared.datax.exception.sql.internal",
					"Failed to set SQL parameter. Reason:" + e.getMessage());        
		}
	}

	/**
	 * Sets an integer argument for an SQL command
	 * 
	 * @param stmt
	 *            SQL statement
	 * @param pos
	 *            Position of the argument in the SQL statement
	 * @param value
	 *            Value for the argument in the SQL statement
	 * 
	 * @throws DataxException
	 */
	public void setInteger(PreparedStatement stmt, int pos, Integer value)
			throws DataxException {
		try {
			if (value == null) {
				// A null value is bound through setObject so that the column receives SQL NULL.
				stmt.setObject(pos, null);
			} else {
				stmt.setInt(pos, value.intValue());
			}
		} catch (SQLException e) {
			throw DataxMessage.CreateDataxException(
					"com.ibm.optx.shared.datax.exception.sql.internal",
					"Failed to set SQL parameter. Reason:" + e.getMessage());        
		}
	}

	/**
	 * Sets a long integer argument for an SQL command
	 * 
	 * @param stmt
	 *            SQL statement
	 * @param pos
	 *            Position of the argument in the SQL statement
	 * @param value
	 *            Value for the argument in the SQL statement
	 * 
	 * @throws DataxException
	 */
	public void setLong(PreparedStatement stmt, int pos, Long value)
			throws DataxException {
		try {
			if (value == null) {
				stmt.setObject(pos, null);
			} else {
				stmt.setLong(pos, value.longValue());
			}
		} catch (SQLException e) {
			throw DataxMessage.CreateDataxException(
					"com.ibm.optx.shared.datax.exception.sql.internal",
					"Failed to set SQL parameter. Reason:" + e.getMessage());        
		}
	}

	/**
	 * Sets a double argument for an SQL command
	 * 
	 * @param stmt
	 *            SQL statement
	 * @param pos
	 *            Position of the argument in the SQL statement
	 * @param value
	 *            Value for the argument in the SQL statement
	 * 
	 * @throws DataxException
	 */
	public void setDouble(PreparedStatement stmt, int pos, Double value)
			throws DataxException {
		try {
			if (value == null) {
				stmt.setObject(pos, null);
			} else {
				stmt.setDouble(pos, value.doubleValue());
			}
		} catch (SQLException e) {
			throw DataxMessage.CreateDataxException(
					"com.ibm.optx.shared.datax.exception.sql.internal",
					"Failed to set SQL parameter. Reason:" + e.getMessage());        
		}
	}

	/**
	 * Sets a float argument for an SQL command
	 * 
	 * @param stmt
	 *            SQL statement
	 * @param pos
	 *            Position of the argument in the SQL statement
	 * @param value
	 *            Value for the argument in the SQL statement
	 * 
	 * @throws DataxException
	 */
	public void setFloat(PreparedStatement stmt, int pos, Float value)
			throws DataxException {
		try {
			if (value == null) {
				stmt.setObject(pos, null);
			} else {
				stmt.setFloat(pos, value.floatValue());
			}
		} catch (SQLException e) {
			throw DataxMessage.CreateDataxException(
					"com.ibm.optx.shared.datax.exception.sql.internal",
					"Failed to set SQL parameter. Reason:" + e.getMessage());        
		}
	}


	/**
	 * Sets a character argument for an SQL command
	 * 
	 * @param stmt
	 *            SQL statement
	 * @param pos
	 *            Position of the argument in the SQL statement
	 * @param value
	 *            Value for the argument in the SQL statement
	 * 
	 * @throws DataxException
	 */
	public void setCharacter(PreparedStatement stmt, int pos, Character value)
			throws DataxException {
		try {
			if (value == null) {
				stmt.setObject(pos, null);
			} else {
				stmt.setString(pos, value.toString());
			}
		} catch (SQLException e) {
			throw DataxMessage.CreateDataxException(
					"com.ibm.optx.shared.datax.exception.sql.internal",
					"Failed to set SQL parameter. Reason:" + e.getMessage());        
		}
	}


	/**
	 * Sets a string argument for an SQL command
	 * 
	 * @param stmt
	 *            SQL statement
	 * @param pos
	 *            Position of the argument in the SQL statement
	 * @param value
	 *            Value for the argument in the SQL statement
	 * 
	 * @throws DataxException
	 */
	public void setString(PreparedStatement stmt, int pos, String value)
			throws DataxException {
		try {
			stmt.setString(pos, value);
		} catch (SQLException e) {
			throw DataxMessage.CreateDataxException(
					"com.ibm.optx.shared.datax.exception.sql.internal",
					"Failed to set SQL parameter. Reason:" + e.getMessage());        
		}
	}

	/**
	 * Sets an object argument for an SQL command
	 * 
	 * @param stmt
	 *            SQL statement
	 * @param pos
	 *            Position of the argument in the SQL statement
	 * @param value
	 *            Value for the argument in the SQL statement
	 * 
	 * @throws DataxException
	 */
	public void setObject(PreparedStatement stmt, int pos, Object value)
			throws DataxException {
		// Types outside the listed ones are silently left unbound, and execution then fails for
		// the missing parameter. Character goes through toString to a one-letter string.
		try {
			if (value == null) {
				stmt.setObject(pos, null);
			} else if (value instanceof String || value instanceof Character){
				setString(stmt,pos, value.toString());
			} else if(value instanceof Integer ){
				setInteger(stmt,pos, (Integer) value);
			} else if(value instanceof Date ){
				setDate(stmt,pos, (Date) value);
			} else if(value instanceof Time ){
				setTime(stmt,pos, (Time) value);
			} else if(value instanceof Timestamp ){
				setTimestamp(stmt,pos, (Timestamp) value);
			} else if (value instanceof Double) {
				setDouble(stmt, pos, (Double) value);
			} else if (value instanceof Float) {
				setFloat(stmt, pos, (Float) value);
			} else if (value instanceof Long) {
				setLong(stmt, pos, (Long) value);
			} else if (value instanceof Boolean ) {
				setBoolean(stmt, pos, (Boolean) value);
			}
		} catch (SQLException e) {
			throw DataxMessage.CreateDataxException(
					"com.ibm.optx.shared.datax.exception.sql.internal",
					"Failed to set SQL parameter. Reason:" + e.getMessage());        
		}
	}

	/**
	 * Sets a date argument for an SQL command
	 * 
	 * @param stmt
	 *            SQL statement
	 * @param pos
	 *            Position of the argument in the SQL statement
	 * @param value
	 *            Value for the argument in the SQL statement
	 * 
	 * @throws DataxException
	 */
	public void setDate(PreparedStatement stmt, int pos, Date value)
			throws DataxException {
		try {
			// With no calendar the driver default zone applies. Reading must use the same calendar
			// for the value to round-trip.
			if (calendarDate == null) {
				stmt.setDate(pos, value);
			} else {
				stmt.setDate(pos, value, copyOf(calendarDate));
			}
		} catch (SQLException e) {
			throw DataxMessage.CreateDataxException(
					"com.ibm.optx.shared.datax.exception.sql.internal",
					"Failed to set SQL parameter. Reason:" + e.getMessage());        
		}
	}

	/**
	 * Sets a time argument for an SQL command
	 * 
	 * @param stmt
	 *            SQL statement
	 * @param pos
	 *            Position of the argument in the SQL statement
	 * @param value
	 *            Value for the argument in the SQL statement
	 * 
	 * @throws DataxException
	 */
	public void setTime(PreparedStatement stmt, int pos, Time value)
			throws DataxException {
		try {
			if (calendarTime == null) {
				stmt.setTime(pos, value);
			} else {
				stmt.setTime(pos, value, copyOf(calendarTime));
			}
		} catch (SQLException e) {
			throw DataxMessage.CreateDataxException(
					"com.ibm.optx.shared.datax.exception.sql.internal",
					"Failed to set SQL parameter. Reason:" + e.getMessage());        
		}
	}


	/**
	 * Sets a time-stamp argument for an SQL command
	 * 
	 * @param stmt
	 *            SQL statement
	 * @param pos
	 *            Position of the argument in the SQL statement
	 * @param value
	 *            Value for the argument in the SQL statement
	 * 
	 * @throws DataxException
	 */
	public void setTimestamp(PreparedStatement stmt, int pos, Timestamp value)
			throws DataxException {
		try {
			if (calendarTimeStamp == null) {
				stmt.setTimestamp(pos, value);
			} else {
				stmt.setTimestamp(pos, value, copyOf(calendarTimeStamp));
			}
		} catch (SQLException e) {
			throw DataxMessage.CreateDataxException(
					"com.ibm.optx.shared.datax.exception.sql.internal",
					"Failed to set SQL parameter. Reason:" + e.getMessage());        
		}
	}

	/**
	 * Gets a boolean value from a DB column
	 * 
	 * @param rs
	 *            Data-base column
	 * @param pos
	 *            Position of the column in the DB column list
	 * 
	 * @return Value of the DB column
	 * @throws DataxException
	 */
	public Boolean getBoolean(ResultSet rs, int pos) throws DataxException {
		try {
			String value = (rs.getString(pos));
			// Only "1" reads as true. Any other non-null text, such as "Y", reads as false.
			return (value == null ? null : value.equals("1"));
		} catch (SQLException e) {
			throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.sql.internal",
					e);
		}
	}


	/**
	 * Gets a date value from a DB column
	 * 
	 * @param rs
	 *            Data-base column
	 * @param pos
	 *            Position of the column in the DB column list
	 * 
	 * @return Value of the DB column
	 * @throws DataxException
	 */
	public java.util.Date getDate(ResultSet rs, int pos) throws DataxException {
		try {
			if (calendarDate == null) {
				return rs.getDate(pos);
			} else {
				return rs.getDate(pos, copyOf(calendarDate));
			}
		} catch (SQLException e) {
			throw DataxMessage.CreateDataxException(
					"com.ibm.optx.shared.datax.exception.sql.internal", e);
		}
	}


	/**
	 * Gets a double value from a DB column
	 * 
	 * @param rs
	 *            Data-base column
	 * @param pos
	 *            Position of the column in the DB column list
	 * 
	 * @return Value of the DB column
	 * @throws DataxException
	 */
	public Double getDouble(ResultSet rs, int pos) throws DataxException {
		try {
			double value = rs.getDouble(pos);
			// wasNull is needed because the primitive getters return 0 for SQL NULL. The zero
			// check only skips that call for non-zero values.
			if (value == 0  && rs.wasNull()) {
				return null;
			} else {
				return value;
			}
		} catch (SQLException e) {
			throw DataxMessage.CreateDataxException(
					"com.ibm.optx.shared.datax.exception.sql.internal", e);
		}
	}

	/**
	 * Gets a float value from a DB column
	 * 
	 * @param rs
	 *            Data-base column
	 * @param pos
	 *            Position of the column in the DB column list
	 * 
	 * @return Value of the DB column
	 * @throws DataxException
	 */
	public Float getFloat(ResultSet rs, int pos) throws DataxException {
		try {
			float value =rs.getFloat(pos);
			if (value == 0  && rs.wasNull()) {
				return null;
			} else {
				return value;
			}
		} catch (SQLException e) {
			throw DataxMessage.CreateDataxException(
					"com.ibm.optx.shared.datax.exception.sql.internal", e);
		}
	}

	/**
	 * Gets a integer value from a DB column
	 * 
	 * @param rs
	 *            Data-base column
	 * @param pos
	 *            Position of the column in the DB column list
	 * 
	 * @return Value of the DB column
	 * @throws DataxException
	 */
	public Integer getInteger(ResultSet rs, int pos) throws DataxException {
		try {
			int value =rs.getInt(pos);
			if (value == 0  && rs.wasNull()) {
				return null;
			} else {
				return value;
			}
		} catch (SQLException e) {
			throw DataxMessage.CreateDataxException(
					"com.ibm.optx.shared.datax.exception.sql.internal", e);
		}
	}

	/**
	 * Gets a long integer value from a DB column
	 * 
	 * @param rs
	 *            Data-base column
	 * @param pos
	 *            Position of the column in the DB column list
	 * 
	 * @return Value of the DB column
	 * @throws DataxException
	 */
	public Long getLong(ResultSet rs, int pos) throws DataxException {
		try {
			long value =rs.getLong(pos);
			if (value == 0  && rs.wasNull()) {
				return null;
			} else {
				return value;
			}
		} catch (SQLException e) {
			throw DataxMessage.CreateDataxException(
					"com.ibm.optx.shared.datax.exception.sql.internal", e);
		}
	}

	/**
	 * Gets a string value from a DB column
	 * 
	 * @param rs
	 *            Data-base column
	 * @param pos
	 *            Position of the column in the DB column list
	 * 
	 * @return Value of the DB column
	 * @throws DataxException
	 */
	public String getString(ResultSet rs, int pos) throws DataxException {
		try {
			return (rs.getString(pos));
		} catch (SQLException e) {
			throw DataxMessage.CreateDataxException(
					"com.ibm.optx.shared.datax.exception.sql.internal", e);
		}

	}


	/**
	 * Gets a Character value from a DB column
	 * 
	 * @param rs
	 *            Data-base column
	 * @param pos
	 *            Position of the column in the DB column list
	 * 
	 * @return Value of the DB column
	 * @throws DataxException
	 */
	public Character getCharacter(ResultSet rs, int pos) throws DataxException {
		try {
			String str =rs.getString(pos);
			// An empty string reads as null, the same as SQL NULL. Longer text is cut to its first
			// character.
			return (str == null || str.length() == 0) ? null : str.charAt(0) ;
		} catch (SQLException e) {
			throw DataxMessage.CreateDataxException(
					"com.ibm.optx.shared.datax.exception.sql.internal", e);
		}

	}


	/**
	 * Gets a time value from a DB column
	 * 
	 * @param rs
	 *            Data-base column
	 * @param pos
	 *            Position of the column in the DB column list
	 * 
	 * @return Value of the DB column
	 * @throws DataxException
	 */
	public Time getTime(ResultSet rs, int pos) throws DataxException {
		try {
			if (calendarTime == null) {
				return rs.getTime(pos);
			} else {
				return rs.getTime(pos, copyOf(calendarTime));
			}
		} catch (SQLException e) {
			throw DataxMessage.CreateDataxException(
					"com.ibm.optx.shared.datax.exception.sql.internal", e);
		}
	}

	/**
	 * Gets a time stamp value from a DB column
	 * 
	 * @param rs
	 *            Data-base column
	 * @param pos
	 *            Position of the column in the DB column list
	 * 
	 * @return Value of the DB column
	 * @throws DataxException
	 */
	public Timestamp getTimestamp(ResultSet rs, int pos) throws DataxException {
		try {
			if (calendarTimeStamp == null) {
				return rs.getTimestamp(pos);
			} else {
				return rs.getTimestamp(pos, copyOf(calendarTimeStamp));
			}
		} catch (SQLException e) {
			throw DataxMessage.CreateDataxException(
					"com.ibm.optx.shared.datax.exception.sql.internal", e);
		}
	}

	/**
	 * Can be called to write a SQL column information to a text builder.
	 * Content depends on the nature of the type of the column
	 * 
	 * @param fw
	 *            text builder to output to
	 * @param name
	 *            column name
	 * @param type
	 *            column type
	 * @param length
	 *            column size
	 */
	abstract public void write(IndentedTextBuilder fw, String name, DataType type,
			Integer length);


	/**
	 * Parameter order must match UPDATE_JOB_STATUS: status, secondary status, time, worker,
	 * detail, then id. A null comment is stored as an empty string. A null primary status throws
	 * before anything is bound.
	 */
	public void setJobStatus(PreparedStatement pstmtUpdateJobStatus,
			DataxJobBase job) throws SQLException {
		pstmtUpdateJobStatus.setString(1, job.getPrimaryStatus().name());
		pstmtUpdateJobStatus.setString(2, job.getSecondaryStatus());
		pstmtUpdateJobStatus.setTimestamp(3, job.getStatusDate());
		pstmtUpdateJobStatus.setString(4, job.getWorkerName());
		String comment = job.getComment();
		if( comment == null ){
			comment = "";
		}
		pstmtUpdateJobStatus.setString(5, comment);
		pstmtUpdateJobStatus.setInt(6, job.getId());
	}
	
	/**
	 * The start time column receives the job's registration time. The order, time then id, follows
	 * UPDATE_JOB_START_DATE.
	 */
	public void setJobStartDate(PreparedStatement pstmtUpdateJobStartDate,
			DataxJobBase job) throws SQLException {
		pstmtUpdateJobStartDate.setTimestamp(1, job.getRegistrationTime());
		pstmtUpdateJobStartDate.setInt(2, job.getId());
	}


	public String getDefaultValue() {
		return DEFAULT_VALUE;
	}
	
	/**
	 * The job id and column name are concatenated into the text rather than bound. With a table
	 * JOB_ROWS, a column DATAX_JOB_ID and id 5 this gives "DELETE FROM JOB_ROWS WHERE DATAX_JOB_ID
	 * = 5".
	 */
	public void addBatchDeleteJobRows(Statement stmt, String table, int jobId, String columnJobId) 
    		throws SQLException {
		StringBuilder command = new StringBuilder();

		command.append( getDeleteJobRowsSQL(0) ).append(table).append(getDeleteJobRowsSQL(1)).append(columnJobId).append(getDeleteJobRowsSQL(2)).append(jobId).append(getDeleteJobRowsSQL(3));
		stmt.addBatch(command.toString());
		if(logger.isLoggable(Level.FINE) ){
			logger.fine("(prepared sql)"+command);
		}
	}
	
	
	/**
	 * Values are written as literals into the statement text, one per column in table order, since
	 * the INSERT gives no column list.
	 */
	public void addBatchInsertJobRequest(Statement stmt, String table, Object[] fields)  throws SQLException {
		StringBuilder command = new StringBuilder();

		command.append( getInsertRowSQL(0) ).append(table).append(getInsertRowSQL(1));
		insertRequestValues(command, fields);
		command.append( getInsertRowSQL(2));
		stmt.addBatch(command.toString());
		if(logger.isLoggable(Level.FINE) ){
			logger.fine("(prepared sql)"+command);
		}
	}
	
	/**
	 * This builds "UPDATE t SET  A='x', B=2 WHERE ID = 5". Names and fields must have the same
	 * length. If the fields are empty, the SET clause is empty and the statement fails at
	 * execution.
	 */
	public void addBatchUpdateJob(Statement stmt,  String table, int jobId, String[] names, Object[] fields)  throws SQLException {
		
		StringBuilder command = new StringBuilder();
		command.append( getUpdateJobSQL(0)).append( table).append( getUpdateJobSQL(1) );
		insertRequestValues(command, names,fields);
		command.append( getUpdateJobSQL(2) );
		command.append( jobId);
		command.append( getUpdateJobSQL(3) );
		
		if(logger.isLoggable(Level.FINE) ){
			logger.fine("(prepared sql)"+command);
		}
		stmt.addBatch(command.toString());
	}
	
	/**
	 * This deletes every item of the named dataset, because only the DATASET condition is written.
	 * The name is quoted by insertRequestValue.
	 */
	public void addBatchDeleteDatasetItems(Statement stmt, String table, String name)  throws SQLException {
		StringBuilder command = new StringBuilder();
		command.append( getDeleteDatasetItemSQL(0) ).append(table).append(getDeleteDatasetItemSQL(1));
		insertRequestValue(command, name);
		if(logger.isLoggable(Level.FINE) ){
			logger.fine("(prepared sql)"+command);
		}
		stmt.addBatch(command.toString());
	}
	
	public void addBatchDeleteDataset(Statement stmt, String table, String name)  throws SQLException {
		StringBuilder command = new StringBuilder();
		command.append( getDeleteDatasetSQL(0) ).append(table).append(getDeleteDatasetSQL(1));
		insertRequestValue(command, name);
		if(logger.isLoggable(Level.FINE) ){
			logger.fine("(prepared sql)"+command);
		}
		stmt.addBatch(command.toString());
	}

	/**
	 * Same contract as addBatchCleanseJobsSQL: inValues must already be a formatted list, and job
	 * requests are matched on JOB_ID.
	 */
	public void addBatchCleanseJobRequestsSQL(Statement stmt, String tblRequests, String inValues) throws SQLException {
		StringBuilder command = new StringBuilder();
		command.append(CLEANSE_JOB_REQUESTS[0]).append(tblRequests).append(CLEANSE_JOB_REQUESTS[1]).append(inValues).append(CLEANSE_JOB_REQUESTS[2]);
		stmt.addBatch(command.toString());
		if(logger.isLoggable(Level.FINE) ){
			logger.fine("(prepared sql)"+command);
		}
	}
	
	/**
	 * Same contract as the other cleanse methods. Parameters are matched on JOB_ID.
	 */
	public void addBatchCleanseJobParamsSQL(Statement stmt, String tblParams, String inValues) throws SQLException {
		StringBuilder command = new StringBuilder();
		command.append(CLEANSE_JOB_PARAMS[0]).append(tblParams).append(CLEANSE_JOB_PARAMS[1]).append(inValues).append(CLEANSE_JOB_PARAMS[2]);
		stmt.addBatch(command.toString());
		if(logger.isLoggable(Level.FINE) ){
			logger.fine("(prepared sql)"+command);
		}
	}
	
	/**
	 * The inValues text is spliced in unquoted as the body of the IN list, so the caller must pass
	 * a ready comma separated list such as "3, 7, 12". An empty string produces "IN ()", which the
	 * database rejects.
	 */
	public void addBatchCleanseJobsSQL(Statement stmt, String tblJobs, String inValues) throws SQLException {
		StringBuilder command = new StringBuilder();
		command.setLength(0);
		command.append(CLEANSE_JOBS[0]).append(tblJobs).append(CLEANSE_JOBS[1]).append(inValues).append(CLEANSE_JOBS[2]);
		stmt.addBatch(command.toString());
		if(logger.isLoggable(Level.FINE) ){
			logger.fine("(prepared sql)"+command);
		}
	}

	
	/**
	 * Both the dataset name and the item id go in as quoted string literals. The item column name
	 * passes through formatName, so a subclass can quote or rename it.
	 */
	public void addBatchDeleteDatasetItem(Statement stmt, String table, String name, String itemId)  throws SQLException {
		StringBuilder command = new StringBuilder();
		command.append( getDeleteDatasetItemSQL(0) ).append(table).append(getDeleteDatasetItemSQL(1));
		insertRequestValue(command, name);
		command.append( getDeleteDatasetItemSQL(2)).append( formatName("TABLE")).append( getDeleteDatasetItemSQL(3));
		insertRequestValue(command, itemId);
		if(logger.isLoggable(Level.FINE) ){
			logger.fine("(prepared sql)"+command);
		}
		stmt.addBatch(command.toString());
	}
	
	public void addBatchInsertDataset(Statement stmt, String table, Object[] fields)  throws SQLException {
		StringBuilder command = new StringBuilder();
		command.append(INSERT_DATASET[0]).append(table).append(INSERT_DATASET[1]);
		insertRequestValues(command, fields);
		command.append(INSERT_DATASET[2]);
		if(logger.isLoggable(Level.FINE) ){
			logger.fine("(prepared sql)"+command);
		}
		stmt.addBatch(command.toString());
	}
	
	public void addBatchInsertDatasetItem(Statement stmt, String table, Object[] fields)   throws SQLException {
		StringBuilder command = new StringBuilder();
		command.append(INSERT_DATASET_ITEM[0]).append(table).append(INSERT_DATASET_ITEM[1]);
		insertRequestValues(command, fields);
		command.append(INSERT_DATASET_ITEM[2]);
		if(logger.isLoggable(Level.FINE) ){
			logger.fine("(prepared sql)"+command);
		}
		stmt.addBatch(command.toString());
	}
    
    /**
     * Appends the given values to the builder as SQL literals, separated
     * by commas. Strings, timestamps and booleans are quoted.
     * 
     * @param updatee
     *   The stringBuilder that will be appended to.
     * @param values
     *   The values that are appended to the stringBuilder parameter.
     */
    void insertRequestValues(StringBuilder updatee, Object[] values)
    {
        insertRequestValues(updatee, null, values);
    }
    
    /**
     * Appends the given values to the builder as SQL literals, separated
     * by commas, each preceded by "name=" when a column name is given.
     * 
     * @param updatee
     *   The stringBuilder that will be appended to.
     * @param names
     *   The column names that will be bound to the update. This may be null 
     *   for insert statements.
     * @param values
     *   The values that are appended to the stringBuilder parameter.
     */
    void insertRequestValues(StringBuilder updatee, String[] names, Object[] values)
    {
        // Names and values must line up one to one. This is only checked when assertions are
        // enabled; otherwise a shorter names array fails with an index exception partway through,
        // leaving the builder half written.
        assert( names == null || names.length == values.length );
        // The separator goes before every value but the first, so three values give "a, b, c" with
        // no trailing comma. An empty values array appends nothing.
        boolean firstone = true;
        for(int i=0 ; i < values.length ; ++i )
        {
            String name = (names == null ? null : names[i]);
            final Object value = values[i];
            if( firstone == false )
                updatee.append(", ");
            else
                firstone = false;
            // Update statements pass column names and get "NAME=value" pairs. Insert statements
            // pass null names and get a plain value list.
            if( name != null ) {
                updatee.append(name).append("=");
            }
            insertRequestValue(updatee, value);
        }      
    }
    
    /**
     * Writes one value as an SQL literal. A String is quoted with embedded quotes doubled, so
     * O'Neil becomes 'O''Neil'. The DEFAULT keyword is written bare only when it is the very same
     * instance as getDefaultValue(), because the test is by reference; an equal string built
     * elsewhere is quoted as the text 'DEFAULT'. Timestamps are wrapped as {ts '...'}, booleans
     * become '1' or '0', and anything else, null included, is appended through its toString form,
     * so null yields the bare word null.
     */
    void insertRequestValue(StringBuilder updatee, Object value)
    {
        // the DEFAULT keyword instance is written unquoted; embedded quotes are doubled
        if(    value instanceof String  &&  value != getDefaultValue() )
            updatee.append('\'').append(value.toString().replace("'", "''")).append('\'');
        else if( value instanceof java.sql.Timestamp )
            updatee.append(TIMESTAMP_VALUE[0]).append(value.toString())
            .append(TIMESTAMP_VALUE[1]);
        else if( value instanceof Boolean )
            updatee.append('\'').append(booleanToSQLvalue(((Boolean)value).booleanValue())).append('\'');
        else
            updatee.append(value);
    }
    
  
    /**
     * The SQL statement prefix that creates a schema.
     */
	public String getCreateSchema() {
		return CREATE_SCHEMA;
	}
	

    /**
     * The SQL statement prefix that sets the current schema of the
     * database connection.
     */
	public abstract String getSetCurrentSchema();

	public String getCreateTable(int index) {
		return CREATE_TABLE[index];
	}

	public String getDropTable() {
		return DROP_TABLE;
	}

	public String getClearTable() {
		return CLEAR_TABLE;
	}
	
	/**
	 * This appends "," only when more values follow and always appends a trailing space, so a list
	 * reads "a, b ".
	 */
	protected void endValue(StringBuilder command, boolean hasNext) {
		if (hasNext) {
			command.append(',');
		}
		command.append(' ');
	}

	/** 
	 * Method to get the instance of a SQLHelper
	 * @param dbUrl the url of the Database
	 * @return the helper for the database denoted by the url
	 * @throws DataxException when database is not supported
	 */
	static public DataxSQLHelper initializeHelper(String dbUrl) throws DataxException {
		// The database is chosen by a substring of the URL, so "jdbc:db2:..." maps to DB2 and
		// "jdbc:oracle:..." maps to Oracle. Loading the driver class here makes a missing driver
		// jar fail early with a clear message. A null URL throws NullPointerException.
		if (dbUrl.contains(":db2:")) {
			try {
			Class.forName("com.ibm.db2.jcc.DB2Driver");
			} catch (ClassNotFoundException e) {
				throw DataxMessage.CreateDataxException(
						"com.ibm.optx.shared.datax.exception.sql.internal",
						"Cannot find DB2 driver class com.ibm.db2.jcc.DB2Driver");             
			}
			return new DataxSQLforDB2();
		} else if (dbUrl.contains(":oracle:")) {
			try {
				Class.forName("oracle.jdbc.OracleDriver");
				} catch (ClassNotFoundException e) {
					throw DataxMessage.CreateDataxException(
							"com.ibm.optx.shared.datax.exception.sql.internal",
							"Cannot find Oracle driver class oracle.jdbc.OracleDriver, should be in ojdbcX.jar (e.g. ojdbc5.jar)");             
				}
				return new DataxSQLforOracle();
		} else {
				throw DataxMessage.CreateDataxException(
					"com.ibm.optx.shared.datax.exception.sql.internal",
					"Url " + dbUrl + " denotes a non supported database");
		}
	}

	public String formatName(String name) {
		return name;
	}

	public String formatValue(String value) {
		// A value that already starts with a quote is left as is. Otherwise it is wrapped in
		// quotes. An empty string throws StringIndexOutOfBoundsException.
		if (value.charAt(0) == '\'') {
			return value;
		} else {
			return '\''+value+'\'';
		}
	}


	/**
	 * The base class adds nothing. Subclasses append the DDL for databases that need a separate
	 * sequence or trigger.
	 */
	public IndentedTextBuilder appendCreateAutoIncrementSQL(IndentedTextBuilder command, String schema, String table, String column) {
		return command;
	}

	public void startCreateSQL(IndentedTextBuilder command){
	};


	public IndentedTextBuilder getDropAutoIncrementSQL(
			IndentedTextBuilder command, String schema, String table) {
		return command;
	}


	/**
	 * The schema name sits between two subclass fragments, and the statement ends with ';'.
	 */
	public IndentedTextBuilder dropSchemaSQL(IndentedTextBuilder command, String schema) {
		command.append(getDropSchema(0)).append(schema).append(getDropSchema(1)).append(";");
		return command;
	}


	public IndentedTextBuilder createSchema(IndentedTextBuilder command, String schema) {
		command.append(getCreateSchema()).append(schema).append(';');
		return command;
	}
	
	public IndentedTextBuilder setCurrentSchema(IndentedTextBuilder command, String schema) {
		command.append(getSetCurrentSchema()).append(schema).append(';');
		return command;
	}
	


	/**
	 * Converts the Dataxtype to a SQL type (java.sql.Types)
	 * @param type the column type
	 * @return the JAVA type as in java.sql.Types
	 */
	public abstract int getSQLType(DataxDataType type);

}
