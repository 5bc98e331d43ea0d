/*
 * Declares the violation reported for a preassigned time request on a Task, extending
 * UserRequestViolation. It holds two date pairs: the preassigned start and end, and a separate
 * start and end. It also holds earliest and latest flags matching those of PreassignedTime,
 * backward-schedule and relaxed flags, a description and the request type.
 */
package com.ibm.optx.cps.dmn;

import java.util.Date;

public interface PreassignedTimeViolation extends UserRequestViolation {

	public abstract Date getPreassignedEnd();

	public abstract void setPreassignedEnd(Date value);

	public abstract boolean isIsEarliestDate();

	public abstract void setIsEarliestDate(boolean value);

	public abstract void unsetIsEarliestDate();

	public abstract boolean isSetIsEarliestDate();

	public abstract boolean isOnBackwardSchedule();

	public abstract void setOnBackwardSchedule(boolean value);

	public abstract void unsetOnBackwardSchedule();

	public abstract boolean isSetOnBackwardSchedule();

	public abstract Date getEndDate();

	public abstract void setEndDate(Date value);

	/**
	 * Keep the preassigned pair and the plain start and end pair distinct; all four are Dates with
	 * no isSet, so only the getter name tells them apart.
	 */
	public abstract Date getPreassignedStart();

	public abstract void setPreassignedStart(Date value);

	public abstract Date getStartDate();

	public abstract void setStartDate(Date value);

	public abstract String getDescription();

	public abstract void setDescription(String value);

	public abstract boolean isIsRelaxed();

	public abstract void setIsRelaxed(boolean value);

	public abstract void unsetIsRelaxed();

	public abstract boolean isSetIsRelaxed();

	public abstract boolean isIsLatestDate();

	public abstract void setIsLatestDate(boolean value);

	public abstract void unsetIsLatestDate();

	public abstract boolean isSetIsLatestDate();

	public abstract Task getTask();

	public abstract void setTask(Task value);

	public abstract PreassignedRequestType getRequestType();

	public abstract void setRequestType(PreassignedRequestType value);

	public abstract CpsCollector getCollector();

}
