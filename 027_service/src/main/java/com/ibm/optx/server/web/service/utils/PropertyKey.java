/*
 * Holds configuration property key names as string constants, covering data and upload folders, an
 * ini file, the Derby folder, service and sandbox factory class names, an internal password key
 * and the service type.
 */
package com.ibm.optx.server.web.service.utils;

/**
 * Keys of properties
 * 
 * 
 */
public class PropertyKey {

  public static final String APP_DATA_KEY = "appData";

  public static final String INI_FILE_KEY = "iniFile";

  public static final String USER_DIR_KEY = "uploadDir";

  public static final String DEMO_DIR_KEY = "demoDir";

  public static final String DERBY_DIR = "derbyDir";

  public static final String SERVICE_FACTORY = "service.factory.className";

  public static final String SANDBOX_FACTORY = "sandbox.factory.className";

  public static final String INTERNAL_PASSWORD_KEY = "internal.user.password";

  public static final String SERVICE_TYPE = "service.type";

}
