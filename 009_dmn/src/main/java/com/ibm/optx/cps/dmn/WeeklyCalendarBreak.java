/*
 * Declares a weekly break in a resource calendar. It spans a start and end weekday, each with a
 * time of day, and is bounded by effective and expiration dates, with a description and a
 * CpsCollector.
 */
package com.ibm.optx.cps.dmn;

import java.sql.Time;
import java.util.Date;

public interface WeeklyCalendarBreak extends AbstractWeeklyAvailability, com.ibm.optx.calendar.dmn.WeeklyCalendarBreak {
	public Time getStartTime();

	public void setStartTime(Time value);

	public Date getEffectiveDate();

	public void setEffectiveDate(Date value);

	public String getDescription();

	public void setDescription(String value);

	public Date getExpirationDate();

	public void setExpirationDate(Date value);

	public Time getEndTime();

	public void setEndTime(Time value);

	public ResourceCalendar getCalendar();

	public void setCalendar(ResourceCalendar value);

	public DayOfWeek getStartDay();

	public void setStartDay(DayOfWeek value);

	public DayOfWeek getEndDay();

	public void setEndDay(DayOfWeek value);

	/**
	 * These overloaded setters accept the com.ibm.optx.calendar.dmn day and calendar types, while
	 * the getters still return this package's DayOfWeek and ResourceCalendar.
	 */
	public void setStartDay(com.ibm.optx.calendar.dmn.DayOfWeek day);

	public void setEndDay(com.ibm.optx.calendar.dmn.DayOfWeek day);

	public void setCalendar(com.ibm.optx.calendar.dmn.ResourceCalendar calendar);

	public CpsCollector getCollector();
}
