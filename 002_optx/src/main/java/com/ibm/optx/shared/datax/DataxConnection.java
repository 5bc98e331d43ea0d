/*
 * Wraps one JDBC connection to the DATAX tables and runs every SQL operation the package needs.
 * Prepared statements are created lazily through DataxSQLHelper on first use and cached in fields
 * until disconnect clears them. connect must run before any query or update. The sync, reset and
 * clean methods queue several statements on one plain Statement and send them in a single batch.
 * Each SQLException is wrapped in a DataxException, and the batch methods first log every chained
 * exception.
 */
package com.ibm.optx.shared.datax;

import com.ibm.optx.shared.datax.sql.DataxSQLHelper;
import com.ibm.optx.shared.datax.util.DataxException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

/**
 * This class takes care of all the interaction with the SQL database (for schema DATAX)
 * 
 * All SQL statements are handled by the connection
 * 
 */
public class DataxConnection {


  /**
   * dataxSchema qualifies every table name built by this connection.
   */
  String url, user, password, dataxSchema;
  /**
   * Null until connect and again after disconnect.
   */
  Connection sqlConn;
  DataxSQLHelper sqlHelper;
  /**
   * Schema-qualified table names, resolved once in the constructor.
   */
  String jobTable, paramTable, requestTable, datasetTable, dsItemTable;

  /**
   * Cached statements, bound to the current sqlConn and reset to null on disconnect so they are
   * prepared again after reconnecting.
   */
  PreparedStatement selectAllJobs;
  PreparedStatement selectAllDsItems;
  PreparedStatement selectAllDatasets;
  PreparedStatement selectJobParams;
  PreparedStatement getJobRequestsStatus;
  PreparedStatement insertJobParams;

  PreparedStatement updateJobStatus;
  PreparedStatement updateJobStartDate;
  PreparedStatement updatePrimaryJobStatus;

  PreparedStatement getLastJobId;
  PreparedStatement addRowsStat;

  Logger logger = Logger.getLogger(DataxConnection.class.getName());


  /**
   * Constructor
   * 
   * @param url
   * @param user
   * @param password
   */
  public DataxConnection(String url, String user, String password, String schema, DataxSQLHelper sqlHelper) {
    this.url = url;
    this.user = user;
    this.password = password;
    this.dataxSchema = schema;
    // Name formatting for each table is left to the helper, so the qualification follows the
    // helper's rules.
    jobTable = sqlHelper.getSQLTableName(dataxSchema, "DATAX_JOB");
    paramTable = sqlHelper.getSQLTableName(dataxSchema, "DATAX_JOB_PARAMS");
    requestTable =  sqlHelper.getSQLTableName(dataxSchema, "DATAX_JOB_REQUEST");
    datasetTable =  sqlHelper.getSQLTableName(dataxSchema, "DATAX_DATASET");
    dsItemTable =  sqlHelper.getSQLTableName(dataxSchema, "DATAX_DATASET_ITEM");
    this.sqlHelper = sqlHelper;
  }

  /**
   * Get the underlying SQL connection
   */
  public java.sql.Connection getSQLConnection() {
    return sqlConn;
  }

  /**
   * connect to DB
   * 
   * @throws DataxException
   */
  public void connect() throws DataxException {
    try {
      // Calling connect again while connected keeps the existing connection.
      if (sqlConn == null) {
        sqlConn = DriverManager.getConnection(url, user, password);
      }
    } catch (SQLException e) {
      throw new DataxException(e);
    }
  }

