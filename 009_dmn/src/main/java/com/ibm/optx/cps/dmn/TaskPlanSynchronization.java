/*
 * Links an origin TaskPlan to a target TaskPlan under a SynchronizationType, with relative and
 * absolute delays and a description.
 */
package com.ibm.optx.cps.dmn;

import com.ibm.optx.shared.utils.Duration;

public interface TaskPlanSynchronization extends JobPlanConcept{

	public CpsCollector getCollector();

	

	/**
	 * Only the relative delay, a double, has unset and isSet. Unlike TasksSynchronization, there
	 * is no delay-positivity flag and no BaseActivity link.
	 */
	public double getRelativeDelay();

	public void setRelativeDelay(double value);

	public void unsetRelativeDelay();

	public boolean isSetRelativeDelay();

	

	public String getDescription();

	public void setDescription(String value);

	

	public Duration getAbsoluteDelay();

	public void setAbsoluteDelay(Duration value);

	

	public TaskPlan getOriginTask();

	public void setOriginTask(TaskPlan value);

	

	public SynchronizationType getSynchronizationType();

	public void setSynchronizationType(SynchronizationType value);

	

	public TaskPlan getTargetTask();

	public void setTargetTask(TaskPlan value);

	

}
