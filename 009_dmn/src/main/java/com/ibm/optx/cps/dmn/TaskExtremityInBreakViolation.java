/*
 * Records a violation for a Task with respect to its breaks ResourceCalendar, keeping start and
 * end dates, a description, and relaxed and backward-schedule flags. It has the same shape as
 * TaskDurationViolation, minus the two durations.
 */
package com.ibm.optx.cps.dmn;

import java.util.Date;

public interface TaskExtremityInBreakViolation extends ResourceViolation{

	public CpsCollector getCollector();

	

	/**
	 * Both boolean flags have unset and isSet methods.
	 */
	public boolean isOnBackwardSchedule();

	public void setOnBackwardSchedule(boolean value);

	public void unsetOnBackwardSchedule();

	public boolean isSetOnBackwardSchedule();

	

	/**
	 * The date accessors redeclare ResourceViolation's with identical signatures.
	 */
	public Date getStartDate();

	public void setStartDate(Date value);

	

	public String getDescription();

	public void setDescription(String value);

	

	public Date getEndDate();

	public void setEndDate(Date value);

	

	public boolean isIsRelaxed();

	public void setIsRelaxed(boolean value);

	public void unsetIsRelaxed();

	public boolean isSetIsRelaxed();

	

	public Task getTask();

	public void setTask(Task value);

	

	public ResourceCalendar getBreaksCalendar();

	public void setBreaksCalendar(ResourceCalendar value);

	

}
