/*
 * Declares a resource calendar with an id, a long name, a type, a background colour and an
 * imported calendar, joining CalendarContext with the calendar module's ResourceCalendar.
 */
package com.ibm.optx.cps.dmn;

public interface ResourceCalendar extends CalendarContext, com.ibm.optx.calendar.dmn.ResourceCalendar {

	public abstract String getBackgroundColor();

	public abstract void setBackgroundColor(String value);

	public abstract String getId();

	public abstract void setId(String value);

	public abstract String getCalendarType();

	public abstract void setCalendarType(String value);

	public abstract String getLongName();

	public abstract void setLongName(String value);

	public abstract ResourceCalendar getImportedCalendar();

	public abstract void setImportedCalendar(ResourceCalendar value);

	/**
	 * Because this interface extends the calendar module's ResourceCalendar, a call with an
	 * instance of this type resolves to the overload above, and only a value of the wider type
	 * lands here.
	 */
	public abstract void setImportedCalendar(
			com.ibm.optx.calendar.dmn.ResourceCalendar value);

	public abstract CpsCollector getCollector();

}
