/*
 * Declares a schedule entry that gives one task a start and end date.
 */
package com.ibm.optx.cps.dmn;

import java.util.Date;

public interface InternalScheduledTask extends Schedule {

	public abstract Date getEndDate();
	public abstract void setEndDate(Date value);

	public abstract Date getStartDate();
	public abstract void setStartDate(Date value);

	public abstract Task getTask();
	public abstract void setTask(Task value);

	public abstract CpsCollector getCollector();
}
