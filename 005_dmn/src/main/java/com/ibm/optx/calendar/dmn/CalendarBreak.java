/*
 * Dated break in a resource calendar, found in the collector by calendar, start date and end date;
 * it adds no members and only redeclares inherited accessors.
 */
package com.ibm.optx.calendar.dmn;

import java.util.Date;

public interface CalendarBreak extends AbstractDateAvailability
{
	public String getDescription();
	public void setDescription(String arg);
	public Date getStartDate();
	public void setStartDate(Date arg);
	public Date getEndDate();
	public void setEndDate(Date arg);
	public ResourceCalendar getCalendar();
	public void setCalendar(ResourceCalendar arg);
	public CalendarCollector getCollector();
}
