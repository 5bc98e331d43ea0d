/*
 * Base violation type tied to one Task; the actual-schedule violation types extend it.
 */
package com.ibm.optx.cps.dmn;

public interface ActualScheduleViolation extends Violation {
	
	Task getTask();
	
	void setTask(Task task);
	
	CpsCollector getCollector();

}
