package com.ibm.optx.cps.dmn;

/**
 * A module's request for a finite capacity resource. It narrows the general module request by
 * naming the resource it draws on, and it redeclares the quantity members with the same "set"
 * semantics as the parent interface.
 */
public interface ModuleFCResourceRequest extends ModuleDiscreteResourceRequest {
	/**
	 * @return the quantity
	 */
	@Override
	double getQuantity();
	
	/**
	 * @param quantity the quantity to set
	 */
	@Override
	void setQuantity(double quantity);
	
	/**
	 * Unsets the value of the "quantity" attribute
	 */
	@Override
	public void unsetQuantity();
	
	/**
	 * Checks if the "quantity" attribute is set
	 * @return {@code true} if the "quantity" attribute is set, {@code false} otherwise
	 */
	@Override
	public boolean isSetQuantity();
	
	/**
	 * @return the module
	 */
	@Override
	Module getModule();

	/**
	 * @param module
	 *            the module to set
	 */
	@Override
	void setModule(Module module);
	
	/**
	 * @return the finite capacity resource
	 */
	FiniteCapacityResource getFiniteCapacityResource();

	/**
	 * @param finiteCapacityResource
	 *            the finite capacity resource to set
	 */
	void setFiniteCapacityResource(FiniteCapacityResource finiteCapacityResource);
	
	/**
	 * @return the collector
	 */
	@Override
	CpsCollector getCollector();
}
