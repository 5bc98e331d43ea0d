/*
 * Adds a description and a calendar link to an availability. setCalendar is overloaded for the cps
 * and calendar-domain calendar types, and the static type of the argument picks the overload at
 * compile time.
 */
package com.ibm.optx.cps.dmn;

public interface AbstractResourceAvailability extends CalendarContext, com.ibm.optx.calendar.dmn.AbstractResourceAvailability {
	
	String getDescription();
	
	void setDescription(String string);

	ResourceCalendar getCalendar();
	
	void setCalendar(ResourceCalendar resourceCalendar);
	
	void setCalendar(com.ibm.optx.calendar.dmn.ResourceCalendar resourceCalendar);
	
	CpsCollector getCollector();
	
}
