/*
 * Availability window of a resource calendar between start and end Dates, with a description and
 * an optional available capacity. It merges AbstractDateAvailability with the calendar module's
 * type of the same name and redeclares the shared date, description and calendar accessors.
 */
package com.ibm.optx.pps.dmn;

import java.util.Date;

public interface ResourceAvailabilityOnHorizon
        extends
        AbstractDateAvailability,
        com.ibm.optx.calendar.dmn.ResourceAvailabilityOnHorizon
{

    @Override
    Date getEndDate();

    @Override
    void setEndDate(Date value);

    double getAvailableCapacity();

    void setAvailableCapacity(double value);

    void unsetAvailableCapacity();

    boolean isSetAvailableCapacity();

    @Override
    String getDescription();

    @Override
    void setDescription(String value);

    @Override
    Date getStartDate();

    @Override
    void setStartDate(Date value);

    @Override
    ResourceCalendar getCalendar();

    @Override
    void setCalendar(ResourceCalendar value);

    @Override
    PpsCollector getCollector();

    /**
     * This setCalendar overload accepts the calendar module's ResourceCalendar; which one runs
     * depends on the argument's static type.
     */
    @Override
    void setCalendar(com.ibm.optx.calendar.dmn.ResourceCalendar value);

}
