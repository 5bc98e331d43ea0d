/*
 * Required quantity of a product on a production line in one time period, with the quantity's
 * presence tracked through unset and isSet.
 */
package com.ibm.optx.pps.dmn;

public interface ProductionLineRequirements
        extends Production
{

    double getQuantity();

    void setQuantity(double value);

    void unsetQuantity();

    boolean isSetQuantity();

    TimePeriod getPeriod();

    void setPeriod(TimePeriod value);

    ProductionLine getLine();

    void setLine(ProductionLine value);

    Product getProduct();

    void setProduct(Product value);

    @Override
    PpsCollector getCollector();

}
