/*
 * Declares a log entry for an action: action, status, user and description strings, the log time,
 * a start and end Date, and a Duration for the action.
 */
package com.ibm.optx.cps.dmn;

import com.ibm.optx.shared.utils.Duration;

import java.util.Date;

public interface ActionLog extends ParameterConcept {
	
	String getStatus();
	
	void setStatus(String string);
	
	Duration getActionDuration();
	
	void setActionDuration(Duration duration);
	
	Date getLogTime();
	
	void setLogTime(Date date);
	
	String getUser();
	
	void setUser(String string);
	
	String getDescription();
	
	void setDescription(String string);
	
	Date getStartDate();
	
	void setStartDate(Date date);
	
	String getAction();
	
	void setAction(String string);
	
	Date getEndDate();
	
	void setEndDate(Date date);
	
	CpsCollector getCollector();

}
