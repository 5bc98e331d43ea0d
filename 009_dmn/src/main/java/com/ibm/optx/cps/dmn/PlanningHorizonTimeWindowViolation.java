package com.ibm.optx.cps.dmn;

import java.util.Date;

/**
 * A time window violation caused by the planning horizon rather than by a task's or module's own
 * window. Unlike the module variant, it carries only the inherited task reference and adds no
 * module reference.
 */
public interface PlanningHorizonTimeWindowViolation extends TimeWindowViolation {
	/**
	 * @return the end date
	 */
	@Override
	Date getEndDate();

	/**
	 * @param endDate
	 *            the end date to set
	 */
	@Override
	void setEndDate(Date endDate);

	/**
	 * @return the start date
	 */
	@Override
	Date getStartDate();

	/**
	 * @param startDate
	 *            the start date to set
	 */
	@Override
	void setStartDate(Date startDate);

	/**
	 * @return the on backward schedule
	 */
	@Override
	boolean isOnBackwardSchedule();

	/**
	 * @param onBackwardSchedule
	 *            the on backward schedule to set
	 */
	@Override
	void setOnBackwardSchedule(boolean onBackwardSchedule);

	/**
	 * Unsets the value of the "onBackwardSchedule" attribute
	 */
	@Override
	public void unsetOnBackwardSchedule();

	/**
	 * Checks if the "onBackwardSchedule" attribute is set
	 * @return {@code true} if the "onBackwardSchedule" attribute is set, {@code false} otherwise
	 */
	@Override
	public boolean isSetOnBackwardSchedule();

	/**
	 * @return the latest end date
	 */
	@Override
	Date getLatestEndDate();

	/**
	 * @param latestEndDate
	 *            the latest end date to set
	 */
	@Override
	void setLatestEndDate(Date latestEndDate);

	/**
	 * @return the description
	 */
	@Override
	String getDescription();

	/**
	 * @param description
	 *            the description to set
	 */
	@Override
	void setDescription(String description);

	/**
	 * @return the earliest start date
	 */
	@Override
	Date getEarliestStartDate();

	/**
	 * @param earliestStartDate
	 *            the earliest start date to set
	 */
	@Override
	void setEarliestStartDate(Date earliestStartDate);

	/**
	 * @return the is relaxed
	 */
	@Override
	boolean isIsRelaxed();

	/**
	 * @param isRelaxed
	 *            the is relaxed to set
	 */
	@Override
	void setIsRelaxed(boolean isRelaxed);

	/**
	 * Unsets the value of the "isRelaxed" attribute
	 */
	@Override
	public void unsetIsRelaxed();

	/**
	 * Checks if the "isRelaxed" attribute is set
	 * @return {@code true} if the "isRelaxed" attribute is set, {@code false} otherwise
	 */
	@Override
	public boolean isSetIsRelaxed();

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
	 * @return the collector
	 */
	@Override
	CpsCollector getCollector();
}
