/*
 * Declares the inputs of a project planning run, extending Parameters. These are a planning start
 * and end date, a time unit given as a Duration, and cost weights for makespan, task start-time
 * changes, task allocation changes and module end time, plus a default unperformed penalty.
 */
package com.ibm.optx.cps.dmn;

import com.ibm.optx.shared.utils.Duration;

import java.util.Date;

public interface ProjectPlanningParameters extends Parameters {

	public abstract Date getEndDate();

	public abstract void setEndDate(Date value);

	/**
	 * Two costs are named per hour, while the others are named as unit costs or as a default
	 * penalty. The interface does not convert between them, so a caller must supply each one in
	 * the unit its name gives.
	 */
	public abstract double getTaskStartTimeChangeCostPerHour();

	public abstract void setTaskStartTimeChangeCostPerHour(double value);

	public abstract void unsetTaskStartTimeChangeCostPerHour();

	public abstract boolean isSetTaskStartTimeChangeCostPerHour();

	public abstract double getModuleEndTimeUnitCost();

	public abstract void setModuleEndTimeUnitCost(double value);

	public abstract void unsetModuleEndTimeUnitCost();

	public abstract boolean isSetModuleEndTimeUnitCost();

	public abstract double getTaskAllocationChangeUnitCost();

	public abstract void setTaskAllocationChangeUnitCost(double value);

	public abstract void unsetTaskAllocationChangeUnitCost();

	public abstract boolean isSetTaskAllocationChangeUnitCost();

	public abstract double getDefaultUnperformedPenaltyCost();

	public abstract void setDefaultUnperformedPenaltyCost(double value);

	public abstract void unsetDefaultUnperformedPenaltyCost();

	public abstract boolean isSetDefaultUnperformedPenaltyCost();

	public abstract Duration getTimeUnit();

	public abstract void setTimeUnit(Duration value);

	public abstract double getMakespanCostPerHour();

	public abstract void setMakespanCostPerHour(double value);

	public abstract void unsetMakespanCostPerHour();

	public abstract boolean isSetMakespanCostPerHour();

	public abstract Date getStartDate();

	public abstract void setStartDate(Date value);

	public abstract CpsCollector getCollector();

}