  /**
   * Disconnect from DB
   * 
   * @throws DataxException
   */
  public void disconnect() throws DataxException {
    try {
      if (sqlConn != null) {
        sqlConn.close();
        if (selectAllJobs != null) {
          selectAllJobs.close();
        }
        if (selectJobParams != null) {
          selectJobParams.close();
        }
        if (selectAllDatasets != null) {
          selectAllDatasets.close();
        }
        if (getJobRequestsStatus != null) {
          getJobRequestsStatus.close();
        }
        if (insertJob != null) {
          insertJob.close();
        }
        if (updateJobStatus != null) {
          updateJobStatus.close();
        }
        if (updateRequestStatus != null) {
          updateRequestStatus.close();
        }
        if (selectAllDsItems != null) {
          selectAllDsItems.close();
        }
        if (getLastJobId != null) {
          getLastJobId.close();
        }
        if (updatePrimaryJobStatus != null){
              updatePrimaryJobStatus.close();
        }
        // Clearing the references makes each accessor prepare a fresh statement against the next
        // connection.
        selectAllJobs = null;
        selectAllDsItems = null;
        selectJobParams = null;
        selectAllDatasets = null;
        getJobRequestsStatus = null;
        insertJob = null;
        insertJobParams = null;
        updateJobStatus = null;
        updatePrimaryJobStatus = null;
        updateRequestStatus = null;
        getLastJobId = null;
        updateJobStartDate = null;
        addRowsStat = null;
        sqlConn = null;
      }
    } catch (SQLException e) {
      throw new DataxException(e);
    }
  }

  public DataxSQLHelper getSQLHelper() {
    return sqlHelper;
  }

  /**
   * Select all jobs
   * 
   * @throws DataxException
   */
  public ResultSet selectAllJobs() throws DataxException {
    try {
      // The statement is reused, so running this query again closes any ResultSet it returned
      // earlier, under the JDBC rule of one open ResultSet per statement.
      if (selectAllJobs == null) {
        selectAllJobs = sqlHelper.prepareSelectAll(sqlConn, jobTable);
      }
      return selectAllJobs.executeQuery();
    } catch (SQLException e) {
      throw new DataxException(e);
    }
  }

  public ResultSet selectAllDatasets() throws DataxException {
    try {
      if (selectAllDatasets == null) {
        selectAllDatasets = sqlHelper.prepareSelectAll(sqlConn, datasetTable);
      }
      return selectAllDatasets.executeQuery();
    } catch (SQLException e) {
      throw new DataxException(e);
    }
  }

  public ResultSet selectAllDatasetItems() throws DataxException {
    try {
      if (selectAllDsItems == null) {
        selectAllDsItems = sqlHelper.prepareSelectAll(sqlConn, dsItemTable);
      }
      return selectAllDsItems.executeQuery();
    } catch (SQLException e) {
      throw new DataxException(e);
    }
  }

  /**
   * Select job parameters for a given job id
   * 
   * @param jobId
   * @throws DataxException
   */
  public ResultSet selectJobParams(int jobId) throws DataxException {
    try {
      if (selectJobParams == null) {
        selectJobParams = sqlHelper.prepareSelectJobParams(sqlConn, paramTable);
      }
      // The job id is the single bind parameter.
      selectJobParams.setInt(1, jobId);
      return selectJobParams.executeQuery();
    } catch (SQLException e) {
      throw new DataxException(e);
    }
  }

  /**
   * Get job processor requests
   * 
   * @param jobId
   * @throws DataxException
   */
  public ResultSet getJobRequestsStatus(int jobId) throws DataxException {
    try {
      if (getJobRequestsStatus == null) {
        getJobRequestsStatus = sqlHelper.prepareSelectJobRequests(sqlConn, requestTable);
      }
      getJobRequestsStatus.setInt(1, jobId);
      return getJobRequestsStatus.executeQuery();
    } catch (SQLException e) {
      throw new DataxException(e);
    }
  }

  /**
   * Format full table name (schema + name)
   * 
   * @param table
   */
  public String getSQLTableName(String table) {
    return sqlHelper.getSQLTableName(dataxSchema, table);
  }

  // Updates
  PreparedStatement insertJob;
  PreparedStatement updateRequestStatus;



