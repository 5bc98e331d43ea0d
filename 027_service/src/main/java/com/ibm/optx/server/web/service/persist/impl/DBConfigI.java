package com.ibm.optx.server.web.service.persist.impl;

import com.ibm.optx.server.web.service.persist.DBConfig;

import java.util.Properties;

/**
 * Common database configuration
 */
public abstract class DBConfigI implements DBConfig {
    // database type
    protected String dbType;
    // driver name
    protected String driver;
    // server host name
    protected String server;
    // server port
    protected int port;
    // database name
    protected String database;
    // schema name
    protected String schema;
    // database username
    protected String username;
    // database password
    protected String password;
    // login time out
    protected int timeout;
    
    
    /**
     * Sets only the keys shared by all database types; subclasses fill in driver, server,
     * credentials and the rest.
     */
    public DBConfigI(Properties properties) {
        dbType = getString(properties, "db.type", "Derby"); // default is Derby
        database = getString(properties, "db.datasource.database", "OPTXDB");
        schema = getString(properties, "db.datasource.schema", "OPTX");
    }

    /**
     * Utility method to get string property
     */
    protected String getString(Properties properties, String key, String defaultValue) {
        String value = properties.getProperty(key);
        if (value == null) {
            value = defaultValue;
        }
        return value;
    }
    
    /**
     * Utility method to get int property
     */
    protected int getInt(Properties properties, String key, int defaultValue) {
        String value = properties.getProperty(key);
        int intValue = defaultValue;
        try {
            intValue = Integer.parseInt(value);
        } catch (Exception e) {
            intValue = defaultValue;
        }
        return intValue;
    }
    
    /**
     * Check if DB2 is specified.
     */
    public boolean isDB2Config() {
        // The comparison ignores case, so "db2" and "DB2" both match.
        return "DB2".equalsIgnoreCase(this.dbType);
    }
    
    /**
     * Check if derby is specified.
     */
    public boolean isDerbyConfig() {
        return "Derby".equalsIgnoreCase(this.dbType);
    }

    @Override
    public String getUsername() {
        return this.username;
    }
    @Override
    public String getPassword() {
        return this.password;
    }
    @Override
    public String getDriver() {
        return this.driver;
    }
    @Override
    public String getServer() {
        return this.server;
    }
    @Override
    public int getPort() {
        return this.port;
    }
    @Override
    public String getDatabase() {
        return this.database;
    }
    @Override
    public String getSchema() {
        return this.schema;
    }
    @Override
    public int getTimeout() {
        return this.timeout;
    }
}
