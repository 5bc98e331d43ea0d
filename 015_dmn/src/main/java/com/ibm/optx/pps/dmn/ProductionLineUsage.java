/*
 * Usage of a production line in one time period, held twice: once as plan usage and once as
 * schedule usage, each a double with its own unset and isSet.
 */
package com.ibm.optx.pps.dmn;

public interface ProductionLineUsage
        extends Production
{

    double getPlanUsage();

    void setPlanUsage(double value);

    void unsetPlanUsage();

    boolean isSetPlanUsage();

    double getScheduleUsage();

    void setScheduleUsage(double value);

    void unsetScheduleUsage();

    boolean isSetScheduleUsage();

    ProductionLine getLine();

    void setLine(ProductionLine value);

    TimePeriod getPeriod();

    void setPeriod(TimePeriod value);

    @Override
    PpsCollector getCollector();

}
