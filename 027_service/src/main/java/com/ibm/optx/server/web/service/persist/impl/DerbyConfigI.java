/*
 * Reads the Derby settings on top of the common properties. The default storage directory comes
 * from the runtime environment, with backslashes turned into forward slashes so it fits the Derby
 * JDBC URL. Port and timeout are not set here, so they stay at 0.
 */
package com.ibm.optx.server.web.service.persist.impl;

import com.ibm.optx.server.web.service.persist.DerbyConfig;
import com.ibm.optx.server.web.service.utils.RuntimeEnv;

import java.util.Properties;

/**
 * Configuration for Derby
 */
public class DerbyConfigI extends DBConfigI implements DerbyConfig {
    /**
     * This key can override the directory taken from the runtime environment.
     */
    protected static final String DERBY_DIR = "db.derby.directory";

    // derby storage directory
    private String derbyDir;

    /**
     * Constructor
     */
    public DerbyConfigI(Properties properties) {
        super(properties);
        initDerbyParameters(properties);
    }

    /**
     * initialize derby related parameters
     */
    private void initDerbyParameters(Properties properties) {
        String defaultDir = "";
        try {
            // For example, "C:\data\derby" becomes "C:/data/derby". DerbyDatabaseManagerI joins
            // this path with "/" when building its URL.
            defaultDir = RuntimeEnv.getInstance().getDerbyDir().getAbsolutePath();
            if (defaultDir != null) {
                defaultDir = defaultDir.replace('\\', '/');
            }
        } catch (Exception e) {
            // On failure the default directory stays empty, and only the property can supply one.
            e.printStackTrace();
        }

        derbyDir = getString(properties, DERBY_DIR, defaultDir);
        driver = getString(properties, "db.datasource.driver", "org.apache.derby.jdbc.EmbeddedDriver");
        server = getString(properties, "db.datasource.server", "localhost");
        username = getString(properties, "db.datasource.username", "");
        password = getString(properties, "db.datasource.password", "");
    }

    /**
     * Get Derby directory
     */
    @Override
    public String getDerbyDir() {
        return derbyDir;
    }
}
