/*
 * Declares a stored goal setting with a double value, a double weight and an active flag, each
 * with isSet and unset.
 */
package com.ibm.optx.cps.dmn;

public interface GoalPersistence extends CrossDomainsConcept, com.ibm.optx.kpi.dmn.GoalPersistence {

	/**
	 * Task and goal are held as strings, not as Task references.
	 */
	public abstract String getTask();
	public abstract void setTask(String value);

	public abstract String getGoal();
	public abstract void setGoal(String value);

	public abstract double getValue();
	public abstract void setValue(double value);
	public abstract void unsetValue();
	public abstract boolean isSetValue();

	public abstract double getWeight();
	public abstract void setWeight(double value);
	public abstract void unsetWeight();
	public abstract boolean isSetWeight();

	public abstract boolean isActive();
	public abstract void setActive(boolean value);
	public abstract void unsetActive();
	public abstract boolean isSetActive();

	public abstract CpsCollector getCollector();

}
