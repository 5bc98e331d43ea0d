/*
 * Declares a task KPI report row for one task on one finite capacity resource. It holds a start
 * and end date, a double allocation cost, and the period the row falls in as year, month, week,
 * day of year and day of month.
 */
package com.ibm.optx.cps.dmn;

import java.util.Date;

public interface FCResourceAllocationKPIReport extends TaskKPIReport {
	
	/**
	 * Each period field is an int with its own isSet and unset. A report can therefore carry, say,
	 * only year and week, while isSetDayInMonth stays false instead of reading as 0.
	 */
	public abstract boolean isSetDayInMonth();
	public abstract void unsetDayInMonth();

	public abstract int getDayInMonth();
	public abstract void setDayInMonth(int value);

	public abstract boolean isSetYear();
	public abstract void unsetYear();

	public abstract int getYear();
	public abstract void setYear(int value);

	public abstract boolean isSetDayInYear();
	public abstract void unsetDayInYear();

	public abstract int getDayInYear();
	public abstract void setDayInYear(int value);

	public abstract double getAllocationCost();
	public abstract void setAllocationCost(double value);
	
	public abstract void unsetAllocationCost();
	public abstract boolean isSetAllocationCost();

	public abstract boolean isSetWeekInYear();
	public abstract void unsetWeekInYear();

	public abstract int getWeekInYear();
	public abstract void setWeekInYear(int value);
	
	public abstract boolean isSetMonthInYear();
	public abstract void unsetMonthInYear();
	
	public abstract int getMonthInYear();
	public abstract void setMonthInYear(int value);
	
	public abstract Date getEndDate();
	public abstract void setEndDate(Date value);

	public abstract Date getStartDate();
	public abstract void setStartDate(Date value);

	public abstract FiniteCapacityResource getFiniteCapacityResource();
	public abstract void setFiniteCapacityResource(FiniteCapacityResource value);

	public abstract Task getTask();
	public abstract void setTask(Task value);

	public abstract CpsCollector getCollector();

}
