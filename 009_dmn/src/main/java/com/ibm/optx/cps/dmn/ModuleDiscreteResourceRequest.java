package com.ibm.optx.cps.dmn;

/**
 * A resource request made by a module for a discrete quantity. The quantity is a double even
 * though the resource is discrete, and its "set" flag is separate from its value.
 */
public interface ModuleDiscreteResourceRequest extends ModuleResourceRequest {
	/**
	 * Checks if the "quantity" attribute is set
	 * @return {@code true} if the "quantity" attribute is set, {@code false} otherwise
	 */
	public boolean isSetQuantity();
	
	/**
	 * Unsets the value of the "quantity" attribute
	 */
	public void unsetQuantity();
	
	/**
	 * @return the quantity
	 */
	public double getQuantity();
	
	/**
	 * @param quantity the quantity to set
	 */
	public void setQuantity(double quantity);
	
	/**
	 * @return the collector
	 */
	@Override
	public CpsCollector getCollector();
}
