/*
 * Holds a task's timing: forward start and end dates, backward start and end dates, and free and
 * total float as doubles. It links back to its Task, and Task reaches it through getScheduledTime
 * and setScheduledTime.
 */
package com.ibm.optx.cps.dmn;

import java.util.Date;

public interface ScheduledTask extends Schedule{

	public CpsCollector getCollector();

	

	/**
	 * Both float values are doubles with unset and isSet methods; the Date properties, being
	 * objects, have neither.
	 */
	public double getFreeFloat();

	public void setFreeFloat(double value);

	public void unsetFreeFloat();

	public boolean isSetFreeFloat();

	

	public double getTotalFloat();

	public void setTotalFloat(double value);

	public void unsetTotalFloat();

	public boolean isSetTotalFloat();

	

	public Date getEndDate();

	public void setEndDate(Date value);

	

	public Date getBackwardStart();

	public void setBackwardStart(Date value);

	

	public Date getBackwardEnd();

	public void setBackwardEnd(Date value);

	

	public Date getStartDate();

	public void setStartDate(Date value);

	

	public Task getTask();

	public void setTask(Task value);

	

}
