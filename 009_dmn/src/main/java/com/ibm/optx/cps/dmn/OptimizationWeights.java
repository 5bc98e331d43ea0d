package com.ibm.optx.cps.dmn;

/**
 * This is the datamodel object for optimizationWeights. It has currently
 * several weight to determine the relative importance to optimize several KPIs.
 */
public interface OptimizationWeights extends Parameters {
	/**
	 * @return the activation cost weight
	 */
	double getActivationCostWeight();

	/**
	 * @param activationCostWeight
	 *            the activation cost weight to set
	 */
	void setActivationCostWeight(double activationCostWeight);

	/**
	 * Unsets the value of the "activationCostWeight" attribute
	 */
	public void unsetActivationCostWeight();

	/**
	 * Checks if the "activationCostWeight" attribute is set
	 * 
	 * @return {@code true} if the "activationCostWeight" attribute is set,
	 *         {@code false} otherwise
	 */
	public boolean isSetActivationCostWeight();

	/**
	 * @return the makespan cost weight
	 */
	double getMakespanCostWeight();

	/**
	 * @param makespanCostWeight
	 *            the makespan cost weight to set
	 */
	void setMakespanCostWeight(double makespanCostWeight);

	/**
	 * Unsets the value of the "makespanCostWeight" attribute
	 */
	public void unsetMakespanCostWeight();

	/**
	 * Checks if the "makespanCostWeight" attribute is set
	 * 
	 * @return {@code true} if the "makespanCostWeight" attribute is set,
	 *         {@code false} otherwise
	 */
	public boolean isSetMakespanCostWeight();

	/**
	 * @return the unperformed penalty cost weight
	 */
	double getUnperformedPenaltyCostWeight();

	/**
	 * @param unperformedPenaltyCostWeight
	 *            the unperformed penalty cost weight to set
	 */
	void setUnperformedPenaltyCostWeight(double unperformedPenaltyCostWeight);

	/**
	 * Unsets the value of the "unperformedPenaltyCostWeight" attribute
	 */
	public void unsetUnperformedPenaltyCostWeight();

	/**
	 * Checks if the "unperformedPenaltyCostWeight" attribute is set
	 * 
	 * @return {@code true} if the "unperformedPenaltyCostWeight" attribute is set,
	 *         {@code false} otherwise
	 */
	public boolean isSetUnperformedPenaltyCostWeight();

	/**
	 * @return the transition cost weight
	 */
	double getTransitionCostWeight();

	/**
	 * @param transitionCostWeight
	 *            the transition cost weight to set
	 */
	void setTransitionCostWeight(double transitionCostWeight);

	/**
	 * Unsets the value of the "transitionCostWeight" attribute
	 */
	public void unsetTransitionCostWeight();

	/**
	 * Checks if the "transitionCostWeight" attribute is set
	 * 
	 * @return {@code true} if the "transitionCostWeight" attribute is set,
	 *         {@code false} otherwise
	 */
	public boolean isSetTransitionCostWeight();

	/**
	 * @return the tardiness cost weight
	 */
	double getTardinessCostWeight();

	/**
	 * @param tardinessCostWeight
	 *            the tardiness cost weight to set
	 */
	void setTardinessCostWeight(double tardinessCostWeight);

	/**
	 * Unsets the value of the "tardinessCostWeight" attribute
	 */
	public void unsetTardinessCostWeight();

	/**
	 * Checks if the "tardinessCostWeight" attribute is set
	 * 
	 * @return {@code true} if the "tardinessCostWeight" attribute is set,
	 *         {@code false} otherwise
	 */
	public boolean isSetTardinessCostWeight();

	/**
	 * @return the plan change impact cost weight
	 */
	double getPlanChangeImpactCostWeight();

	/**
	 * @param planChangeImpactCostWeight
	 *            the plan change impact cost weight to set
	 */
	void setPlanChangeImpactCostWeight(double planChangeImpactCostWeight);

	/**
	 * Unsets the value of the "planChangeImpactCostWeight" attribute
	 */
	public void unsetPlanChangeImpactCostWeight();

	/**
	 * Checks if the "planChangeImpactCostWeight" attribute is set
	 * 
	 * @return {@code true} if the "planChangeImpactCostWeight" attribute is set,
	 *         {@code false} otherwise
	 */
	public boolean isSetPlanChangeImpactCostWeight();

	/**
	 * @return the allocation cost weight
	 */
	double getAllocationCostWeight();

	/**
	 * @param allocationCostWeight
	 *            the allocation cost weight to set
	 */
	void setAllocationCostWeight(double allocationCostWeight);

	/**
	 * Unsets the value of the "allocationCostWeight" attribute
	 */
	public void unsetAllocationCostWeight();

	/**
	 * Checks if the "allocationCostWeight" attribute is set
	 * 
	 * @return {@code true} if the "allocationCostWeight" attribute is set,
	 *         {@code false} otherwise
	 */
	public boolean isSetAllocationCostWeight();

	/**
	 * @return the collector
	 */
	@Override
	CpsCollector getCollector();
}
