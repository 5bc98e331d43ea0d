/*
 * Declares a resource violation on a pool resource and an individual index over a start and end
 * date, with backward-schedule and relaxed flags and a description.
 */
package com.ibm.optx.cps.dmn;

import java.util.Date;

public interface IndividualResourceCalendarViolation extends ResourceViolation {
	
	public abstract boolean isOnBackwardSchedule();
	public abstract void setOnBackwardSchedule(boolean value);
	public abstract void unsetOnBackwardSchedule();
	public abstract boolean isSetOnBackwardSchedule();

	public abstract Date getStartDate();
	public abstract void setStartDate(Date value);
	
	/**
	 * Unlike CyclicMaintenanceViolation, this type has no task reference; the pool and the index
	 * are its only links.
	 */
	public abstract int getIndividualIndex();
	public abstract void setIndividualIndex(int value);
	public abstract void unsetIndividualIndex();
	public abstract boolean isSetIndividualIndex();

	public abstract String getDescription();
	public abstract void setDescription(String value);

	public abstract Date getEndDate();
	public abstract void setEndDate(Date value);

	public abstract boolean isIsRelaxed();
	public abstract void setIsRelaxed(boolean value);
	public abstract void unsetIsRelaxed();
	public abstract boolean isSetIsRelaxed();

	public abstract PoolResource getPool();
	public abstract void setPool(PoolResource value);

	public abstract CpsCollector getCollector();
}