  /**
   * Insert job row into 'JOB' table
   * 
   * @param job
   * @throws DataxException
   */
  public int insertJob(DataxJobBase job) throws DataxException {
    try {
      int id;
      // The helper chooses between two strategies. One is a single statement whose result row
      // carries the new id. The other is a plain insert followed by a separate last-id query.
      if (sqlHelper.useSelectInsertedJob()) {
        if (insertJob == null) {
          insertJob = sqlHelper.prepareSelectInsertedJob(sqlConn, jobTable);
        }
        job.setSQLInsertParameters(insertJob, sqlHelper);
        ResultSet rs = insertJob.executeQuery();
        // The new id is read from the first column of the first row.
        rs.next();
        id = rs.getInt(1);
        rs.close();
      } else {
        if (insertJob == null) {
          insertJob = sqlHelper.prepareInsertJob(sqlConn, jobTable);
        }
        job.setSQLInsertParameters(insertJob, sqlHelper);
        ResultSet rs = insertJob.executeQuery();
        rs.next();
        // In this branch the insert's own result is not used; the id comes from getLastJobId
        // below.
        rs.close();
        if (getLastJobId == null) {
          getLastJobId = sqlHelper.prepareGetLastIdOfJob(sqlConn, "DATAX_JOB");
        }
        rs = getLastJobId.executeQuery();
        rs.next();
        id = rs.getInt(1);
        rs.close();
      }
      return id;
    } catch (SQLException e) {
      throw new DataxException(e);
    }
  }

  /**
   * Insert one row into the 'job' table and return the id of the newly inserted row
   * 
   * @param serviceName
   * @param version
   * @param details
   * @param primaryStatus
   */
  public int insertJobRow(String serviceName, String version, String details,
      DataxJob.Status primaryStatus) throws DataxException {
    try {
      // insertJob is shared with insertJob(DataxJobBase). Both choose the statement kind by the
      // same helper flag, so whichever call prepares it first serves the other.
      if (insertJob == null) {
        if (sqlHelper.useSelectInsertedJob()) {
          insertJob = sqlHelper.prepareSelectInsertedJob(sqlConn, jobTable);
        } else {
          insertJob = sqlHelper.prepareInsertJob(sqlConn, jobTable);
        }
      }

      DataxJobImpl.initSchema();
      // Values are bound in column order: service name, version, details, false, "Datax", the
      // primary status, UNDEFINED as the second status, two timestamps from now(), and an empty
      // string. This order must match the statement the helper prepares.
      int parameterIndex = 1;
      sqlHelper.setString(insertJob, parameterIndex++, sqlHelper.getSQLString(serviceName));
      sqlHelper.setString(insertJob, parameterIndex++, sqlHelper.getSQLString(version));
      sqlHelper.setString(insertJob, parameterIndex++, sqlHelper.getSQLString(details));
      sqlHelper.setBoolean(insertJob,parameterIndex++,false);
      sqlHelper.setString(insertJob, parameterIndex++, "Datax");
      sqlHelper.setString(insertJob, parameterIndex++, primaryStatus.name());
      sqlHelper.setString(insertJob, parameterIndex++,  DataxJob.Status.UNDEFINED.name());
      sqlHelper.setTimestamp(insertJob,parameterIndex++,DataxJobImpl.now());
      sqlHelper.setTimestamp(insertJob,parameterIndex++,DataxJobImpl.now());
      sqlHelper.setString(insertJob,parameterIndex++,"");
      ResultSet rs = insertJob.executeQuery();
      rs.next();
      // With a select-inserted statement, rs is already on the row holding the id. Otherwise it is
      // closed and replaced by the last-id query.
      if (!sqlHelper.useSelectInsertedJob()) {
        rs.close();
        if (getLastJobId == null) {
          getLastJobId = sqlHelper.prepareGetLastIdOfJob(sqlConn, "DATAX_JOB");
        }
        rs = getLastJobId.executeQuery();
        rs.next();
      }
      int id = rs.getInt(1);
      rs.close();
      return id;
    } catch (SQLException e) {
      throw new DataxException(e);
    }
  }

