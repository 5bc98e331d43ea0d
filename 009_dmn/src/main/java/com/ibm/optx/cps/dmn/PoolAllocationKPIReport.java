package com.ibm.optx.cps.dmn;

import java.util.Date;

/**
 * A per-task, per-period allocation KPI for a pool resource. The calendar fields (day in month,
 * day in year, week in year, month in year and year) each carry a separate "set" flag, so a report
 * may fill in only the granularity it is aggregated at.
 */
public interface PoolAllocationKPIReport extends TaskKPIReport {
	/**
	 * Day in the month of the reported period. Its value is meaningful only while isSetDayInMonth
	 * is true.
	 */
	@Override
	public int getDayInMonth();

	@Override
	public void setDayInMonth(int dayInMonth);

	@Override
	public void unsetDayInMonth();

	@Override
	public boolean isSetDayInMonth();

	/**
	 * Year of the reported period. It is an int with a separate "set" flag, so 0 does not mean
	 * unset.
	 */
	@Override
	public int getYear();

	@Override
	public void setYear(int year);

	@Override
	public void unsetYear();

	@Override
	public boolean isSetYear();

	/**
	 * Returns the value of the '<em><b>Day In Year</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Day In Year</em>' attribute.
	 */
	@Override
	public int getDayInYear();

	/**
	 * Sets the value of the '<em>Day In Year</em>' attribute.
	 * 
	 * @param value
	 *            the new value of the '<em>Day In Year</em>' attribute.
	 */
	@Override
	public void setDayInYear(int value);

	/**
	 * Unsets the value of the '<em>Day In Year</em>' attribute.
	 */
	@Override
	public void unsetDayInYear();

	/**
	 * Returns whether the value of the '<em>Day In Year</em>' attribute is set.
	 * 
	 * @return whether the value of the '<em>Day In Year</em>' attribute is set.
	 */
	@Override
	public boolean isSetDayInYear();

	/**
	 * Week in the year of the reported period. It is used when the report is aggregated per week.
	 */
	@Override
	public int getWeekInYear();

	@Override
	public void setWeekInYear(int weekInYear);

	@Override
	public void unsetWeekInYear();

	@Override
	public boolean isSetWeekInYear();

	/**
	 * Returns the value of the '<em><b>Allocation Cost</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Allocation Cost</em>' attribute.
	 */
	public double getAllocationCost();

	/**
	 * Sets the value of the '<em>Allocation Cost</em>' attribute.
	 * 
	 * @param value
	 *            the new value of the '<em>Allocation Cost</em>' attribute.
	 */
	public void setAllocationCost(double value);

	/**
	 * Unsets the value of the '<em>Allocation Cost</em>' attribute.
	 */
	public void unsetAllocationCost();

	/**
	 * Returns whether the value of the '<em>Allocation Cost</em>' attribute is set.
	 * 
	 * @return whether the value of the '<em>Allocation Cost</em>' attribute is set.
	 */
	public boolean isSetAllocationCost();

	/**
	 * Returns the value of the '<em><b>Individual Index</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Individual Index</em>' attribute.
	 */
	public int getIndividualIndex();

	/**
	 * Sets the value of the '<em>Individual Index</em>' attribute.
	 * 
	 * @param value
	 *            the new value of the '<em>Individual Index</em>' attribute.
	 */
	public void setIndividualIndex(int value);

	/**
	 * Unsets the value of the '<em>Individual Index</em>' attribute.
	 */
	public void unsetIndividualIndex();

	/**
	 * Returns whether the value of the '<em>Individual Index</em>' attribute is set.
	 * 
	 * @return whether the value of the '<em>Individual Index</em>' attribute is set.
	 */
	public boolean isSetIndividualIndex();

	/**
	 * Month in the year of the reported period. It is used when the report is aggregated per
	 * month.
	 */
	@Override
	public int getMonthInYear();

	@Override
	public void setMonthInYear(int monthInYear);

	@Override
	public void unsetMonthInYear();

	@Override
	public boolean isSetMonthInYear();

	/**
	 * End of the reported period. Being a Date, it has no "set" flag and uses null instead.
	 */
	@Override
	public Date getEndDate();

	@Override
	public void setEndDate(Date endDate);

	@Override
	public Date getStartDate();

	@Override
	public void setStartDate(Date startDate);

	/**
	 * The pool whose allocation is reported. The individual index together with this pool
	 * identifies which member of the pool was allocated.
	 */
	public PoolResource getPool();

	public void setPool(PoolResource pool);

	/**
	 * The task that the allocation is charged to.
	 */
	@Override
	public Task getTask();

	@Override
	public void setTask(Task task);

	/**
	 * Returns the value of the '<em><b>Skill</b></em>' reference.
	 * 
	 * @return the value of the '<em>Skill</em>' reference.
	 */
	public Skill getSkill();

	/**
	 * Sets the value of the '<em>Skill</em>' reference.
	 * 
	 * @param value
	 *            the new value of the '<em>Skill</em>' reference.
	 */
	public void setSkill(Skill value);

	/**
	 * Narrows the collector type to CpsCollector.
	 */
	@Override
	public CpsCollector getCollector();
}
