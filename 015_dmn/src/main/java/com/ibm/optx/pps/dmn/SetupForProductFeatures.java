/*
 * Setup between two product features on a production line. It redeclares the inherited duration,
 * cost and line accessors with the same signatures and adds the from and to features.
 */
package com.ibm.optx.pps.dmn;

import com.ibm.optx.shared.utils.Duration;

public interface SetupForProductFeatures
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

    ProductFeature getFrom();

    void setFrom(ProductFeature value);

    ProductFeature getTo();

    void setTo(ProductFeature value);

    @Override
    ProductionLine getLine();

    @Override
    void setLine(ProductionLine value);

    @Override
    PpsCollector getCollector();

}
