/*
 * Quantity of a product available at a location in one time period; the quantity pairs unset and
 * isSet so an absent value differs from zero.
 */
package com.ibm.optx.pps.dmn;

public interface PlannedProductAvailability
        extends OnHandAndPlannedMaterials
{

    double getQuantity();

    void setQuantity(double value);

    void unsetQuantity();

    boolean isSetQuantity();

    TimePeriod getPeriod();

    void setPeriod(TimePeriod value);

    Location getLocation();

    void setLocation(Location value);

    Product getProduct();

    void setProduct(Product value);

    @Override
    PpsCollector getCollector();

}
