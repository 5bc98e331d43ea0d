/*
 * Setup between two product types on a production line. It redeclares the inherited duration, cost
 * and line accessors with the same signatures and adds the from and to types.
 */
package com.ibm.optx.pps.dmn;

import com.ibm.optx.shared.utils.Duration;

public interface SetupForProductTypes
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

    ProductType getFrom();

    void setFrom(ProductType value);

    @Override
    ProductionLine getLine();

    @Override
    void setLine(ProductionLine value);

    ProductType getTo();

    void setTo(ProductType value);

    @Override
    PpsCollector getCollector();

}
