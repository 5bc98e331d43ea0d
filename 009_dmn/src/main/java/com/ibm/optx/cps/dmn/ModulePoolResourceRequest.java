package com.ibm.optx.cps.dmn;

/**
 * A module's request for a pool resource with a given skill. Both the pool and the skill are plain
 * references, and nothing in this interface says whether either of them may be null.
 */
public interface ModulePoolResourceRequest extends ModuleDiscreteResourceRequest {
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
	 * @return the skill
	 */
	Skill getSkill();

	/**
	 * @param skill
	 *            the skill to set
	 */
	void setSkill(Skill skill);
	
	/**
	 * @return the pool
	 */
	PoolResource getPool();

	/**
	 * @param pool
	 *            the pool to set
	 */
	void setPool(PoolResource pool);
	
	/**
	 * @return the collector
	 */
	@Override
	CpsCollector getCollector();
}
