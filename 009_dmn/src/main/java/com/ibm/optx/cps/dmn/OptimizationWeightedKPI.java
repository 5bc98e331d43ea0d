package com.ibm.optx.cps.dmn;

/**
 * The weighted cost KPIs of a solution. Every component is a double that carries its own "set"
 * flag, so an unset cost can be told apart from a cost of zero. Nothing in this interface enforces
 * that the total equals the sum of its parts; if the total weighted cost is meant to be that sum,
 * it has to be kept consistent by the code that sets these values. Each component corresponds by
 * name to a weight in OptimizationWeights: for example, the allocation weighted cost pairs with
 * the allocation cost weight, and the makespan weighted cost pairs with the makespan cost weight.
 * Because the tardiness figures are split into task, project, module and total values, a caller
 * should read only the ones that were set and should not add overlapping figures together.
 */
public interface OptimizationWeightedKPI extends SolutionConcept {
	/**
	 * @return the task tardiness weighted cost
	 */
	double getTaskTardinessWeightedCost();

	/**
	 * @param taskTardinessWeightedCost
	 *            the task tardiness weighted cost to set
	 */
	void setTaskTardinessWeightedCost(double taskTardinessWeightedCost);

	/**
	 * Unsets the value of the "taskTardinessWeightedCost" attribute
	 */
	public void unsetTaskTardinessWeightedCost();

	/**
	 * Checks if the "taskTardinessWeightedCost" attribute is set
	 * 
	 * @return {@code true} if the "taskTardinessWeightedCost" attribute is set,
	 *         {@code false} otherwise
	 */
	public boolean isSetTaskTardinessWeightedCost();

	/**
	 * @return the project tardiness weighted cost
	 */
	double getProjectTardinessWeightedCost();

	/**
	 * @param projectTardinessWeightedCost
	 *            the project tardiness weighted cost to set
	 */
	void setProjectTardinessWeightedCost(double projectTardinessWeightedCost);

	/**
	 * Unsets the value of the "projectTardinessWeightedCost" attribute
	 */
	public void unsetProjectTardinessWeightedCost();

	/**
	 * Checks if the "projectTardinessWeightedCost" attribute is set
	 * 
	 * @return {@code true} if the "projectTardinessWeightedCost" attribute is set,
	 *         {@code false} otherwise
	 */
	public boolean isSetProjectTardinessWeightedCost();

	/**
	 * @return the makespan weighted cost
	 */
	double getMakespanWeightedCost();

	/**
	 * @param makespanWeightedCost
	 *            the makespan weighted cost to set
	 */
	void setMakespanWeightedCost(double makespanWeightedCost);

	/**
	 * Unsets the value of the "makespanWeightedCost" attribute
	 */
	public void unsetMakespanWeightedCost();

	/**
	 * Checks if the "makespanWeightedCost" attribute is set
	 * 
	 * @return {@code true} if the "makespanWeightedCost" attribute is set,
	 *         {@code false} otherwise
	 */
	public boolean isSetMakespanWeightedCost();

	/**
	 * @return the module tardiness weighted cost
	 */
	double getModuleTardinessWeightedCost();

	/**
	 * @param moduleTardinessWeightedCost
	 *            the module tardiness weighted cost to set
	 */
	void setModuleTardinessWeightedCost(double moduleTardinessWeightedCost);

	/**
	 * Unsets the value of the "moduleTardinessWeightedCost" attribute
	 */
	public void unsetModuleTardinessWeightedCost();

	/**
	 * Checks if the "moduleTardinessWeightedCost" attribute is set
	 * 
	 * @return {@code true} if the "moduleTardinessWeightedCost" attribute is set,
	 *         {@code false} otherwise
	 */
	public boolean isSetModuleTardinessWeightedCost();

	/**
	 * @return the allocation weighted cost
	 */
	double getAllocationWeightedCost();

	/**
	 * @param allocationWeightedCost
	 *            the allocation weighted cost to set
	 */
	void setAllocationWeightedCost(double allocationWeightedCost);

	/**
	 * Unsets the value of the "allocationWeightedCost" attribute
	 */
	public void unsetAllocationWeightedCost();

	/**
	 * Checks if the "allocationWeightedCost" attribute is set
	 * 
	 * @return {@code true} if the "allocationWeightedCost" attribute is set,
	 *         {@code false} otherwise
	 */
	public boolean isSetAllocationWeightedCost();

