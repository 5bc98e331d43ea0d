/*
 * Declares the record of a pool resource violation over a start and end date, extending
 * ResourceViolation. It adds a capacity, a required capacity, backward-schedule and relaxed flags,
 * a description and the PoolResource affected.
 */
package com.ibm.optx.cps.dmn;

import java.util.Date;

public interface PoolResourceViolation extends ResourceViolation {

	/**
	 * Capacity and required capacity are separate ints, each with its own unset and isSet, so
	 * either can be recorded or cleared without the other.
	 */
	public abstract int getCapacity();

	public abstract void setCapacity(int value);

	public abstract void unsetCapacity();

	public abstract boolean isSetCapacity();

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

	public abstract int getRequiredCapacity();

	public abstract void setRequiredCapacity(int value);

	public abstract void unsetRequiredCapacity();

	public abstract boolean isSetRequiredCapacity();

	public abstract boolean isIsRelaxed();

	public abstract void setIsRelaxed(boolean value);

	public abstract void unsetIsRelaxed();

	public abstract boolean isSetIsRelaxed();

	public abstract PoolResource getPool();

	public abstract void setPool(PoolResource value);

	public abstract CpsCollector getCollector();

}
