/*
 * Serves DB2 connections from a commons-dbcp pool wrapped around a DB2DataSource built from the
 * configuration. The constructor must build the data source before initializeDB runs, because
 * schema setup asks getConnection for a connection. A null config leaves the data source unset, so
 * getConnection returns null.
 */
package com.ibm.optx.server.web.service.persist.impl;

import com.ibm.db2.jcc.DB2Connection;
import com.ibm.db2.jcc.DB2DataSource;
import com.ibm.optx.server.web.core.utils.WebLogger;
import com.ibm.optx.server.web.service.persist.DB2Config;
import com.ibm.optx.server.web.service.persist.DatabaseManager;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

import org.apache.commons.dbcp.DataSourceConnectionFactory;
import org.apache.commons.dbcp.PoolableConnectionFactory;
import org.apache.commons.dbcp.PoolingDataSource;
import org.apache.commons.pool.impl.GenericObjectPool;

/**
 * Specific DataManager for DB2 database
 */
public class DB2DatabaseManagerI extends CommonDatabaseManagerI implements DatabaseManager {

    /**
     * DB2 Data Source
     */
    private DataSource dataSource;
    
    /**
     * DB2 Configuration
     */
    private DB2Config dbConfig;

    /**
     * Constructor
     */
    public DB2DatabaseManagerI(DB2Config config) {
        if (config == null)
            return;

        // Without a config nothing is initialised. getConnection then returns null.
        this.dbConfig = config;

        // create data source
        initDataSource();

        // create all tables if necessary
        initializeDB();
    }

    /**
     * initialize data source with DB2 configuration
     */
    private void initDataSource() {
        DB2DataSource ds = new DB2DataSource();
        ds.setServerName(this.dbConfig.getServer());
        ds.setPortNumber(this.dbConfig.getPort());
        ds.setDatabaseName(this.dbConfig.getDatabase());
        ds.setCurrentSchema(this.dbConfig.getSchema());
        ds.setLoginTimeout(this.dbConfig.getTimeout());
        ds.setDriverType(this.dbConfig.getDriverType());

        //Add username and password for connection
        ds.setUser(this.dbConfig.getUsername());
        ds.setPassword(this.dbConfig.getPassword());

        // create pool via commons.dbcp
        GenericObjectPool connectionPool = new GenericObjectPool(null);
        DataSourceConnectionFactory connectionFactory = new DataSourceConnectionFactory(ds);
        // The arguments are: no statement pool, no validation query, read-only off, and
        // auto-commit on for each pooled connection.
        new PoolableConnectionFactory(connectionFactory, connectionPool, null, null, false, true);
        // Connections from this data source go back to the pool when closed, rather than ending
        // the DB2 session.
        dataSource = new PoolingDataSource(connectionPool);
    }

    /**
     * Get database connection
     */
    @Override
    public Connection getConnection() throws SQLException {
        if (dataSource == null)
            return null;
        return dataSource.getConnection();
    }

    /**
     * check DB2 connection is valid
     */
    @Override
    public boolean isValid(Connection connection) {
        boolean isValid = false;
        try {
            // The connection is cast to the DB2 driver type and its liveness check is used. A
            // SQLException is logged and reported as false.
            isValid = ((DB2Connection) connection).isDB2Alive();
        } catch (SQLException e) {
            WebLogger.severe("Check DB status exception ", e);
        }
        return isValid;
    }

    @Override
    public String getCurrentSchema() {
        return this.dbConfig.getSchema();
    }

    @Override
    public String getManagerName() {
        return "DB2";
    }
}
