/*
 * Quarter of a year, joining TimePeriods with the tperiod module's Quarter.
 */
package com.ibm.optx.pps.dmn;

public interface Quarter
        extends
        TimePeriods,
        com.ibm.optx.tperiod.dmn.Quarter
{

    String getId();

    void setId(String value);

    Year getYear();

    void setYear(Year value);

    @Override
    PpsCollector getCollector();

    /**
     * This overload takes the tperiod Year; which setYear runs depends on the argument's static
     * type.
     */
    void setYear(com.ibm.optx.tperiod.dmn.Year value);

}
