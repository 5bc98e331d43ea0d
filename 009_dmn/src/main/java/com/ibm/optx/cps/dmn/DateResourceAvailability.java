/*
 * Declares a dated capacity window for a resource calendar: start and end dates, available
 * capacity as a double, a smoothing-frozen flag and the owning calendar. It merges the cps
 * contract with the calendar-domain one it extends.
 */
package com.ibm.optx.cps.dmn;

import java.util.Date;

public interface DateResourceAvailability extends AbstractDateAvailability, com.ibm.optx.calendar.dmn.DateResourceAvailability {
	public abstract Date getStartDate();
	public abstract void setStartDate(Date value);

	public abstract Date getEndDate();
	public abstract void setEndDate(Date value);

	public abstract double getAvailableCapacity();
	public abstract void setAvailableCapacity(double value);
	public abstract void unsetAvailableCapacity();
	public abstract boolean isSetAvailableCapacity();

	public abstract String getDescription();
	public abstract void setDescription(String value);

	public abstract boolean isSmoothingFrozen();
	public abstract void setSmoothingFrozen(boolean value);
	public abstract void unsetSmoothingFrozen();
	public abstract boolean isSetSmoothingFrozen();

	public abstract ResourceCalendar getCalendar();
	public abstract void setCalendar(ResourceCalendar value);

	public abstract CpsCollector getCollector();
	
	/**
	 * A second setCalendar that takes the calendar-domain ResourceCalendar type, so implementers
	 * must supply both overloads.
	 */
	public void setCalendar(com.ibm.optx.calendar.dmn.ResourceCalendar value);
}
