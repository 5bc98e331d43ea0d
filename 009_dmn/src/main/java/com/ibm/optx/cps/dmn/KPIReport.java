/*
 * Declares a solution concept keyed by calendar period: year, month in year, week in year, day in
 * year and day in month, all ints.
 */
package com.ibm.optx.cps.dmn;

public interface KPIReport extends SolutionConcept {
	/**
	 * Each period int has isSet and unset, so a report at week granularity can leave the day
	 * fields unset instead of 0.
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

	public abstract boolean isSetWeekInYear();
	public abstract void unsetWeekInYear();

	public abstract int getWeekInYear();
	public abstract void setWeekInYear(int value);

	public abstract boolean isSetMonthInYear();
	public abstract void unsetMonthInYear();

	public abstract int getMonthInYear();
	public abstract void setMonthInYear(int value);

	public abstract CpsCollector getCollector();

}
