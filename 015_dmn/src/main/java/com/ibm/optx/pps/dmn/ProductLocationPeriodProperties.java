/*
 * Inventory bounds for one product at one location in one time period.
 */
package com.ibm.optx.pps.dmn;

public interface ProductLocationPeriodProperties
        extends PropertiesContext
{

    double getMaxInventory();

    void setMaxInventory(double value);

    void unsetMaxInventory();

    /**
     * Minimum and maximum inventory are doubles, each with unset and isSet, so an absent bound is
     * kept distinct from a bound of zero.
     */
    boolean isSetMaxInventory();

    double getMinInventory();

    void setMinInventory(double value);

    void unsetMinInventory();

    boolean isSetMinInventory();

    Product getProduct();

    void setProduct(Product value);

    Location getLocation();

    void setLocation(Location value);

    TimePeriod getPeriod();

    void setPeriod(TimePeriod value);

    @Override
    PpsCollector getCollector();

}
