/*
 * Describes a time violation for a task. It sets start and end Dates beside preassigned start and
 * end Dates, with a description and flags for backward schedule and relaxation.
 */
package com.ibm.optx.cps.dmn;

import java.util.Date;

public interface ActualTimeViolation extends ActualScheduleViolation {
	
	/**
	 * Both booleans have isSet/unset pairs, so an absent flag differs from false.
	 */
	boolean isOnBackwardSchedule();
	
	void setOnBackwardSchedule(boolean b);
	
	void unsetOnBackwardSchedule();
	
	boolean	isSetOnBackwardSchedule();
	
	Date getPreassignedStart();
	
	void setPreassignedStart(Date date);
	
	Date getStartDate();
	
	void setStartDate(Date date);
	
	Date getPreassignedEnd();
	
	void setPreassignedEnd(Date date);
	
	String getDescription();
	
	void setDescription(String string);
	
	Date getEndDate();
	
	void setEndDate(Date date);
	
	boolean	isIsRelaxed();
	
	void setIsRelaxed(boolean b);
	
	void unsetIsRelaxed();
	
	boolean	isSetIsRelaxed();
	
	Task getTask();
	
	void setTask(Task task);
	
	CpsCollector getCollector();

}
