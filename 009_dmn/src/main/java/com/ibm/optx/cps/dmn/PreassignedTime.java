/*
 * Declares a user request that preassigns a time window to a Task, extending AbstractUserRequest.
 * It carries start and end dates, earliest and latest date flags, a priority level and a
 * PreassignedRequestType.
 */
package com.ibm.optx.cps.dmn;

import java.util.Date;

public interface PreassignedTime extends AbstractUserRequest {

	public abstract Date getEndDate();

	public abstract void setEndDate(Date value);

	public abstract Date getStartDate();

	public abstract void setStartDate(Date value);

	/**
	 * The earliest and latest flags are independent booleans, each with unset and isSet, so
	 * nothing in this interface stops both from being true.
	 */
	public abstract boolean isIsEarliestDate();

	public abstract void setIsEarliestDate(boolean value);

	public abstract void unsetIsEarliestDate();

	public abstract boolean isSetIsEarliestDate();

	public abstract int getPriorityLevel();

	public abstract void setPriorityLevel(int value);

	public abstract void unsetPriorityLevel();

	public abstract boolean isSetPriorityLevel();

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
