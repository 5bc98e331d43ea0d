/*
 * Violation of a task-to-task synchronization. It repeats the delays, positivity flag,
 * SynchronizationType and origin and target Tasks of TasksSynchronization, and adds relaxed and
 * backward-schedule flags and a description, but it has no BaseActivity links.
 */
package com.ibm.optx.cps.dmn;

import com.ibm.optx.shared.utils.Duration;

public interface TasksSynchronizationViolation extends SynchronizationViolation{

	public CpsCollector getCollector();

	

	/**
	 * All four primitive properties here, the two flags, the relative delay and the positivity
	 * flag, have unset and isSet methods.
	 */
	public boolean isOnBackwardSchedule();

	public void setOnBackwardSchedule(boolean value);

	public void unsetOnBackwardSchedule();

	public boolean isSetOnBackwardSchedule();

	

	public double getRelativeDelay();

	public void setRelativeDelay(double value);

	public void unsetRelativeDelay();

	public boolean isSetRelativeDelay();

	

	public boolean isDelayIsPositive();

	public void setDelayIsPositive(boolean value);

	public void unsetDelayIsPositive();

	public boolean isSetDelayIsPositive();

	

	public String getDescription();

	public void setDescription(String value);

	

	/**
	 * The absolute delay is a Duration with a plain getter and setter.
	 */
	public Duration getAbsoluteDelay();

	public void setAbsoluteDelay(Duration value);

	

	public boolean isIsRelaxed();

	public void setIsRelaxed(boolean value);

	public void unsetIsRelaxed();

	public boolean isSetIsRelaxed();

	

	public SynchronizationType getSynchronizationType();

	public void setSynchronizationType(SynchronizationType value);

	

	public Task getOriginTask();

	public void setOriginTask(Task value);

	

	public Task getTargetTask();

	public void setTargetTask(Task value);

	

}
