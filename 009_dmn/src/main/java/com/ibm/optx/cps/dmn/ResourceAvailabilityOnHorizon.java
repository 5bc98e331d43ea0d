/*
 * Declares a capacity available to a resource calendar between a start and end date, joining
 * AbstractDateAvailability with the calendar module's interface of the same name.
 */
package com.ibm.optx.cps.dmn;

import java.util.Date;

public interface ResourceAvailabilityOnHorizon extends AbstractDateAvailability,
		com.ibm.optx.calendar.dmn.ResourceAvailabilityOnHorizon {

	public abstract Date getStartDate();

	public abstract void setStartDate(Date value);

	public abstract double getAvailableCapacity();

	public abstract void setAvailableCapacity(double value);

	public abstract void unsetAvailableCapacity();

	public abstract boolean isSetAvailableCapacity();

	public abstract Date getEndDate();

	public abstract void setEndDate(Date value);

	public abstract String getDescription();

	public abstract void setDescription(String value);

	public abstract ResourceCalendar getCalendar();

	public abstract void setCalendar(ResourceCalendar value);

	public abstract CpsCollector getCollector();

	/**
	 * This overload takes the calendar module's ResourceCalendar. Passing a cps ResourceCalendar
	 * picks the more specific overload above, so only calls made with the wider type reach this
	 * one.
	 */
	public abstract void setCalendar(
			com.ibm.optx.calendar.dmn.ResourceCalendar value);

}
