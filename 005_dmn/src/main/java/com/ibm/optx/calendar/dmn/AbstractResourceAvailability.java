/*
 * Common base of date and weekly availability: a description plus the owning calendar, which every
 * collector lookup key includes.
 */
package com.ibm.optx.calendar.dmn;

public interface AbstractResourceAvailability extends CalendarContext { 	
	public String getDescription();
	public void setDescription(String arg);
	public ResourceCalendar getCalendar();
	public void setCalendar(ResourceCalendar arg);
	public CalendarCollector getCollector();
}
