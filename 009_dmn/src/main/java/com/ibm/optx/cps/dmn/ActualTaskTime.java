/*
 * Records a task's actual start, its actual or estimated end, and a completion ratio. The ratio is
 * a double with an isSet/unset pair.
 */
package com.ibm.optx.cps.dmn;

import java.util.Date;

public interface ActualTaskTime extends ActualSchedule {

	Date getActualOrEstimatedEnd();
	
	void setActualOrEstimatedEnd(Date date);
	
	Date getActualStart();
	
	void setActualStart(Date date);
	
	double getCompletionRatio();
	
	void setCompletionRatio(double ratio);
	
	void unsetCompletionRatio();
	
	boolean isSetCompletionRatio();
	
	Task getTask();
	
	void setTask(Task task);
	
	CpsCollector getCollector();

}
