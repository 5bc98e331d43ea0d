/*
 * Declares a resource violation on a finite capacity resource over a start and end date. It pairs
 * the capacity with the required capacity and carries backward-schedule and relaxed flags and a
 * description.
 */
package com.ibm.optx.cps.dmn;

import java.util.Date;

public interface FiniteCapacityResourceViolation extends ResourceViolation {

	public abstract boolean isOnBackwardSchedule();
	public abstract void setOnBackwardSchedule(boolean value);
	public abstract void unsetOnBackwardSchedule();
	public abstract boolean isSetOnBackwardSchedule();

	public abstract Date getStartDate();
	public abstract void setStartDate(Date value);

	public abstract String getDescription();
	public abstract void setDescription(String value);

	public abstract double getCapacity();
	public abstract void setCapacity(double value);
	public abstract void unsetCapacity();
	public abstract boolean isSetCapacity();

	public abstract Date getEndDate();
	public abstract void setEndDate(Date value);

	public abstract boolean isIsRelaxed();
	public abstract void setIsRelaxed(boolean value);
	public abstract void unsetIsRelaxed();
	public abstract boolean isSetIsRelaxed();

	/**
	 * Capacity and required capacity are separate doubles, each with its own isSet, so a violation
	 * can carry one without the other. The gap between them, such as 6.0 required against 4.0
	 * available, is not stored by any member here.
	 */
	public abstract double getRequiredCapacity();
	public abstract void setRequiredCapacity(double value);
	public abstract void unsetRequiredCapacity();
	public abstract boolean isSetRequiredCapacity();

	public abstract FiniteCapacityResource getFiniteCapacityResource();
	public abstract void setFiniteCapacityResource(FiniteCapacityResource value);

	public abstract CpsCollector getCollector();
}
