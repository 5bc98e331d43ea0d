/*
 * Reads the "taskName" string parameter from a custom task's configuration, giving null when it is
 * absent.
 */
package com.ibm.optx.shared.utils.odm;

import ilog.odm.processingsvc.IloCustomTaskContext;

public class CustomTaskUtil {
    public static final String TASK_NAME_PARAM = "taskName";
	
    private CustomTaskUtil() {
		
    }
	
    public static String getTaskName(IloCustomTaskContext context) {
	return context.getStringConfigParameter(TASK_NAME_PARAM, null);
    }
}