  /**
   * Insert parameter row
   */
  public void insertJobParamRow(int jobId, String paramNames[], String paramValues[])
      throws DataxException {
    try {
      // This method prepares insertJobParams with 3 columns, while insertJobParams(DataxJobBase)
      // uses the schema column count. Whichever runs first fixes the statement for both until
      // disconnect.
      if (insertJobParams == null) {
        insertJobParams = sqlHelper.prepareInsertRow(sqlConn, paramTable, 3);
      }
      int index = 0;
      // A null name skips its row, but index still advances so values stay aligned. For example,
      // names {"a", null, "c"} with values {"1","2","3"} insert (id,a,1) and (id,c,3). paramValues
      // must be at least as long as paramNames.
      for (String param : paramNames) {
        if (param != null) {
          sqlHelper.setInteger(insertJobParams, 1, jobId);
          sqlHelper.setString(insertJobParams, 2, param);
          sqlHelper.setString(insertJobParams, 3, paramValues[index]);
          insertJobParams.addBatch();
        }
        index++;
      }
      // All rows are sent in one batch round trip.
      insertJobParams.executeBatch();
    } catch (SQLException e) {
      throw new DataxException(e);
    }
  }


  public void insertDataRows(String tableName, int jobId, Collection<Object[]> rows)
      throws DataxException {
    try {
      // An empty collection returns before the cached statement is touched.
      if (rows.size() == 0) {
        return;
      }
      // The first row's length sets the statement width, so later rows are bound assuming the same
      // width.
      Object[] firstRow = rows.iterator().next();
      if (addRowsStat != null) {
        // The statement is prepared again on each call for this call's table and row width.
        addRowsStat.close();
      }
      addRowsStat = getSQLHelper().prepareInsertRow(sqlConn, tableName, firstRow.length);
      for (Object[] row : rows) {
        // Null rows are skipped. The job id goes to parameter 1 and row values follow from
        // parameter 2, so row {x, y} binds (jobId, x, y).
        if (row != null) {
          sqlHelper.setInteger(addRowsStat, 1, jobId);
          int index = 2;
          for (Object value : row) {
            sqlHelper.setObject(addRowsStat, index++, value);
          }
          addRowsStat.addBatch();
        }
      }
      addRowsStat.executeBatch();
    } catch (SQLException e) {
      throw new DataxException(e);
    }
  }

  /**
   * Insert into 'param' table all the job input parameters
   * 
   * @param job
   * @throws DataxException
   */
  public void insertJobParams(DataxJobBase job) throws DataxException {
    try {
      if (insertJobParams == null) {
        insertJobParams =
            sqlHelper.prepareInsertRow(sqlConn, paramTable,
                DataxParameterSet.getSchemaColumnCount());

      }
      // The batch runs only when the job reports it added at least one row.
      if (job.setParamsInBatch(insertJobParams, job.getId(), getSQLHelper()) > 0) {
        insertJobParams.executeBatch();
      }
    } catch (SQLException e) {
      throw new DataxException(e);
    }
  }


  /**
   * Update 'job' table row with job status and details
   * 
   * @param job
   * @throws DataxException
   */
  public void updateJobStatus(DataxJobBase job) throws DataxException {
    try {
      if (updateJobStatus == null) {
        updateJobStatus = sqlHelper.prepareUpdateJobStatus(sqlConn, jobTable);
      }
      // The helper binds the status columns and the job key from the job.
      sqlHelper.setJobStatus(updateJobStatus, job);
      updateJobStatus.execute();
    } catch (SQLException e) {
      throw new DataxException(e);
    }
  }

  /**
   * Update 'job' table row with job start date
   * 
   * @param job
   * @throws DataxException
   */
  public void updateJobStartDate(DataxJobBase job) throws DataxException {
    try {
      if (updateJobStartDate == null) {
        updateJobStartDate = sqlHelper.prepareUpdateJobStartDate(sqlConn, jobTable);
      }
      sqlHelper.setJobStartDate(updateJobStartDate, job);
      updateJobStartDate.execute();
    } catch (SQLException e) {
      throw new DataxException(e);
    }
  }

