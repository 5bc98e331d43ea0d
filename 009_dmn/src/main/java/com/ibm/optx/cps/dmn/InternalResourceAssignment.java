/*
 * Declares a schedule entry placing a task on a pool resource with a skill, an int individual
 * index and an int sequence index, each with isSet and unset. Its members match
 * IndividualResourceAssignment.
 */
package com.ibm.optx.cps.dmn;

public interface InternalResourceAssignment extends Schedule {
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
