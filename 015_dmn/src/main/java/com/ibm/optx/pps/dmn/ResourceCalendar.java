/*
 * Resource calendar combining CalendarContext with the calendar module's ResourceCalendar: id,
 * long name, calendar type and color strings, plus an imported calendar.
 */
package com.ibm.optx.pps.dmn;

public interface ResourceCalendar
        extends
        CalendarContext,
        com.ibm.optx.calendar.dmn.ResourceCalendar
{

    String getBackgroundColor();

    void setBackgroundColor(String value);

    String getCalendarType();

    void setCalendarType(String value);

    String getId();

    void setId(String value);

    String getLongName();

    void setLongName(String value);

    ResourceCalendar getImportedCalendar();

    void setImportedCalendar(ResourceCalendar value);

    /**
     * This overload takes the calendar module's type, alongside the one taking the local
     * ResourceCalendar; the call chosen follows the argument's static type.
     */
    void setImportedCalendar(com.ibm.optx.calendar.dmn.ResourceCalendar value);

    @Override
    PpsCollector getCollector();

}
