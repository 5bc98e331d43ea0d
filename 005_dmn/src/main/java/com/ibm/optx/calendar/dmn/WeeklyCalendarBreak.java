/*
 * Recurring weekly break in a resource calendar, from a start day and time to an end day and time,
 * applying between effective and expiration dates.
 */
package com.ibm.optx.calendar.dmn;

import java.sql.Time;
import java.util.Date;

public interface WeeklyCalendarBreak extends AbstractWeeklyAvailability
{
	public Time getStartTime();
	public void setStartTime(Time arg);
	public String getDescription();
	public void setDescription(String arg);
	public Date getEffectiveDate();
	public void setEffectiveDate(Date arg);
	public Date getExpirationDate();
	public void setExpirationDate(Date arg);
	public Time getEndTime();
	public void setEndTime(Time arg);
	public DayOfWeek getEndDay();
	public void setEndDay(DayOfWeek arg);
	public ResourceCalendar getCalendar();
	public void setCalendar(ResourceCalendar arg);
	/**
	 * Calendar, start day, start time, end day and end time form the collector's lookup key; the
	 * dates and description do not.
	 */
	public DayOfWeek getStartDay();
	public void setStartDay(DayOfWeek arg);
	public CalendarCollector getCollector();
}
