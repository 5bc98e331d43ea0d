package com.ibm.optx.server.web.service.persist.impl;

import com.ibm.optx.server.web.service.persist.DataSourceConfig;

import java.util.Properties;

/**
 * Data Source configuration
 */
public class DataSourceConfigI extends DBConfigI implements DataSourceConfig {

    // JNDI name
    private String JNDIName;

    /**
     * Constructor
     */
    public DataSourceConfigI(Properties properties) {
        super(properties);
        initDataSourceParameters(properties);
    }

    /**
     * initialize Data Source settings
     * 
     * @param properties
     *            config properties
     */
    private void initDataSourceParameters(Properties properties) {
        // An empty name ends up as a lookup of "java:comp/env/" alone.
        JNDIName = getString(properties, "jndi.name", "");
    }

    /**
     * Get JNDI name
     */
    @Override
    public String getJNDIName() {
        return JNDIName;
    }
}
