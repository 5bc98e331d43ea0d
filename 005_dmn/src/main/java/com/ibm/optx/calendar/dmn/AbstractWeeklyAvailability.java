/*
 * Recurring weekly availability of a calendar, running from a start day and time of day to an end
 * day and time of day. The collector looks these up by calendar, start day, start time, end day
 * and end time.
 */
package com.ibm.optx.calendar.dmn;

public interface AbstractWeeklyAvailability extends AbstractResourceAvailability { 	
	public java.sql.Time getStartTime();
	public void setStartTime(java.sql.Time arg);
	/**
	 * The effective and expiration dates bound the period in which the weekly span applies, and
	 * they are not part of the lookup key.
	 */
	public java.util.Date getEffectiveDate();
	public void setEffectiveDate(java.util.Date arg);
	public java.util.Date getExpirationDate();
	public void setExpirationDate(java.util.Date arg);
	public java.sql.Time getEndTime();
	public void setEndTime(java.sql.Time arg);
	public DayOfWeek getEndDay();
	public void setEndDay(DayOfWeek arg);
	public DayOfWeek getStartDay();
	public void setStartDay(DayOfWeek arg);
	public CalendarCollector getCollector();
}
