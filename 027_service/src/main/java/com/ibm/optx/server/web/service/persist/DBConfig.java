package com.ibm.optx.server.web.service.persist;

/**
 * Database configuration wrapper 
 *
 */
public interface DBConfig {

	/**
	 * Gets the user name by which the app should connect to the db
	 * 
	 * @return User name
	 */
	public String getUsername();
	
	
	/**
	 * Gets the password for {@link #getUsername()} by which the app should
	 * connect to the db
	 * 
	 * @return Password
	 */
	public String getPassword();
	
	/**
	 * Get driver class name
	 * 
	 * @return Driver class name
	 */
	public String getDriver();

	/**
	 * Get server name
	 * 
	 * @return Server name
	 */
	public String getServer();
	
	/**
	 * Get Port number
	 * 
	 * @return Port number
	 */
	public int getPort();
	
	/**
	 * @return the database name
	 */
	public String getDatabase();

	/**
	 * Get Schema name
	 * 
	 * @return Schema name
	 */
	public String getSchema();
	
	/**
	 * Get Data source timeout 
	 * 
	 * @return Timeout
	 */
	public int getTimeout();
	
	
	/**
	 * Constants for configuration property keys 
	 *
	 */
	public final static class Keys{
	
		/**
		 * DB type property key
		 */
		public static final String DB_TYPE = "db.type";
		
		/**
		 * Driver property key
		 */
		public static final String DRIVER = "db.datasource.driver";
		
		/**
		 * Username property key
		 */
		public static final String USERNAME = "db.datasource.username";
		
		/**
		 * Password property key
		 */
		public static final String PASSWORD = "db.datasource.password";
		
		/**
		 * Server property key
		 */
		public static final String SERVER = "db.datasource.server";
		
		/**
		 * Port property key
		 */
		public static final String PORT = "db.datasource.port";
		
		/**
		 * Database property key
		 */
		public static final String DATABASE = "db.datasource.database";
		
		/**
		 * Schema property key
		 */
		public static final String SCHEMA = "db.datasource.schema";
	}
	
	
	/**
	 * Constants for supported DB types 
	 *
	 */
	public final static class Values{
	
		/**
		 * Default for database
		 */
		public static final String DEFAULT_DB = "OPTXDB";
		
		/**
		 * Default for schema
		 */
		public static final String DEFAULT_SCHEMA = "OPTX";
		
		/**
		 * DB2 type - Standalone
		 */
		public static final String DB_TYPE_DB2 = "DB2";

		/**
		 * DB type value - DataSource
		 */
		public static final String DB_TYPE_DATASOURCE = "DataSource";
		
		/**
		 * DB type value - Derby
		 */
		public static final String DB_TYPE_DERBY = "Derby";
	}
	
}
