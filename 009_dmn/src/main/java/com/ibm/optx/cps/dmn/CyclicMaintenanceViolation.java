/*
 * Declares the accessors of a resource violation raised for cyclic maintenance. It ties a task, a
 * pool and a maintenance type to a start and end date, an elapsed time, and an operation time and
 * counter. Each int and boolean property pairs its getter and setter with unset and isSet methods,
 * since a primitive has no null to mark a missing value. Dates, durations, text and references
 * have only a getter and setter.
 */
package com.ibm.optx.cps.dmn;

import com.ibm.optx.shared.utils.Duration;

import java.util.Date;

public interface CyclicMaintenanceViolation extends ResourceViolation {

	Duration getElapsedTime();
	void setElapsedTime(Duration value);

	public abstract int getIndividualIndex();
	public abstract void setIndividualIndex(int value);
	public abstract void unsetIndividualIndex();
	public abstract boolean isSetIndividualIndex();

	public abstract boolean isOnBackwardSchedule();
	public abstract void setOnBackwardSchedule(boolean value);
	public abstract void unsetOnBackwardSchedule();
	public abstract boolean isSetOnBackwardSchedule();

	public abstract Date getStartDate();
	public abstract void setStartDate(Date value);

	/**
	 * The operation counter is a plain int, so check isSetOperationCounter before trusting a 0
	 * from the getter.
	 */
	public abstract int getOperationCounter();
	public abstract void setOperationCounter(int value);
	public abstract void unsetOperationCounter();
	public abstract boolean isSetOperationCounter();

	Duration getOperationTime();
	void setOperationTime(Duration operationTime);

	public abstract String getDescription();
	public abstract void setDescription(String value);

	public abstract Date getEndDate();
	public abstract void setEndDate(Date value);

	public abstract boolean isIsRelaxed();
	public abstract void setIsRelaxed(boolean value);
	public abstract void unsetIsRelaxed();
	public abstract boolean isSetIsRelaxed();

	public abstract CyclicMaintenanceTaskType getMaintenanceType();
	public abstract void setMaintenanceType(CyclicMaintenanceTaskType value);

	public abstract Task getTask();
	public abstract void setTask(Task value);

	public abstract PoolResource getPool();
	public abstract void setPool(PoolResource value);

	public abstract CpsCollector getCollector();


}
