/*
 * Declares the input record of one task: its identity and text, fixed duration, start and end
 * dates, transition start and end strings, and the resources it asks for. Pool, skill, module,
 * task type, preassigned request type and finite capacity resource are object references. The pool
 * index, priority level, request quantities and preassignment flags are primitives, each paired
 * with unset and isSet.
 */
package com.ibm.optx.cps.dmn;

import com.ibm.optx.shared.utils.Duration;

import java.util.Date;

public interface InputTaskData extends BaseActivity {
	/**
	 * The fixed duration is a Duration object and has no isSet pair, unlike the primitive fields
	 * below.
	 */
	Duration getFixedDuration();
	void setFixedDuration(Duration fixedDuration);
	
	public abstract String getTransitionStart();
	public abstract void setTransitionStart(String value);

	public abstract String getLongName();
	public abstract void setLongName(String value);

	public abstract String getTransitionEnd();
	public abstract void setTransitionEnd(String value);

	public abstract Date getEndDate();
	public abstract void setEndDate(Date value);

	/**
	 * The current pool index and the pool-preassigned flag are separate fields;
	 * isSetCurrentPoolIndex shows whether an index was given at all, whatever the flag holds.
	 */
	public abstract int getCurrentPoolIndex();
	public abstract void setCurrentPoolIndex(int value);
	public abstract void unsetCurrentPoolIndex();
	public abstract boolean isSetCurrentPoolIndex();

	public abstract Date getStartDate();
	public abstract void setStartDate(Date value);

	public abstract int getPreassignedPriorityLevel();
	public abstract void setPreassignedPriorityLevel(int value);
	public abstract void unsetPreassignedPriorityLevel();
	public abstract boolean isSetPreassignedPriorityLevel();

	public abstract boolean isIsPoolPreassigned();
	public abstract void setIsPoolPreassigned(boolean value);
	public abstract void unsetIsPoolPreassigned();
	public abstract boolean isSetIsPoolPreassigned();

	/**
	 * The finite capacity request quantity is a double while the pool request quantity is an int,
	 * for example 2.5 against 2. A fractional pool request cannot be stored.
	 */
	public abstract double getFiniteCapacityResourceRequestQuantity();
	public abstract void setFiniteCapacityResourceRequestQuantity(double value);
	public abstract void unsetFiniteCapacityResourceRequestQuantity();
	public abstract boolean isSetFiniteCapacityResourceRequestQuantity();

	public abstract int getPoolRequestQuantity();
	public abstract void setPoolRequestQuantity(int value);
	public abstract void unsetPoolRequestQuantity();
	public abstract boolean isSetPoolRequestQuantity();

	public abstract String getId();
	public abstract void setId(String value);

	/**
	 * The individual pool resource is held as a string id, not as an IndividualResource reference.
	 */
	public abstract String getIndividualPoolResourceId();
	public abstract void setIndividualPoolResourceId(String value);

	public abstract String getDescription();
	public abstract void setDescription(String value);

	public abstract boolean isIsTimePreassigned();
	public abstract void setIsTimePreassigned(boolean value);
	public abstract void unsetIsTimePreassigned();
	public abstract boolean isSetIsTimePreassigned();

	public abstract PoolResource getPool();
	public abstract void setPool(PoolResource value);

	public abstract Skill getSkill();
	public abstract void setSkill(Skill value);

	public abstract Module getModule();
	public abstract void setModule(Module value);

	public abstract TaskType getTaskType();
	public abstract void setTaskType(TaskType value);

	public abstract PreassignedRequestType getPreassignedRequestType();
	public abstract void setPreassignedRequestType(PreassignedRequestType value);

	public abstract FiniteCapacityResource getFiniteCapacityResource();
	public abstract void setFiniteCapacityResource(FiniteCapacityResource value);

	public abstract CpsCollector getCollector();

}
