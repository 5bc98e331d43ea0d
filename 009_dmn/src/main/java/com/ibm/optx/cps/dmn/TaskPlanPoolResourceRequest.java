/*
 * Job plan request for an int quantity from a PoolResource with a ResourceSkill, made by one
 * TaskPlan.
 */
package com.ibm.optx.cps.dmn;

public interface TaskPlanPoolResourceRequest extends JobPlanConcept{

	public CpsCollector getCollector();

	

	public int getQuantity();

	public void setQuantity(int value);

	public void unsetQuantity();

	public boolean isSetQuantity();

	

	/**
	 * A second TaskPlan link, kept apart from getTask and with its own setter.
	 */
	public TaskPlan getSameResourceTask();

	public void setSameResourceTask(TaskPlan value);

	

	public ResourceSkill getSkill();

	public void setSkill(ResourceSkill value);

	

	public PoolResource getPool();

	public void setPool(PoolResource value);

	

	public TaskPlan getTask();

	public void setTask(TaskPlan value);

	

}
