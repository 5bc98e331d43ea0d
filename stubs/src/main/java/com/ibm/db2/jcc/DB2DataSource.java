// Stand-in for the DB2 JDBC driver's data source (com.ibm.db2.jcc); only what this project calls. It hands out the connections of DB2Driver for jdbc:db2://<server>:<port>/<database>, served by a Derby network server.
package com.ibm.db2.jcc;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

import javax.sql.DataSource;

public class DB2DataSource implements DataSource {

	private String serverName;
	private int portNumber;
	private String databaseName;
	private String currentSchema;
	private int loginTimeout;
	private int driverType;
	private String user;
	private String password;
	private PrintWriter logWriter;

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setPortNumber(int portNumber) {
		this.portNumber = portNumber;
	}

	public void setDatabaseName(String databaseName) {
		this.databaseName = databaseName;
	}

	public void setCurrentSchema(String currentSchema) {
		this.currentSchema = currentSchema;
	}

	public void setDriverType(int driverType) {
		this.driverType = driverType;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	public Connection getConnection() throws SQLException {
		return getConnection(user, password);
	}

	@Override
	public Connection getConnection(String username, String password) throws SQLException {
		Properties info = new Properties();
		if (username != null)
			info.setProperty("user", username);
		if (password != null)
			info.setProperty("password", password);
		// Only serverName, portNumber, databaseName and the credentials reach the connection;
		// currentSchema, driverType and loginTimeout are only stored. In the DB2 driver, by
		// contrast, currentSchema sets the connection's default schema.
		return new DB2Driver().connect("jdbc:db2://" + serverName + ":" + portNumber + "/" + databaseName, info);
	}

	@Override
	public PrintWriter getLogWriter() throws SQLException {
		return logWriter;
	}

	@Override
	public void setLogWriter(PrintWriter out) throws SQLException {
		this.logWriter = out;
	}

	@Override
	public void setLoginTimeout(int seconds) {
		this.loginTimeout = seconds;
	}

	@Override
	public int getLoginTimeout() {
		return loginTimeout;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}

	@Override
	public <T> T unwrap(Class<T> iface) throws SQLException {
		throw new SQLException("Not a wrapper");
	}

	@Override
	public boolean isWrapperFor(Class<?> iface) {
		return false;
	}
}
