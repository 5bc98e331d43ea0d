/*
 * Capacity a resource calendar has over a dated span, with the same members and collector key
 * (calendar, start date, end date) as DateResourceAvailability.
 */
package com.ibm.optx.calendar.dmn;

import java.util.Date;

public interface ResourceAvailabilityOnHorizon extends AbstractDateAvailability
{
	public String getDescription();
	public void setDescription(String arg);
	public Date getStartDate();
	public void setStartDate(Date arg);
	public Date getEndDate();
	public void setEndDate(Date arg);
	public double getAvailableCapacity();
	public void setAvailableCapacity(double arg);
	/**
	 * These mark whether the primitive capacity holds a value, since a double cannot be null.
	 */
	public void unsetAvailableCapacity();
	public boolean isSetAvailableCapacity();
	public ResourceCalendar getCalendar();
	public void setCalendar(ResourceCalendar arg);
	public CalendarCollector getCollector();
}
