package com.ibm.optx.server.web.service.persist;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * The Database manager provide database connection and close.
 */
public interface DatabaseManager {
	
	/**
	 * Get current manager name
	 * 
	 * @return Current manager name
	 */
	public String getManagerName();
	
	/**
	 * Get DB schema 
	 *  
	 * @return	The schema name
	 */
	public String getCurrentSchema();
	
	/**
	 * Open a connection to the database
	 * @return		Connection to the database
	 * @throws SQLException
	 */
	public Connection getConnection() throws SQLException;
	
	/**
	 * Close ResultSet 
	 * 
	 * @param rSet ResultSet
	 * @throws SQLException 
	 */
	public void close(ResultSet rSet) throws SQLException;
	
	/**
	 * Close ResultSet  
	 * 
	 * @param rSet ResultSet
	 * @param suppressErrors If true then suppress exceptions
	 * @throws SQLException If after closing ResultSet a valid connection is there   
	 */
	public void close(ResultSet rSet,boolean suppressErrors) throws SQLException;
	
	/**
	* Close Statement 
	* 
	* @param stmt Statement
	* @throws SQLException 
	*/
	public void close(Statement stmt) throws SQLException;
	
	/**
	 * Close Statement
	 * 
	 * @param stmt Statement
	 * @param suppressErrors If true then suppress exceptions
	 * @throws SQLException If after closing Statement a valid connection is there
	 */
	public void close(Statement stmt,boolean suppressErrors) throws SQLException;

	/**
	 * Close Connection
	 * 
	 * @param cn Connection
	 * @throws SQLException 
	 */
	public void close(Connection cn) throws SQLException;
	
	/**
	 * Check if the connection to DB is valid.
	 * 
	 * @return True if connection is valid 
	 */
	public boolean isValid(Connection cn);
}
