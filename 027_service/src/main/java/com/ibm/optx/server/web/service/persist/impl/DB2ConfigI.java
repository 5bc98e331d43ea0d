/*
 * Builds the DB2 settings by layering DB2 defaults on the common properties read by the parent
 * constructor. For example, the port is 50000 and the driver type is 4 unless they are overridden.
 */
package com.ibm.optx.server.web.service.persist.impl;

import com.ibm.optx.server.web.service.persist.DB2Config;

import java.util.Properties;

public class DB2ConfigI extends DBConfigI implements DB2Config {

    /**
     * Handed to the DB2 data source as its driver type.
     */
    protected int driverType;

    /**
     * Constructor
     */
    public DB2ConfigI(Properties properties) {
        super(properties);
        initDB2Parameters(properties);
    }

    /**
     * initialize DB2 related settings
     */
    private void initDB2Parameters(Properties properties) {
        driver = getString(properties, "db.datasource.driver", "com.ibm.db2.jcc.DB2Driver");
        server = getString(properties, "db.datasource.server", "localhost");
        // Missing or non-numeric values fall back to the default, because getInt catches parse
        // failures.
        port = getInt(properties, "db.datasource.port", 50000);
        username = getString(properties, "db.datasource.username", "");
        password = getString(properties, "db.datasource.password", "");
        timeout = getInt(properties, "db.datasource.timeout", 3600);
        driverType = getInt(properties, "db.datasource.driverType", 4);
    }

    /**
     * Get specific driver type
     */
    @Override
    public int getDriverType() {
        return this.driverType;
    }
}
