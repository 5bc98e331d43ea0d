/*
 * Declares a resource violation tying a task to a finite capacity resource over a start and end
 * date. It carries a required capacity, a backward-schedule flag, a relaxed flag and a
 * description.
 */
package com.ibm.optx.cps.dmn;

import java.util.Date;

public interface DisableFCResourceViolation extends ResourceViolation {
	public abstract double getRequiredCapacity();
	public abstract void setRequiredCapacity(double value);

	/**
	 * Required capacity is a double, so a 0.0 from the getter may mean the value is unset;
	 * isSetRequiredCapacity tells the two apart, and unsetRequiredCapacity clears it.
	 */
	public abstract void unsetRequiredCapacity();
	public abstract boolean isSetRequiredCapacity();

	public abstract boolean isOnBackwardSchedule();
	public abstract void setOnBackwardSchedule(boolean value);
	public abstract void unsetOnBackwardSchedule();
	public abstract boolean isSetOnBackwardSchedule();

	public abstract Date getStartDate();
	public abstract void setStartDate(Date value);

	public abstract String getDescription();
	public abstract void setDescription(String value);

	public abstract Date getEndDate();
	public abstract void setEndDate(Date value);

	public abstract boolean isIsRelaxed();
	public abstract void setIsRelaxed(boolean value);
	public abstract void unsetIsRelaxed();
	public abstract boolean isSetIsRelaxed();

	public abstract Task getTask();
	public abstract void setTask(Task value);

	public abstract FiniteCapacityResource getFiniteCapacityResource();
	public abstract void setFiniteCapacityResource(FiniteCapacityResource value);

	public abstract CpsCollector getCollector();

}
