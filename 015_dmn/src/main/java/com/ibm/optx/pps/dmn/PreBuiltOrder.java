/*
 * Order of a fixed quantity of a product at a location in a time period, extending Orders; the
 * quantity has its own presence check.
 */
package com.ibm.optx.pps.dmn;

public interface PreBuiltOrder
        extends Orders
{

    double getQuantity();

    void setQuantity(double value);

    void unsetQuantity();

    boolean isSetQuantity();

    Product getProduct();

    void setProduct(Product value);

    Location getLocation();

    void setLocation(Location value);

    TimePeriod getPeriod();

    void setPeriod(TimePeriod value);

    @Override
    PpsCollector getCollector();

}
