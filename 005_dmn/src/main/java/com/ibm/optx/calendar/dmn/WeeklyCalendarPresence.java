/*
 * Recurring weekly presence in a resource calendar, classed by a PresenceType. It spans from a
 * start day and time to an end day and time, between effective and expiration dates.
 */
package com.ibm.optx.calendar.dmn;

import java.sql.Time;
import java.util.Date;

public interface WeeklyCalendarPresence extends AbstractWeeklyAvailability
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
	/**
	 * Presence type is not part of the collector's key, which is made of calendar, start and end
	 * day, and start and end time.
	 */
	public PresenceType getPresenceType();
	public void setPresenceType(PresenceType arg);
	public ResourceCalendar getCalendar();
	public void setCalendar(ResourceCalendar arg);
	public DayOfWeek getStartDay();
	public void setStartDay(DayOfWeek arg);
	public CalendarCollector getCollector();
}
