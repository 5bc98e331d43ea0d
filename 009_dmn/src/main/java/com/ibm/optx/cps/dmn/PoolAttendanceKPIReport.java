package com.ibm.optx.cps.dmn;

/**
 * A per-period attendance cost of a pool, optionally for one individual of the pool through the
 * individual index. Unlike PoolAllocationKPIReport, it has no task or skill, so a report covers
 * the pool's attendance as a whole rather than one assignment.
 */
public interface PoolAttendanceKPIReport extends KPIReport {
	/**
	 * Returns the value of the '<em><b>Day In Month</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Day In Month</em>' attribute.
	 */
	@Override
	public int getDayInMonth();

	/**
	 * Sets the value of the '<em>Day In Month</em>' attribute.
	 * 
	 * @param value
	 *            the new value of the '<em>Day In Month</em>' attribute.
	 */
	@Override
	public void setDayInMonth(int value);

	/**
	 * Unsets the value of the '<em>Day In Month</em>' attribute.
	 */
	@Override
	public void unsetDayInMonth();

	/**
	 * Returns whether the value of the '<em>Day In Month</em>' attribute is set.
	 * 
	 * @return whether the value of the '<em>Day In Month</em>' attribute is set.
	 */
	@Override
	public boolean isSetDayInMonth();

	/**
	 * Returns the value of the '<em><b>Year</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Year</em>' attribute.
	 */
	@Override
	public int getYear();

	/**
	 * Sets the value of the '<em>Year</em>' attribute.
	 * 
	 * @param value
	 *            the new value of the '<em>Year</em>' attribute.
	 */
	@Override
	public void setYear(int value);

	/**
	 * Unsets the value of the '<em>Year</em>' attribute.
	 */
	@Override
	public void unsetYear();

	/**
	 * Returns whether the value of the '<em>Year</em>' attribute is set.
	 * 
	 * @return whether the value of the '<em>Year</em>' attribute is set.
	 */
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
	 * Returns the value of the '<em><b>Week In Year</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Week In Year</em>' attribute.
	 */
	@Override
	public int getWeekInYear();

	/**
	 * Sets the value of the '<em>Week In Year</em>' attribute.
	 * 
	 * @param value
	 *            the new value of the '<em>Week In Year</em>' attribute.
	 */
	@Override
	public void setWeekInYear(int value);

	/**
	 * Unsets the value of the '<em>Week In Year</em>' attribute.
	 */
	@Override
	public void unsetWeekInYear();

	/**
	 * Returns whether the value of the '<em>Week In Year</em>' attribute is set.
	 * 
	 * @return whether the value of the '<em>Week In Year</em>' attribute is set.
	 */
	@Override
	public boolean isSetWeekInYear();

	/**
	 * Returns the value of the '<em><b>Month In Year</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Month In Year</em>' attribute.
	 */
	@Override
	public int getMonthInYear();

	/**
	 * Sets the value of the '<em>Month In Year</em>' attribute.
	 * 
	 * @param value
	 *            the new value of the '<em>Month In Year</em>' attribute.
	 */
	@Override
	public void setMonthInYear(int value);

	/**
	 * Unsets the value of the '<em>Month In Year</em>' attribute.
	 */
	@Override
	public void unsetMonthInYear();

	/**
	 * Returns whether the value of the '<em>Month In Year</em>' attribute is set.
	 * 
	 * @return whether the value of the '<em>Month In Year</em>' attribute is set.
	 */
	@Override
	public boolean isSetMonthInYear();

	/**
	 * Returns the value of the '<em><b>Pool Attendance Cost</b></em>'
	 * attribute.
	 * 
	 * @return the value of the '<em>Pool Attendance Cost</em>' attribute.
	 */
	public double getPoolAttendanceCost();

	/**
	 * Sets the value of the '<em>Pool Attendance Cost</em>' attribute.
	 * 
	 * @param value
	 *            the new value of the '<em>Pool Attendance Cost</em>' attribute.
	 */
	public void setPoolAttendanceCost(double value);

	/**
	 * Unsets the value of the '<em>Pool Attendance Cost</em>' attribute.
	 */
	public void unsetPoolAttendanceCost();

	/**
	 * Returns whether the value of the '<em>Pool Attendance Cost</em>' attribute is set.
	 * 
	 * @return whether the value of the '<em>Pool Attendance Cost</em>' attribute is set.
	 */
	public boolean isSetPoolAttendanceCost();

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
	 * Returns the value of the '<em><b>Pool</b></em>' reference.
	 * 
	 * @return the value of the '<em>Pool</em>' reference.
	 */
	public PoolResource getPool();

	/**
	 * Sets the value of the '<em>Pool</em>' reference.
	 * 
	 * @param value
	 *            the new value of the '<em>Pool</em>' reference.
	 */
	public void setPool(PoolResource value);

	/**
	 * Narrows the collector type to CpsCollector, so that callers receive the CPS-specific
	 * collector without a cast.
	 */
	@Override
	public CpsCollector getCollector();

}
