/*
 * Declares a request by a task for a quantity of one finite capacity resource, with a
 * released-at-end flag, an extra delay before release and internal data.
 */
package com.ibm.optx.cps.dmn;

import com.ibm.optx.shared.utils.Duration;

public interface FCResourceRequest extends DiscreteResourceRequest {
	public abstract String getInternalData();
	public abstract void setInternalData(String value);

	public abstract boolean isIsReleasedAtEnd();
	public abstract void setIsReleasedAtEnd(boolean value);
	public abstract void unsetIsReleasedAtEnd();
	public abstract boolean isSetIsReleasedAtEnd();

	public abstract Duration getExtraDelayBeforeRelease();
	public abstract void setExtraDelayBeforeRelease(Duration value);

	/**
	 * Redeclares the quantity accessors inherited from DiscreteResourceRequest; the contract is
	 * unchanged.
	 */
	public abstract double getQuantity();
	public abstract void setQuantity(double value);
	public abstract void unsetQuantity();
	public abstract boolean isSetQuantity();

	public abstract Task getTask();
	public abstract void setTask(Task value);

	public abstract FiniteCapacityResource getFiniteCapacityResource();
	public abstract void setFiniteCapacityResource(FiniteCapacityResource value);

	public abstract CpsCollector getCollector();

}
