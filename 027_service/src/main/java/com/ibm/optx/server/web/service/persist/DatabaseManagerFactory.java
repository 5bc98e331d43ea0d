package com.ibm.optx.server.web.service.persist;

import com.ibm.optx.server.web.service.persist.impl.DB2ConfigI;
import com.ibm.optx.server.web.service.persist.impl.DB2DatabaseManagerI;
import com.ibm.optx.server.web.service.persist.impl.DataSourceConfigI;
import com.ibm.optx.server.web.service.persist.impl.DataSourceDatabaseManagerI;
import com.ibm.optx.server.web.service.persist.impl.DerbyConfigI;
import com.ibm.optx.server.web.service.persist.impl.DerbyDatabaseManagerI;

import java.util.Properties;

/**
 * Manage factory for Database 
 *
 */
public class DatabaseManagerFactory {

	/**
	 * Singleton instance
	 */
	public static final DatabaseManagerFactory INSTANCE = new DatabaseManagerFactory();
	
	/**
	 * Default constructor
	 */
	private DatabaseManagerFactory(){}
	
	
	/**
	 * Create the database manager that configured via the given configuration
	 * by instantiate the according database manager and passed to it the supported 
	 * configuration interface.
	 * 
	 * @param config DB configuration 
	 * @return The created database manager
	 */
	public DatabaseManager createDatabaseManager(Properties config) {

		DatabaseManager dbManager;
		// The manager type follows the config type chosen by createDBConfig.
		DBConfig dbConfig = createDBConfig(config);
		
		//DB2
		if(dbConfig instanceof DB2Config) {
			dbManager = new DB2DatabaseManagerI((DB2Config)dbConfig);
		}
		//Derby
		else if(dbConfig instanceof DerbyConfig) {
			dbManager = new DerbyDatabaseManagerI((DerbyConfig)dbConfig);
		}
		//Data Source
		else if(dbConfig instanceof DataSourceConfig){
			dbManager = new DataSourceDatabaseManagerI((DataSourceConfig)dbConfig);
		}
		else{
			// Reached only for a config implementing none of the three interfaces; callers then
			// receive null.
			dbManager = null;
		}
		
		return dbManager;
	}
	
	
	
	/**
	 * Create the according DBConfig depending on the configured DB type
	 * 
	 * @param config DB configuration
	 * @return Database Config
	 */
	protected DBConfig createDBConfig(Properties config){
	
		DBConfig dbConfig = null;
		// Matched case-insensitively; a missing key gives null, which matches no branch.
		String type = config.getProperty(DBConfig.Keys.DB_TYPE);
		
		//DB2
		if(DBConfig.Values.DB_TYPE_DB2.equalsIgnoreCase(type)) {
			dbConfig = new DB2ConfigI(config);
		}
		//Derby
		else if(DBConfig.Values.DB_TYPE_DERBY.equalsIgnoreCase(type)) {
			dbConfig = new DerbyConfigI(config);
		}
		//Data Source
		else if(DBConfig.Values.DB_TYPE_DATASOURCE.equalsIgnoreCase(type)) {
			dbConfig = new DataSourceConfigI(config);
		}
		//default
		else{
			// Any unknown or missing type falls back to Derby.
			dbConfig = new DerbyConfigI(config);
		}
		
		return dbConfig;
	}

	
}
