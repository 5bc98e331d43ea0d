/*
 * A task KPI report row that breaks allocation costs down. It holds year, month in year, week in
 * year, day in year and day in month, plus a start and end Date. It gives the total allocation
 * cost and the costs for pool and finite capacity resources, and links to the pool, finite
 * capacity resource, task and skill.
 */
package com.ibm.optx.cps.dmn;

import java.util.Date;

public interface BreakdownAllocationKPIReport extends TaskKPIReport {
	
	/**
	 * Every int and double field has its own isSet/unset pair. A field left out therefore stays
	 * distinguishable from a stored zero, which a primitive getter alone cannot show.
	 */
	int getDayInMonth();
	
	void setDayInMonth(int i);
	
	void unsetDayInMonth();
	
	boolean	isSetDayInMonth();
	
	int getYear();
	
	void setYear(int i);
	
	void unsetYear();
	
	boolean	isSetYear();
	
	int getDayInYear();
	
	void setDayInYear(int i);
	
	void unsetDayInYear();
	
	boolean	isSetDayInYear();
	
	int getWeekInYear();
	
	void setWeekInYear(int i);
	
	void unsetWeekInYear();
	
	boolean	isSetWeekInYear();
	
	double getPoolAllocationCost();
	
	void setPoolAllocationCost(double cost);
	
	void unsetPoolAllocationCost();
	
	boolean	isSetPoolAllocationCost();
	
	double getAllocationCost();
	
	void setAllocationCost(double cost);
	
	void unsetAllocationCost();
	
	boolean	isSetAllocationCost();
	
	int getMonthInYear();
	
	void setMonthInYear(int monthInYear);
	
	void unsetMonthInYear();
	
	boolean	isSetMonthInYear();
	
	double getFcResourceAllocationCost();
	
	void setFcResourceAllocationCost(double cost);
	
	void unsetFcResourceAllocationCost();
	
	boolean	isSetFcResourceAllocationCost();
	
	int getIndividualIndex();
	
	void setIndividualIndex(int individualIndex);
	
	void unsetIndividualIndex();
	
	boolean	isSetIndividualIndex();
	
	Date getEndDate();
	
	void setEndDate(Date date);
	
	Date getStartDate();
	
	void setStartDate(Date date);
	
	PoolResource getPool();
	
	void setPool(PoolResource poolResource);
	
	FiniteCapacityResource getFiniteCapacityResource();
	
	void setFiniteCapacityResource(FiniteCapacityResource finiteCapacityResource);
	
	Task getTask();
	
	void setTask(Task task);
	
	Skill getSkill();
	
	void setSkill(Skill skill);
	
	CpsCollector getCollector();

}
