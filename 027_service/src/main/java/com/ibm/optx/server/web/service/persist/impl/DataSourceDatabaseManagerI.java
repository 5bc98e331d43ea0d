/*
 * Obtains connections from a container-managed data source found through JNDI. Unlike the other
 * managers, its constructor does not call initializeDB, so no tables are created here. Lookup and
 * connection errors are logged and turned into a null connection instead of being thrown.
 */
package com.ibm.optx.server.web.service.persist.impl;

import com.ibm.optx.server.web.core.utils.WebLogger;
import com.ibm.optx.server.web.service.persist.DataSourceConfig;
import com.ibm.optx.server.web.service.persist.DatabaseManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Specific DataManager for a JNDI data source
 */
public class DataSourceDatabaseManagerI extends CommonDatabaseManagerI implements DatabaseManager {

    // configuration
    private DataSourceConfig dbConfig;

    /**
     * Constructor
     */
    public DataSourceDatabaseManagerI(DataSourceConfig config) {
        // Only the config is stored. The data source is looked up again on each getConnection
        // call.
        this.dbConfig = config;
    }

    /**
     * Get connection from data source
     */
    @Override
    public Connection getConnection() throws SQLException {
        try {
            javax.naming.Context initContext = new InitialContext();
            // The name is resolved under the component environment. For example, "jdbc/optx"
            // becomes "java:comp/env/jdbc/optx".
            DataSource dataSource = (DataSource) initContext.lookup("java:comp/env/" + this.dbConfig.getJNDIName());
            return dataSource.getConnection();
        } catch (NamingException e) {
            WebLogger.warn("Cannot find data source by " + this.dbConfig.getJNDIName(), e);
        } catch (SQLException e) {
            WebLogger.warn("Cannot create connection from data source " + this.dbConfig.getJNDIName(), e);
        }
        // Reached only after a naming or SQL failure, so callers must handle a null connection.
        return null;
    }

    /**
     * Get current schema name
     */
    @Override
    public String getCurrentSchema() {
        return this.dbConfig.getSchema();
    }

    @Override
    public String getManagerName() {
        return "DataSource";
    }

    /**
     * check data source connection is valid
     */
    @Override
    public boolean isValid(Connection connection) {
        try {
            // A trivial query is run; if it executes without a SQLException, the connection counts
            // as usable.
            PreparedStatement ps = connection.prepareStatement("VALUES(1)");
            ps.execute();
            ps.close();
            return true;
        } catch (SQLException e) {
            WebLogger.severe("Check DB status exception ", e);
            return false;
        }
    }
}
