/*
 * Declares a time window violation, extending TimeWindowViolation, that names the Project and the
 * Task involved. It holds the window's earliest start and latest end, a separate start and end
 * date, a description, and backward-schedule and relaxed flags.
 */
package com.ibm.optx.cps.dmn;

import java.util.Date;

public interface ProjectTimeWindowViolation extends TimeWindowViolation {

	public abstract Date getEndDate();

	public abstract void setEndDate(Date value);

	public abstract Date getStartDate();

	public abstract void setStartDate(Date value);

	public abstract boolean isOnBackwardSchedule();

	public abstract void setOnBackwardSchedule(boolean value);

	public abstract void unsetOnBackwardSchedule();

	public abstract boolean isSetOnBackwardSchedule();

	/**
	 * The latest end and earliest start are held apart from the start and end dates, all as Dates
	 * with no isSet, so the method name alone says which bound is meant.
	 */
	public abstract Date getLatestEndDate();

	public abstract void setLatestEndDate(Date value);

	public abstract String getDescription();

	public abstract void setDescription(String value);

	public abstract Date getEarliestStartDate();

	public abstract void setEarliestStartDate(Date value);

	public abstract boolean isIsRelaxed();

	public abstract void setIsRelaxed(boolean value);

	public abstract void unsetIsRelaxed();

	public abstract boolean isSetIsRelaxed();

	public abstract Task getTask();

	public abstract void setTask(Task value);

	public abstract Project getProject();

	public abstract void setProject(Project value);

	public abstract CpsCollector getCollector();

}