	/**
	 * @return the pool activation weighted cost
	 */
	double getPoolActivationWeightedCost();

	/**
	 * @param poolActivationWeightedCost
	 *            the pool activation weighted cost to set
	 */
	void setPoolActivationWeightedCost(double poolActivationWeightedCost);

	/**
	 * Unsets the value of the "poolActivationWeightedCost" attribute
	 */
	public void unsetPoolActivationWeightedCost();

	/**
	 * Checks if the "poolActivationWeightedCost" attribute is set
	 * 
	 * @return {@code true} if the "poolActivationWeightedCost" attribute is set,
	 *         {@code false} otherwise
	 */
	public boolean isSetPoolActivationWeightedCost();

	/**
	 * @return the total tardiness weighted cost
	 */
	double getTotalTardinessWeightedCost();

	/**
	 * @param totalTardinessWeightedCost
	 *            the total tardiness weighted cost to set
	 */
	void setTotalTardinessWeightedCost(double totalTardinessWeightedCost);

	/**
	 * Unsets the value of the "totalTardinessWeightedCost" attribute
	 */
	public void unsetTotalTardinessWeightedCost();

	/**
	 * Checks if the "totalTardinessWeightedCost" attribute is set
	 * 
	 * @return {@code true} if the "totalTardinessWeightedCost" attribute is set,
	 *         {@code false} otherwise
	 */
	public boolean isSetTotalTardinessWeightedCost();

	/**
	 * @return the task transition weighted cost
	 */
	double getTaskTransitionWeightedCost();

	/**
	 * @param taskTransitionWeightedCost
	 *            the task transition weighted cost to set
	 */
	void setTaskTransitionWeightedCost(double taskTransitionWeightedCost);

	/**
	 * Unsets the value of the "taskTransitionWeightedCost" attribute
	 */
	public void unsetTaskTransitionWeightedCost();

	/**
	 * Checks if the "taskTransitionWeightedCost" attribute is set
	 * 
	 * @return {@code true} if the "taskTransitionWeightedCost" attribute is set,
	 *         {@code false} otherwise
	 */
	public boolean isSetTaskTransitionWeightedCost();

	/**
	 * @return the plan change impact weighted cost
	 */
	double getPlanChangeImpactWeightedCost();

	/**
	 * @param planChangeImpactWeightedCost
	 *            the plan change impact weighted cost to set
	 */
	void setPlanChangeImpactWeightedCost(double planChangeImpactWeightedCost);

	/**
	 * Unsets the value of the "planChangeImpactWeightedCost" attribute
	 */
	public void unsetPlanChangeImpactWeightedCost();

	/**
	 * Checks if the "planChangeImpactWeightedCost" attribute is set
	 * 
	 * @return {@code true} if the "planChangeImpactWeightedCost" attribute is set,
	 *         {@code false} otherwise
	 */
	public boolean isSetPlanChangeImpactWeightedCost();

	/**
	 * @return the unperformed weighted cost
	 */
	double getUnperformedWeightedCost();

	/**
	 * @param unperformedWeightedCost
	 *            the unperformed weighted cost to set
	 */
	void setUnperformedWeightedCost(double unperformedWeightedCost);

	/**
	 * Unsets the value of the "unperformedWeightedCost" attribute
	 */
	public void unsetUnperformedWeightedCost();

	/**
	 * Checks if the "unperformedWeightedCost" attribute is set
	 * 
	 * @return {@code true} if the "unperformedWeightedCost" attribute is set,
	 *         {@code false} otherwise
	 */
	public boolean isSetUnperformedWeightedCost();

	/**
	 * @return the total weighted cost
	 */
	double getTotalWeightedCost();

	/**
	 * @param totalWeightedCost
	 *            the total weighted cost to set
	 */
	void setTotalWeightedCost(double totalWeightedCost);

	/**
	 * Unsets the value of the "totalWeightedCost" attribute
	 */
	public void unsetTotalWeightedCost();

	/**
	 * Checks if the "totalWeightedCost" attribute is set
	 * 
	 * @return {@code true} if the "totalWeightedCost" attribute is set,
	 *         {@code false} otherwise
	 */
	public boolean isSetTotalWeightedCost();

	/**
	 * @return the collector
	 */
	@Override
	CpsCollector getCollector();
}