  public void  updatePrimaryStatusJobRow(int jobId,DataxJob.Status status) throws DataxException  {
    try {
      if (updatePrimaryJobStatus == null) {
        updatePrimaryJobStatus = sqlHelper.prepareUpdateJobPrimaryStatus(sqlConn, jobTable);
      }
      // Parameter 1 is the status name and parameter 2 is the job id.
      updatePrimaryJobStatus.setString(1, status.name());
      updatePrimaryJobStatus.setInt(2, jobId);
      updatePrimaryJobStatus.execute();
    } catch (SQLException e) {
      throw new DataxException(e);
    }

  }

  /**
   * Synchronize the database with the status and details of the job
   * 
   * @param job
   * @throws DataxException
   */
  public void syncDBJob(DataxJobBase job) throws DataxException {
    Statement stat = null;
    try {
      // A plain Statement collects the batched SQL built by the helper.
      stat = sqlConn.createStatement();
      syncDBJob(stat, job);
      stat.executeBatch();
    } catch (SQLException e) {
      logger.severe(e.getMessage());
      // Each chained SQLException is logged before the first one is wrapped and rethrown.
      SQLException nextE = e.getNextException();
      while (nextE != null) {
        logger.severe(nextE.getMessage());
        nextE = nextE.getNextException();
      }
      throw new DataxException(e);
    } finally {
      try {
        // Errors while closing are ignored, so they do not hide the original outcome.
        stat.close();
      } catch (SQLException e) {
      }
    }
  }

  /**
   * Rollback all updates for a job and synchronizes its content with the current state of the job.
   * (resets the database to the current state)
   * 
   * @param job
   * @throws DataxException
   */
  public void resetDBJob(DataxJobImpl job) throws DataxException {
    Statement stat = null;
    try {
      stat = sqlConn.createStatement();
      // Deletions are queued before the job-row update, so the batch removes the job's rows and
      // then rewrites its status.
      addJobDeleteRows(stat, job);
      syncDBJob(stat, job);
      stat.executeBatch();
    } catch (SQLException e) {
      logger.severe(e.getMessage());
      SQLException nextE = e.getNextException();
      while (nextE != null) {
        logger.severe(nextE.getMessage());
        nextE = nextE.getNextException();
      }
      throw new DataxException(e);
    } finally {
      try {
        stat.close();
      } catch (SQLException e) {
      }
    }
  }

  /**
   * The job itself queues the deletion statements for its rows.
   */
  private void addJobDeleteRows(Statement stat, DataxJobImpl job) throws SQLException {
    job.addBatchDeleteRows(stat, this);
    job.addBatchDeleteRows(stat, this);
  }

  /**
   * Synchronize the database of a job.
   */
  public void syncFullDBJob(DataxJobImpl job) throws DataxException {
    Statement stat = null;
    try {
      stat = sqlConn.createStatement();
      // Add all changes made to job
      if (!job.isFullControl()) {
        sqlHelper.addBatchDeleteJobRows(stat, requestTable, job.getId(), "JOB_ID");
        if (!job.isFinished()) {
          List<DataxJobRequest> requests = job.getExternalRequests(true);
          if (requests != null) {
            for (DataxJobRequest request : requests) {
              sqlHelper.addBatchInsertJobRequest(stat, requestTable, request.getSQLValues(sqlHelper));
            }
          }
        }
      }

      syncDBJob(stat, job);
      // A finished job has its rows deleted after the status update is queued.
      if (job.isFinished()) {
        addJobDeleteRows(stat, job);
      }
      // Dataset and dataset-item tables are updated only for jobs that have not failed and flag a
      // dataset update.
      if (!job.hasFailed() && job.isDatasetUpdate()) {
        job.addBatchDatasetUpdate(stat, sqlHelper, this.datasetTable, this.dsItemTable);
      }

      // Everything queued above runs as one batch.
      stat.executeBatch();
    } catch (SQLException e) {
      logger.severe(e.getMessage());
      SQLException nextE = e.getNextException();
      while (nextE != null) {
        logger.severe(nextE.getMessage());
        nextE = nextE.getNextException();
      }
      throw new DataxException(e);
    } finally {
      try {
        stat.close();
      } catch (SQLException e) {
      }
    }
  }

