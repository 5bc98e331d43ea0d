/*
 * Task-level time window violation that redeclares every accessor of TimeWindowViolation with the
 * same signature. It adds a description and relaxed and backward-schedule flags.
 */
package com.ibm.optx.cps.dmn;

import java.util.Date;

public interface TaskTimeWindowViolation extends TimeWindowViolation{

	public CpsCollector getCollector();

	

	public Date getEndDate();

	public void setEndDate(Date value);

	

	public Date getStartDate();

	public void setStartDate(Date value);

	

	/**
	 * The two boolean flags are the only members with unset and isSet methods.
	 */
	public boolean isOnBackwardSchedule();

	public void setOnBackwardSchedule(boolean value);

	public void unsetOnBackwardSchedule();

	public boolean isSetOnBackwardSchedule();

	

	/**
	 * The window bounds sit beside the start and end dates, as in TaskTimeWindow.
	 */
	public Date getLatestEndDate();

	public void setLatestEndDate(Date value);

	

	public String getDescription();

	public void setDescription(String value);

	

	public Date getEarliestStartDate();

	public void setEarliestStartDate(Date value);

	

	public boolean isIsRelaxed();

	public void setIsRelaxed(boolean value);

	public void unsetIsRelaxed();

	public boolean isSetIsRelaxed();

	

	public Task getTask();

	public void setTask(Task value);

	

}
