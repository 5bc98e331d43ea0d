/*
 * Dated presence period in a resource calendar, classified by a PresenceType. The collector finds
 * it by calendar, start date and end date, not by presence type.
 */
package com.ibm.optx.calendar.dmn;

import java.util.Date;

public interface CalendarPresence extends AbstractDateAvailability
{
	public String getDescription();
	public void setDescription(String arg);
	public Date getStartDate();
	public void setStartDate(Date arg);
	public Date getEndDate();
	public void setEndDate(Date arg);
	public ResourceCalendar getCalendar();
	public void setCalendar(ResourceCalendar arg);
	public PresenceType getPresenceType();
	public void setPresenceType(PresenceType arg);
	public CalendarCollector getCollector();
}
