/*
 * Declares a user request that preassigns a PoolResource together with a Task and a Skill,
 * extending AbstractUserRequest. It adds a priority level, an individual index and a
 * PreassignedRequestType.
 */
package com.ibm.optx.cps.dmn;

public interface PreassignedPoolResource extends AbstractUserRequest {

	/**
	 * Priority level and individual index are ints with unset and isSet, so a caller can tell an
	 * absent value from zero.
	 */
	public abstract int getPriorityLevel();

	public abstract void setPriorityLevel(int value);

	public abstract void unsetPriorityLevel();

	public abstract boolean isSetPriorityLevel();

	public abstract int getIndividualIndex();

	public abstract void setIndividualIndex(int value);

	public abstract void unsetIndividualIndex();

	public abstract boolean isSetIndividualIndex();

	public abstract PreassignedRequestType getRequestType();

	public abstract void setRequestType(PreassignedRequestType value);

	public abstract PoolResource getPool();

	public abstract void setPool(PoolResource value);

	public abstract Task getTask();

	public abstract void setTask(Task value);

	public abstract Skill getSkill();

	public abstract void setSkill(Skill value);

	public abstract CpsCollector getCollector();

}
