/*
 * Job plan request for a FiniteCapacityResource by one TaskPlan, with a quantity, a
 * released-at-end flag and an extra Duration before release.
 */
package com.ibm.optx.cps.dmn;

import com.ibm.optx.shared.utils.Duration;

public interface TaskPlanFCResourceRequest extends JobPlanConcept{

	public CpsCollector getCollector();

	

	public Duration getExtraDelayBeforeRelease();

	public void setExtraDelayBeforeRelease(Duration value);

	

	/**
	 * Quantity here is a double, unlike the int quantity of TaskPlanPoolResourceRequest. Like the
	 * flag, it has unset and isSet methods.
	 */
	public double getQuantity();

	public void setQuantity(double value);

	public void unsetQuantity();

	public boolean isSetQuantity();

	

	public boolean isIsReleasedAtEnd();

	public void setIsReleasedAtEnd(boolean value);

	public void unsetIsReleasedAtEnd();

	public boolean isSetIsReleasedAtEnd();

	

	public FiniteCapacityResource getFiniteCapacityResource();

	public void setFiniteCapacityResource(FiniteCapacityResource value);

	

	public TaskPlan getTask();

	public void setTask(TaskPlan value);

	

}
