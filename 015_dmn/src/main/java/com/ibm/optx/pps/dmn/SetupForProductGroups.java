/*
 * Setup between two product groups on a production line. It redeclares the inherited duration,
 * cost and line accessors with the same signatures and adds the from and to groups.
 */
package com.ibm.optx.pps.dmn;

import com.ibm.optx.shared.utils.Duration;

public interface SetupForProductGroups
        extends Setup
{

    @Override
    Duration getDuration();

    @Override
    void setDuration(Duration value);

    @Override
    double getCost();

    @Override
    void setCost(double value);

    @Override
    void unsetCost();

    @Override
    boolean isSetCost();

    ProductGroup getTo();

    void setTo(ProductGroup value);

    @Override
    ProductionLine getLine();

    @Override
    void setLine(ProductionLine value);

    ProductGroup getFrom();

    void setFrom(ProductGroup value);

    @Override
    PpsCollector getCollector();

}
