/*
 * Presence category looked up by string id, with a color and an optionally set integer index.
 */
package com.ibm.optx.calendar.dmn;

public interface PresenceType extends CalendarContext
{
	public String getId();
	public void setId(String arg);
	public String getBackgroundColor();
	public void setBackgroundColor(String arg);
	public int getIndex();
	public void setIndex(int arg);
	public void unsetIndex();
	public boolean isSetIndex();
	public CalendarCollector getCollector();
}
