package com.ibm.optx.shared.datax;

import com.ibm.optx.shared.datax.sql.DataxSQLHelper;
import com.ibm.optx.shared.datax.util.DataxException;

import java.util.LinkedList;
import java.util.List;

/**
 * This class takes care of the pooling of SQL connection (for Datax)
 * 
 */
public class DataxConnectionPool {
  /**
   * A connection sits in free or used; curtSize counts all connections ever created and never
   * exceeds poolSize.
   */
  List<DataxConnection> free = new LinkedList<DataxConnection>();
  List<DataxConnection> used = new LinkedList<DataxConnection>();
  int poolSize;
  String url, user, password, schema;
  int curtSize = 0;
  DataxSQLHelper sqlHelper;

  /**
   * Initialize the connection pool
   * 
   * @param poolSize size of the pool
   * @throws DataxException 
   */
  public DataxConnectionPool(int poolSize, String url, String user, String password, String schema) throws DataxException {
    this.poolSize = poolSize;
    this.url = url;
    this.user = user;
    this.password = password;
    this.schema = schema;
    sqlHelper = DataxSQLHelper.initializeHelper(url);

  }

  /**
   * Get next available SQL connection (see connect)
   * 
   * @return
   * @throws DataxException
   */
  public synchronized DataxConnection getConnection() throws DataxException {
    DataxConnection conn = null;
    // Free connections are reused before new ones are created; when the pool is full, null is
    // returned.
    if (free.size() > 0) {
      conn = free.remove(0);
      used.add(conn);
    } else if (curtSize < poolSize) {
      conn = new DataxConnection(url, user, password, schema,sqlHelper);
      used.add(conn);
      curtSize++;
    }
    if (conn != null) {
      // Every connection handed out is connected here, since release disconnects it.
      boolean connected = false;
      try {
        conn.connect();
        connected = true;
      } finally {
        if (!connected) {
          used.remove(conn);
          free.add(conn);
        }
      }
    }
    return conn;
  }

  /**
   * Release one SQL connection (see disconnect)
   * 
   * @param conn
   * @throws DataxException
   */
  public synchronized void releaseConnection(DataxConnection conn) throws DataxException {
    // Releasing closes the JDBC connection, so pooling keeps the wrapper objects, not open
    // database sessions.
    conn.disconnect();
    used.remove(conn);
    free.add(conn);
  }

  public DataxSQLHelper getSQLHelper() {
    return sqlHelper;
  }

}
