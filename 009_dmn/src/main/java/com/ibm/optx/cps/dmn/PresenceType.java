/*
 * Declares a presence type for calendars with an id, an index and a background colour, joining
 * CalendarContext with the calendar module's PresenceType.
 */
package com.ibm.optx.cps.dmn;

/**
 * The second supertype must be fully qualified because, inside this file, the simple name
 * PresenceType means this interface itself.
 */
public interface PresenceType extends CalendarContext, com.ibm.optx.calendar.dmn.PresenceType {

	public abstract String getBackgroundColor();

	public abstract void setBackgroundColor(String value);

	public abstract String getId();

	public abstract void setId(String value);

	public abstract int getIndex();

	public abstract void setIndex(int value);

	public abstract void unsetIndex();

	public abstract boolean isSetIndex();

	public abstract CpsCollector getCollector();

}
