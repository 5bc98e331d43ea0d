package com.ibm.optx.cps.dmn;

/**
 * A task's request for a quantity from a pool with a given skill. When a same resource task is
 * given, that task is the one whose pool individual this request is tied to, and a null value
 * leaves the request unconstrained.
 */
public interface PoolResourceRequest extends DiscreteResourceRequest {
	/**
	 * @return the internal data
	 */
	@Override
	String getInternalData();

	/**
	 * @param internalData
	 *            the internal data to set
	 */
	@Override
	void setInternalData(String internalData);

	/**
	 * @return the quantity
	 */
	@Override
	double getQuantity();

	/**
	 * @param quantity
	 *            the quantity to set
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
	 * @return the task
	 */
	@Override
	Task getTask();

	/**
	 * @param task
	 *            the task to set
	 */
	@Override
	void setTask(Task task);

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
	 * @return the same resource task
	 */
	Task getSameResourceTask();

	/**
	 * @param sameResourceTask
	 *            the same resource task to set
	 */
	void setSameResourceTask(Task sameResourceTask);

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
	 * @return the collector
	 */
	@Override
	CpsCollector getCollector();
}