  private void syncDBJob(Statement stat, DataxJobBase job) throws SQLException {
    // fields and values are parallel arrays: fields[i] names the column that receives values[i].
    // For example, PRIM_STATUS receives the primary status name.
    String[] fields =
        new String[] {"WORKER", "PRIM_STATUS", "STATUS_TIME", "CANCEL", "DETAIL"};
    Object[] values =
        new Object[] {job.getWorkerName(), job.getPrimaryStatus().name(), job.getStatusDate(),
            job.isCancelRequested(), job.getComment()};
    sqlHelper.addBatchUpdateJob(stat, jobTable, job.getId(), fields, values);
  }

  /**
   * Clean up the dataset by removing a list of job data
   * 
   * @param datasets
   * @throws DataxException
   */
  public void cleanDatasets(List<DataxDataset.Item> datasets) throws DataxException {
    if (datasets != null) {
      Statement stat = null;
      try {
        stat = sqlConn.createStatement();
        DataxSQLHelper sql = getSQLHelper();
        // For each item, rows of that item's table whose DATAX_JOB_ID equals the item's job id are
        // deleted.
        for (DataxDataset.Item dataset : datasets) {
          sql.addBatchDeleteJobRows(stat, this.getSQLTableName(dataset.getTable()),
              dataset.getJobId(), "DATAX_JOB_ID");
        }
        stat.executeBatch();

      } catch (SQLException e) {
        logger.severe(e.getMessage());
        SQLException nextE = e.getNextException();
        while (nextE != null) {
          logger.severe(nextE.getMessage());
          nextE = nextE.getNextException();
        }
        throw new DataxException(e);
      }
    }
  }


  /**
   * Clean up the database tables by removing a list of jobs
   * 
   * @param jobs
   * @throws DataxException
   */
  public void cleanJobs(List<DataxJob> jobs) throws DataxException {
    // A null or empty list issues no SQL.
    if ((jobs == null) || (jobs.size() == 0)) {
      return;
    }
    Statement stat = null;
    try {
      stat = sqlConn.createStatement();
      DataxSQLHelper sql = getSQLHelper();

      // Builds a comma-separated id list; jobs 3, 7 and 9 give "3,7,9".
      StringBuilder sb = new StringBuilder();
      boolean first = true;
      for (DataxJob job : jobs) {
        if (first) {
          first = false;
        } else {
          sb.append(',');
        }
        sb.append(job.getId());
      }
      // Rows are removed in order: requests, then parameters, then the job rows themselves.
      sql.addBatchCleanseJobRequestsSQL(stat, getSQLTableName("DATAX_JOB_REQUEST"), sb.toString());
      sql.addBatchCleanseJobParamsSQL(stat, getSQLTableName("DATAX_JOB_PARAMS"), sb.toString());
      sql.addBatchCleanseJobsSQL(stat, getSQLTableName("DATAX_JOB"), sb.toString());

      stat.executeBatch();
    } catch (SQLException e) {
      logger.severe(e.getMessage());
      SQLException nextE = e.getNextException();
      while (nextE != null) {
        logger.severe(nextE.getMessage());
        nextE = nextE.getNextException();
      }
      throw new DataxException(e);
    }
  }

  public String getDatasetTable() {
    return datasetTable;
  }

  public String getDatasetItemTable() {
    return dsItemTable;
  }
}
