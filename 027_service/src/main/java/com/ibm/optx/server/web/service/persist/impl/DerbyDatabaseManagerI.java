/*
 * Opens embedded Derby connections through DriverManager, using a URL built from the configured
 * directory and database name. The constructor runs initializeDB straight away, so the database
 * and tables are created the first time a manager is built with a config.
 */
package com.ibm.optx.server.web.service.persist.impl;

import com.ibm.optx.server.web.core.utils.WebLogger;
import com.ibm.optx.server.web.service.persist.DatabaseManager;
import com.ibm.optx.server.web.service.persist.DerbyConfig;
import com.ibm.optx.server.web.service.utils.WebStringUtils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Specific DataManager for derby database
 */
public class DerbyDatabaseManagerI extends CommonDatabaseManagerI implements DatabaseManager {
    
    // auto to create
    private static final String AUTO_CREATE = ";create=true";
    // configuration
    private DerbyConfig dbConfig;

    /**
     * Constructor
     */
    public DerbyDatabaseManagerI(DerbyConfig config) {
        // With a null config, no schema setup happens, and later calls that read dbConfig will
        // fail.
        if (config == null)
            return;

        this.dbConfig = config;

        // create all tables if necessary
        initializeDB();
    }

    @Override
    public Connection getConnection() throws SQLException {
        // For example, directory "C:/data/derby" and database "OPTXDB" give
        // "jdbc:derby:C:/data/derby/OPTXDB;create=true".
        String connectUrl = "jdbc:derby:" + this.dbConfig.getDerbyDir() + "/" + this.dbConfig.getDatabase() + AUTO_CREATE;
        String username = this.dbConfig.getUsername();
        // Empty or missing credentials are replaced by built-in defaults, so a connection is
        // always attempted with some user and password.
        if (WebStringUtils.isEmpty(username)) {
            username = "admin";
        }
        String password = this.dbConfig.getPassword();
        if (WebStringUtils.isEmpty(password)) {
            password = "passw0rd";
        }
        
        try {
            // The driver class is loaded on every call. If loading fails, the error is only
            // logged, and DriverManager then throws if no matching driver is registered.
            Class.forName(this.dbConfig.getDriver());
        } catch (ClassNotFoundException e) {
            WebLogger.severe("Cannot not initialize derby driver " + this.dbConfig.getDriver(), e);
        }
        
        return DriverManager.getConnection(connectUrl, username, password);
    }

    /**
     * check derby connection is valid
     */
    @Override
    public boolean isValid(Connection connection) {
        try {
            // The same trivial query check is used as for the JNDI data source: success means
            // valid, and any SQLException means not valid.
            PreparedStatement ps = connection.prepareStatement("VALUES(1)");
            ps.execute();
            ps.close();
            return true;
        } catch (SQLException e) {
            WebLogger.severe("Check DB status exception ", e);
            return false;
        }
    }

    @Override
    public String getCurrentSchema() {
        return this.dbConfig.getSchema();
    }

    @Override
    public String getManagerName() {
        return "Derby";
    }
}
