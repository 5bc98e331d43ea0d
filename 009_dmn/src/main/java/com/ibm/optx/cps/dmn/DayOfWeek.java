/*
 * Declares a day of the week as a calendar context, with an id, a long name and an int internal
 * index that can be unset.
 */
package com.ibm.optx.cps.dmn;

public interface DayOfWeek extends CalendarContext, com.ibm.optx.calendar.dmn.DayOfWeek {
	public abstract String getId();
	public abstract void setId(String value);

	public abstract String getLongName();
	public abstract void setLongName(String value);

	public abstract int getInternalIndex();
	public abstract void setInternalIndex(int value);
	public abstract void unsetInternalIndex();
	public abstract boolean isSetInternalIndex();

	@Override
	public abstract CpsCollector getCollector();
}
