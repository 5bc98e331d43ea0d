/*
 * Describes a violation on a pool resource for a task. It gives the individual index and the
 * preassigned index, a description, and flags for backward schedule and relaxation.
 */
package com.ibm.optx.cps.dmn;

public interface ActualPoolResourceViolation extends ActualScheduleViolation {
	
	int getIndividualIndex();
	
	void setIndividualIndex(int i);
	
	void unsetIndividualIndex();
	
	boolean	isSetIndividualIndex();
	
	boolean	isOnBackwardSchedule();
	
	void setOnBackwardSchedule(boolean b);
	
	void unsetOnBackwardSchedule();
	
	boolean	isSetOnBackwardSchedule();
	
	String getDescription();
	
	void setDescription(String string);
	
	/**
	 * Each int and boolean property here has its own isSet/unset pair, because a primitive getter
	 * cannot report a missing value.
	 */
	boolean	isIsRelaxed();
	
	void setIsRelaxed(boolean b);
	
	void unsetIsRelaxed();
	
	boolean	isSetIsRelaxed();
	
	int getPreassignedIndex();
	
	void setPreassignedIndex(int i);
	
	void unsetPreassignedIndex();
	
	boolean isSetPreassignedIndex();
	
	PoolResource getPool();
	
	void setPool(PoolResource poolResource);
	
	Task getTask();
	
	void setTask(Task task);
	
	CpsCollector getCollector();

}
