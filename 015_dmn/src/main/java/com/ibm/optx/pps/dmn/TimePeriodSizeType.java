/*
 * Size type of a time period, joining TimePeriods with the tperiod module's TimePeriodSizeType.
 */
package com.ibm.optx.pps.dmn;

public interface TimePeriodSizeType
        extends
        TimePeriods,
        com.ibm.optx.tperiod.dmn.TimePeriodSizeType
{

    String getId();

    void setId(String value);

    @Override
    PpsCollector getCollector();

}
