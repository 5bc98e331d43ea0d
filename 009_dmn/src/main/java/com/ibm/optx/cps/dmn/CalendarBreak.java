/*
 * A dated break in a resource calendar. It redeclares the date, description and calendar accessors
 * inherited from both the cps and the calendar-domain CalendarBreak contracts.
 */
package com.ibm.optx.cps.dmn;

import java.util.Date;

public interface CalendarBreak extends AbstractDateAvailability, com.ibm.optx.calendar.dmn.CalendarBreak {
	
	Date getStartDate();
	
	void setStartDate(Date date);
	
	Date getEndDate();
	
	void setEndDate(Date date);
	
	String getDescription();
	
	void setDescription(String string);
	
	ResourceCalendar getCalendar();
	
	void setCalendar(ResourceCalendar resourceCalendar);
	
	CpsCollector getCollector();

	void setCalendar(com.ibm.optx.calendar.dmn.ResourceCalendar resourceCalendar);

}
