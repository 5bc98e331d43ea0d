/*
 * Critical path data for a task: a minimum start Date, backward start and end Dates, a freedom
 * Duration, and a critical flag with an isSet/unset pair.
 */
package com.ibm.optx.cps.dmn;

import com.ibm.optx.shared.utils.Duration;

import java.util.Date;

public interface CriticalPathInfo extends Schedule {
	
	Date getStartMin();
	
	void setStartMin(Date date);
	
	Date getBackwardEnd();
	
	void setBackwardEnd(Date date);
	
	Duration getFreedomDuration();
	
	void setFreedomDuration(Duration freedomDuration);
	
	boolean	isIsCritical();
	
	void setIsCritical(boolean isCritical);
	
	void unsetIsCritical();
	
	boolean	isSetIsCritical();
	
	Date getBackwardStart();
	
	void setBackwardStart(Date date);
	
	Task getTask();
	
	void setTask(Task task);
	
	CpsCollector getCollector();

}
