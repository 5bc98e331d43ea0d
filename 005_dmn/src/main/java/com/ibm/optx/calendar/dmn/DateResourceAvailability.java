/*
 * Capacity a resource calendar has between two dates, keyed in the collector by calendar and both
 * dates.
 */
package com.ibm.optx.calendar.dmn;

import java.util.Date;

public interface DateResourceAvailability extends AbstractDateAvailability
{
	public double getAvailableCapacity();
	public void setAvailableCapacity(double arg);
	/**
	 * A double cannot be null, so unset and isSet track whether a capacity was given.
	 */
	public void unsetAvailableCapacity();
	public boolean isSetAvailableCapacity();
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
