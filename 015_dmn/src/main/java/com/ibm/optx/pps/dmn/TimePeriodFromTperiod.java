/*
 * Bridge joining TimePeriods with the tperiod module's TimePeriod. It declares accessors for the
 * local Day and TimePeriodSizeType and extra setters that take the tperiod module's types.
 */
package com.ibm.optx.pps.dmn;

public interface TimePeriodFromTperiod
        extends
        TimePeriods,
        com.ibm.optx.tperiod.dmn.TimePeriod
{

    String getId();

    void setId(String value);

    TimePeriodSizeType getSizeType();

    void setSizeType(TimePeriodSizeType value);

    Day getEnd();

    void setEnd(Day value);

    Day getStart();

    void setStart(Day value);

    /**
     * The setters taking tperiod types are overloads; which one runs depends on the argument's
     * static type.
     */
    void setEnd(com.ibm.optx.tperiod.dmn.Day value);

    void setStart(com.ibm.optx.tperiod.dmn.Day value);

    void setSizeType(com.ibm.optx.tperiod.dmn.TimePeriodSizeType value);

    @Override
    PpsCollector getCollector();

}
