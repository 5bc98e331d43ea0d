/*
 * Link from one production order to another that carries a product, a comment and a quantity with
 * a presence check.
 */
package com.ibm.optx.pps.dmn;

public interface ProductionOrderDependency
        extends Scheduling
{

    double getQuantity();

    void setQuantity(double value);

    void unsetQuantity();

    /**
     * Read isSetQuantity before relying on the quantity, because a zero from getQuantity may mean
     * the value was never given.
     */
    boolean isSetQuantity();

    String getComment();

    void setComment(String value);

    Product getProduct();

    void setProduct(Product value);

    ProductionOrder getTo();

    void setTo(ProductionOrder value);

    ProductionOrder getFrom();

    void setFrom(ProductionOrder value);

    @Override
    PpsCollector getCollector();

}
