/*
 * Settings for one product at one location: a replenishment lead time, minimum, maximum and plain
 * days of inventory, minimum and maximum inventory quantities and a variable inventory cost.
 */
package com.ibm.optx.pps.dmn;

import com.ibm.optx.shared.utils.Duration;

public interface ProductLocationProperties
        extends PropertiesContext
{

    /**
     * Unlike the other fields, the lead time is a Duration reference and has no unset or isSet
     * pair.
     */
    Duration getReplenishmentLeadTime();

    void setReplenishmentLeadTime(Duration value);

    /**
     * The days-of-inventory fields are ints, so they hold whole days only and a fractional count
     * can't be stored.
     */
    int getMinDaysOfInventory();

    void setMinDaysOfInventory(int value);

    void unsetMinDaysOfInventory();

    /**
     * Each primitive field has unset and isSet; read isSet first, because a primitive getter
     * cannot return null to signal absence.
     */
    boolean isSetMinDaysOfInventory();

    int getMaxDaysOfInventory();

    void setMaxDaysOfInventory(int value);

    void unsetMaxDaysOfInventory();

    boolean isSetMaxDaysOfInventory();

    double getMinInventory();

    void setMinInventory(double value);

    void unsetMinInventory();

    boolean isSetMinInventory();

    double getVariableInventoryCost();

    void setVariableInventoryCost(double value);

    void unsetVariableInventoryCost();

    boolean isSetVariableInventoryCost();

    int getDaysOfInventory();

    void setDaysOfInventory(int value);

    void unsetDaysOfInventory();

    boolean isSetDaysOfInventory();

    double getMaxInventory();

    void setMaxInventory(double value);

    void unsetMaxInventory();

    boolean isSetMaxInventory();

    Product getProduct();

    void setProduct(Product value);

    Location getLocation();

    void setLocation(Location value);

    @Override
    PpsCollector getCollector();

}
