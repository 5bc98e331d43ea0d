/*
 * Declares a schedule entry placing a task on a pool resource with a skill, an individual index
 * and a sequence index. Both indexes are ints with isSet and unset, and InternalResourceAssignment
 * declares the same members.
 */
package com.ibm.optx.cps.dmn;

public interface IndividualResourceAssignment extends Schedule {
	public abstract int getIndividualIndex();
	public abstract void setIndividualIndex(int value);
	public abstract void unsetIndividualIndex();
	public abstract boolean isSetIndividualIndex();

	public abstract int getSequenceIndex();
	public abstract void setSequenceIndex(int value);
	public abstract void unsetSequenceIndex();
	public abstract boolean isSetSequenceIndex();

	public abstract Skill getSkill();
	public abstract void setSkill(Skill value);

	public abstract PoolResource getPool();
	public abstract void setPool(PoolResource value);

	public abstract Task getTask();
	public abstract void setTask(Task value);

	public abstract CpsCollector getCollector();

}
