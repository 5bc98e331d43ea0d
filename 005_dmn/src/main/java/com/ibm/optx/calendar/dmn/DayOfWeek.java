/*
 * Weekday identified by a string id, which is also its collector lookup key. Weekly spans use it
 * as their start and end day.
 */
package com.ibm.optx.calendar.dmn;

public interface DayOfWeek extends CalendarContext
{
	public String getId();
	public void setId(String arg);
	public int getInternalIndex();
	public void setInternalIndex(int arg);
	public void unsetInternalIndex();
	public boolean isSetInternalIndex();
	public String getLongName();
	public void setLongName(String arg);
	public CalendarCollector getCollector();
}
