/*
 * Adds a double quantity to a resource request, with unset and isSet to mark it absent.
 */
package com.ibm.optx.cps.dmn;

public interface DiscreteResourceRequest extends ResourceRequest {
	public abstract boolean isSetQuantity();
	public abstract void unsetQuantity();

	public abstract double getQuantity();
	public abstract void setQuantity(double value);

	public abstract CpsCollector getCollector();
}
