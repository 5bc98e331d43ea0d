/*
 * A dated presence period in a resource calendar, with a presence type. The presence type and the
 * calendar each have setter overloads for the cps and calendar-domain types.
 */
package com.ibm.optx.cps.dmn;

import java.util.Date;

public interface CalendarPresence extends AbstractDateAvailability, com.ibm.optx.calendar.dmn.CalendarPresence {
	
	Date getStartDate();
	
	void setStartDate(Date date);
	
	Date getEndDate();
	
	void setEndDate(Date date);
	
	String getDescription();
	
	void setDescription(String string);
	
	ResourceCalendar getCalendar();
	
	void setCalendar(ResourceCalendar resourceCalendar);
	
	PresenceType getPresenceType();
	
	void setPresenceType(PresenceType presenceType);
	
	CpsCollector getCollector();

	/**
	 * A bare null argument needs a cast when neither overloaded parameter type is a subtype of the
	 * other.
	 */
	void setPresenceType(com.ibm.optx.calendar.dmn.PresenceType presenceType);

	void setCalendar(com.ibm.optx.calendar.dmn.ResourceCalendar resourceCalendar);

}
