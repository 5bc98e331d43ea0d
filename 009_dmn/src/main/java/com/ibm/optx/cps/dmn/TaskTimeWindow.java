/*
 * Earliest start and latest end dates for one Task. The time window violation types carry these
 * same two dates next to start and end dates.
 */
package com.ibm.optx.cps.dmn;

import java.util.Date;

public interface TaskTimeWindow extends ActivityConcept{

	public CpsCollector getCollector();

	

	public Date getEarliestStartDate();

	public void setEarliestStartDate(Date value);

	

	public Date getLatestEndDate();

	public void setLatestEndDate(Date value);

	

	public Task getTask();

	public void setTask(Task value);

	

}
