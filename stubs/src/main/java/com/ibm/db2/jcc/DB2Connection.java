// Stand-in for the DB2 JDBC driver's connection type (com.ibm.db2.jcc); only what this project calls.
package com.ibm.db2.jcc;

import java.sql.Connection;
import java.sql.SQLException;

public interface DB2Connection extends Connection {

	boolean isDB2Alive() throws SQLException;
}
