/*
 * Calendar of a resource, found in the collector by string id. Availability records point to it,
 * and it can refer to another ResourceCalendar through importedCalendar.
 */
package com.ibm.optx.calendar.dmn;

public interface ResourceCalendar extends CalendarContext { 	
	public String getLongName();
	public void setLongName(String arg);
	public String getBackgroundColor();
	public void setBackgroundColor(String arg);
	public String getId();
	public void setId(String arg);
	public String getCalendarType();
	public void setCalendarType(String arg);
	public ResourceCalendar getImportedCalendar();
	public void setImportedCalendar(ResourceCalendar arg);
	public CalendarCollector getCollector();
}
