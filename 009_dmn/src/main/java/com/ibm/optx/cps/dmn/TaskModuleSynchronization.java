/*
 * Links an origin Task, or a more general origin BaseActivity, to a target Module and a target
 * BaseActivity under a SynchronizationType. The delay is held both as a relative double and as an
 * absolute Duration, with a positivity flag and a description.
 */
package com.ibm.optx.cps.dmn;

import com.ibm.optx.shared.utils.Duration;

public interface TaskModuleSynchronization extends ActivitiesSynchronization{

	public CpsCollector getCollector();

	

	public String getDescription();

	public void setDescription(String value);

	

	/**
	 * The relative delay and the positivity flag each have unset and isSet methods; the absolute
	 * delay, an object, has neither.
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

	

	public Module getTargetModule();

	public void setTargetModule(Module value);

	

	/**
	 * The origin appears twice, as a BaseActivity here and as a Task through getOriginTask, and
	 * each has its own setter.
	 */
	public BaseActivity getOriginActivity();

	public void setOriginActivity(BaseActivity value);

	

	public SynchronizationType getSynchronizationType();

	public void setSynchronizationType(SynchronizationType value);

	

	public Task getOriginTask();

	public void setOriginTask(Task value);

	

	public BaseActivity getTargetActivity();

	public void setTargetActivity(BaseActivity value);

	

}
