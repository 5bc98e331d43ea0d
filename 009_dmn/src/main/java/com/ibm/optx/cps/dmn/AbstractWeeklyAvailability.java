/*
 * Declares a weekly recurring availability window that runs from a start day and time of day to an
 * end day and time. The window applies only between an effective date and an expiration date.
 */
package com.ibm.optx.cps.dmn;

import java.sql.Time;
import java.util.Date;

public interface AbstractWeeklyAvailability extends AbstractResourceAvailability, com.ibm.optx.calendar.dmn.AbstractWeeklyAvailability {

	Time getStartTime();
	
	void setStartTime(Time time);
	
	Date getEffectiveDate();
	
	void setEffectiveDate(Date date);
	
	Date getExpirationDate();
	
	void setExpirationDate(Date date);
	
	Time getEndTime();
	
	void setEndTime(Time time);
	
	DayOfWeek getStartDay();
	
	void setStartDay(DayOfWeek dayOfWeek);
	
	DayOfWeek getEndDay();
	
	void setEndDay(DayOfWeek dayOfWeek);
	
	/**
	 * These overloads take the calendar-domain DayOfWeek. The compile-time type of the argument
	 * decides between them and the cps overloads above.
	 */
	void setStartDay(com.ibm.optx.calendar.dmn.DayOfWeek dayOfWeek);
	
	void setEndDay(com.ibm.optx.calendar.dmn.DayOfWeek dayOfWeek);
	
	CpsCollector getCollector();

}
