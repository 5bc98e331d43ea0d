/*
 * Base for changeover setups on a production line, with a Duration and a cost whose presence is
 * tracked by unset and isSet.
 */
package com.ibm.optx.pps.dmn;

import com.ibm.optx.shared.utils.Duration;

public interface Setup
        extends Production
{

    Duration getDuration();

    void setDuration(Duration value);

    boolean isSetCost();

    void unsetCost();

    double getCost();

    void setCost(double value);

    ProductionLine getLine();

    void setLine(ProductionLine value);

    @Override
    PpsCollector getCollector();

}
