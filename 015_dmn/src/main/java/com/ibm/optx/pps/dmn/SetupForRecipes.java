/*
 * Setup between two recipes on a production line. It redeclares the inherited duration, cost and
 * line accessors with the same signatures and adds the from and to recipes.
 */
package com.ibm.optx.pps.dmn;

import com.ibm.optx.shared.utils.Duration;

public interface SetupForRecipes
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

    Recipe getTo();

    void setTo(Recipe value);

    @Override
    ProductionLine getLine();

    @Override
    void setLine(ProductionLine value);

    Recipe getFrom();

    void setFrom(Recipe value);

    @Override
    PpsCollector getCollector();

}
