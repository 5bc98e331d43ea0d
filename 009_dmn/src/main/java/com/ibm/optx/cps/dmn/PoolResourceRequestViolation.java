package com.ibm.optx.cps.dmn;

import java.util.Date;

/**
 * A violation of a pool resource request. Here the capacity and the required capacity are ints,
 * although PoolResource.getCapacity is a double, so converting between them truncates the
 * fractional part: for example, a capacity of 2.5 becomes 2. Both values carry "set" flags, so a
 * missing capacity can be told apart from zero. The task, pool and skill references identify which
 * request was violated, and the start and end dates bound the period of the violation. The relaxed
 * and backward schedule flags each keep their own "set" state in the same way as the other
 * violation types.
 */
public interface PoolResourceRequestViolation extends ResourceViolation {
	/**
	 * @return the required capacity
	 */
	int getRequiredCapacity();

	/**
	 * @param requiredCapacity
	 *            the required capacity to set
	 */
	void setRequiredCapacity(int requiredCapacity);

	/**
	 * Unsets the value of the "requiredCapacity" attribute
	 */
	public void unsetRequiredCapacity();

	/**
	 * Checks if the "requiredCapacity" attribute is set
	 * 
	 * @return {@code true} if the "requiredCapacity" attribute is set,
	 *         {@code false} otherwise
	 */
	public boolean isSetRequiredCapacity();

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
	 * @return the capacity
	 */
	int getCapacity();

	/**
	 * @param capacity
	 *            the capacity to set
	 */
	void setCapacity(int capacity);

	/**
	 * Unsets the value of the "capacity" attribute
	 */
	public void unsetCapacity();

	/**
	 * Checks if the "capacity" attribute is set
	 * 
	 * @return {@code true} if the "capacity" attribute is set, {@code false}
	 *         otherwise
	 */
	public boolean isSetCapacity();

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
	 * @return the skill
	 */
	Skill getSkill();

	/**
	 * @param skill
	 *            the skill to set
	 */
	void setSkill(Skill skill);

	/**
	 * @return the task
	 */
	Task getTask();

	/**
	 * @param task
	 *            the task to set
	 */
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
	 * @return the collector
	 */
	@Override
	CpsCollector getCollector();
}
