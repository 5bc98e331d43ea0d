/*
 * Calendar presence type joining the local CalendarContext with the calendar module's
 * PresenceType, adding a color, an id and an optional integer index.
 */
package com.ibm.optx.pps.dmn;

public interface PresenceType
        extends
        CalendarContext,
        com.ibm.optx.calendar.dmn.PresenceType
{

    String getBackgroundColor();

    void setBackgroundColor(String value);

    String getId();

    void setId(String value);

    int getIndex();

    void setIndex(int value);

    void unsetIndex();

    boolean isSetIndex();

    @Override
    PpsCollector getCollector();

}
