/*
 * Planning record that ties a quantity to a recipe, production line, time period and product, and
 * redeclares the status and PpsCollector accessors it gets from Planning.
 */
package com.ibm.optx.pps.dmn;

public interface PlanProduction
        extends Planning
{

    double getQuantity();

    void setQuantity(double value);

    void unsetQuantity();

    /**
     * The quantity is a primitive double, so isSetQuantity is the only way to tell it apart from a
     * zero value.
     */
    boolean isSetQuantity();

    @Override
    String getStatus();

    @Override
    void setStatus(String value);

    Recipe getRecipe();

    void setRecipe(Recipe value);

    ProductionLine getLine();

    void setLine(ProductionLine value);

    TimePeriod getPeriod();

    void setPeriod(TimePeriod value);

    Product getProduct();

    void setProduct(Product value);

    @Override
    PpsCollector getCollector();

}
