/*
 * Declares the violation reported against a preassigned pool resource request, extending
 * UserRequestViolation. It names the Task, PoolResource and PreassignedRequestType involved and
 * adds a description, backward-schedule and relaxed flags, and two indices.
 */
package com.ibm.optx.cps.dmn;

public interface PreassignedPoolResourceViolation extends
		UserRequestViolation {

	public abstract int getIndividualIndex();

	public abstract void setIndividualIndex(int value);

	public abstract void unsetIndividualIndex();

	public abstract boolean isSetIndividualIndex();

	public abstract boolean isOnBackwardSchedule();

	public abstract void setOnBackwardSchedule(boolean value);

	public abstract void unsetOnBackwardSchedule();

	public abstract boolean isSetOnBackwardSchedule();

	/**
	 * The preassigned index is kept apart from the individual index, and each has its own unset
	 * and isSet, so either can be set or cleared on its own.
	 */
	public abstract int getPreassignedIndex();

	public abstract void setPreassignedIndex(int value);

	public abstract void unsetPreassignedIndex();

	public abstract boolean isSetPreassignedIndex();

	public abstract String getDescription();

	public abstract void setDescription(String value);

	public abstract boolean isIsRelaxed();

	public abstract void setIsRelaxed(boolean value);

	public abstract void unsetIsRelaxed();

	public abstract boolean isSetIsRelaxed();

	public abstract Task getTask();

	public abstract void setTask(Task value);

	public abstract PoolResource getPool();

	public abstract void setPool(PoolResource value);

	public abstract PreassignedRequestType getRequestType();

	public abstract void setRequestType(PreassignedRequestType value);

	public abstract CpsCollector getCollector();

}
