/*
 * Declares the key figures of a plan solution, extending SolutionConcept. It holds the plan start
 * and end dates, a completion Duration and a count of unperformed items. It also holds a set of
 * double costs: allocation, task transition, pool activation, plan change impact, unperformed,
 * makespan, and module, task and project tardiness, plus a total tardiness and a total cost.
 */
package com.ibm.optx.cps.dmn;

import com.ibm.optx.shared.utils.Duration;

import java.util.Date;

public interface ProjectPlanKPI extends SolutionConcept {

	/**
	 * Each cost is a double with unset and isSet, so a cost left unset can be told apart from one
	 * set to 0.0; a reader can check isSet before using the value.
	 */
	public abstract double getModuleTardinessCost();

	public abstract void setModuleTardinessCost(double value);

	public abstract void unsetModuleTardinessCost();

	public abstract boolean isSetModuleTardinessCost();

	public abstract double getAllocationCost();

	public abstract void setAllocationCost(double value);

	public abstract void unsetAllocationCost();

	public abstract boolean isSetAllocationCost();

	/**
	 * The completion duration uses the shared Duration type and, like the two plan dates, has no
	 * isSet method.
	 */
	public abstract Duration getPlanCompletionDuration();

	public abstract void setPlanCompletionDuration(Duration value);

	public abstract Date getPlanStartDate();

	public abstract void setPlanStartDate(Date value);

	public abstract int getNumberOfUnperformed();

	public abstract void setNumberOfUnperformed(int value);

	public abstract void unsetNumberOfUnperformed();

	public abstract boolean isSetNumberOfUnperformed();

	public abstract double getTaskTransitionCost();

	public abstract void setTaskTransitionCost(double value);

	public abstract void unsetTaskTransitionCost();

	public abstract boolean isSetTaskTransitionCost();

	/**
	 * Total tardiness sits beside the module, task and project tardiness costs, and total cost
	 * sits beside all of them. No method here computes either total from its parts, so the totals
	 * agree with the parts only if whoever sets them keeps them so.
	 */
	public abstract double getTotalTardinessCost();

	public abstract void setTotalTardinessCost(double value);

	public abstract void unsetTotalTardinessCost();

	public abstract boolean isSetTotalTardinessCost();

	public abstract double getPoolActivationCost();

	public abstract void setPoolActivationCost(double value);

	public abstract void unsetPoolActivationCost();

	public abstract boolean isSetPoolActivationCost();

	public abstract double getTaskTardinessCost();

	public abstract void setTaskTardinessCost(double value);

	public abstract void unsetTaskTardinessCost();

	public abstract boolean isSetTaskTardinessCost();

	public abstract double getProjectTardinessCost();

	public abstract void setProjectTardinessCost(double value);

	public abstract void unsetProjectTardinessCost();

	public abstract boolean isSetProjectTardinessCost();

	public abstract double getPlanChangeImpactCost();

	public abstract void setPlanChangeImpactCost(double value);

	public abstract void unsetPlanChangeImpactCost();

	public abstract boolean isSetPlanChangeImpactCost();

	public abstract double getUnperformedCost();

	public abstract void setUnperformedCost(double value);

	public abstract void unsetUnperformedCost();

	public abstract boolean isSetUnperformedCost();

	public abstract Date getPlanEndDate();

	public abstract void setPlanEndDate(Date value);

	public abstract double getTotalCost();

	public abstract void setTotalCost(double value);

	public abstract void unsetTotalCost();

	public abstract boolean isSetTotalCost();

	public abstract double getMakespanCost();

	public abstract void setMakespanCost(double value);

	public abstract void unsetMakespanCost();

	public abstract boolean isSetMakespanCost();

	public abstract CpsCollector getCollector();

}
