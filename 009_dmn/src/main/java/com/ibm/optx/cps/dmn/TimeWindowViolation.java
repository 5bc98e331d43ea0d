/*
 * Violation pairing a Task's start and end dates with its earliest start and latest end dates.
 * TaskTimeWindowViolation extends it and redeclares all of these accessors.
 */
package com.ibm.optx.cps.dmn;

import java.util.Date;

public interface TimeWindowViolation extends Violation{

	public CpsCollector getCollector();

	

	public Date getEndDate();

	public void setEndDate(Date value);

	

	public Date getStartDate();

	public void setStartDate(Date value);

	

	public Date getLatestEndDate();

	public void setLatestEndDate(Date value);

	

	public Date getEarliestStartDate();

	public void setEarliestStartDate(Date value);

	

	public Task getTask();

	public void setTask(Task value);

	

}
