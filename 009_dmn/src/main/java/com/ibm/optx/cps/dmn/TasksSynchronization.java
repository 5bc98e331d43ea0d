/*
 * Links an origin and a target, each both as a Task and as a BaseActivity, under a
 * SynchronizationType. It keeps a relative double delay, an absolute Duration delay, a positivity
 * flag and a description.
 */
package com.ibm.optx.cps.dmn;

import com.ibm.optx.shared.utils.Duration;

public interface TasksSynchronization extends ActivitiesSynchronization{

	public CpsCollector getCollector();

	

	public String getDescription();

	public void setDescription(String value);

	

	/**
	 * The relative delay and the positivity flag carry unset and isSet methods; the absolute delay
	 * does not.
	 */
	public double getRelativeDelay();

	public void setRelativeDelay(double value);

	public void unsetRelativeDelay();

	public boolean isSetRelativeDelay();

	

	public Duration getAbsoluteDelay();

	public void setAbsoluteDelay(Duration value);

	

	public boolean isDelayIsPositive();

	public void setDelayIsPositive(boolean value);

	public void unsetDelayIsPositive();

	public boolean isSetDelayIsPositive();

	

	public BaseActivity getOriginActivity();

	public void setOriginActivity(BaseActivity value);

	

	public SynchronizationType getSynchronizationType();

	public void setSynchronizationType(SynchronizationType value);

	

	/**
	 * Task lists this type through getOriginTasksSynchronizations and
	 * getTargetTasksSynchronizations, which match these two ends.
	 */
	public Task getOriginTask();

	public void setOriginTask(Task value);

	

	public BaseActivity getTargetActivity();

	public void setTargetActivity(BaseActivity value);

	

	public Task getTargetTask();

	public void setTargetTask(Task value);

	

}
