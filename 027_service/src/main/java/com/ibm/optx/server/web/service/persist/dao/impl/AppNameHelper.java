package com.ibm.optx.server.web.service.persist.dao.impl;

import com.ibm.optx.server.web.service.utils.RuntimeEnv;

import java.io.File;

/**
 * Converts between application files and their stored relative names.
 *
 */
public class AppNameHelper {

    /**
     * Get the relative path of uploaded application.
     *
     * @param appFile
     *            application File object
     * @return relative Application path or name string
     */
    public static String getAppName(File appFile, int deployType) {
        // Null in gives null out, matching getAppFile so a missing file round-trips as a null
        // column.
        if (appFile == null) {
            return null;
        }
        String appPath = appFile.getAbsolutePath();
        try {
            // deploy type 0: common application directory, otherwise user upload directory
            if (deployType == 0) {
                String baseDir = RuntimeEnv.getInstance().getCommonAppDir().getAbsolutePath();
                // Strips the base directory and the following separator only when the path starts
                // with it; e.g. base /data/apps and /data/apps/a/b.jar give a/b.jar. Other paths
                // stay absolute.
                if (appPath.indexOf(baseDir) == 0) {
                    appPath = appPath.substring(baseDir.length() + 1);
                }
            } else {
                String baseDir = RuntimeEnv.getInstance().getUserUploadDir().getAbsolutePath();
                if (appPath.indexOf(baseDir) == 0) {
                    appPath = appPath.substring(baseDir.length() + 1);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as the runtime environment not supplying the directory, makes the
            // stored name null.
            return null;
        }

        // Separators are normalised to '/' so stored names look the same on every platform.
        return appPath.replace('\\', '/');
    }

    /**
     * Get application File from application relative path.
     *
     * @param appName
     *            application path
     * @return Application file
     */
    public static File getAppFile(String appName, int deployType) {
        if (appName == null) {
            return null;
        }
        try {
            // Deploy type 0 resolves against the common application directory; every other value
            // uses the user upload directory, matching getAppName.
            if (deployType == 0) {
                return new File(RuntimeEnv.getInstance().getCommonAppDir(), appName);
            } else {
                return new File(RuntimeEnv.getInstance().getUserUploadDir(), appName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
