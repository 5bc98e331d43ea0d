/*
 * Adds a double capacity to a resource, with unset and isSet to mark it absent.
 */
package com.ibm.optx.cps.dmn;

public interface DiscreteResource extends Resource {

	public abstract boolean isSetCapacity();
	public abstract void unsetCapacity();

	public abstract double getCapacity();
	public abstract void setCapacity(double value);

	public abstract CpsCollector getCollector();

}
