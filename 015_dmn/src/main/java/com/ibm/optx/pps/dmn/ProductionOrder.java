/*
 * Scheduled production order with an id, type, status, comment, start and end Dates and a
 * quantity, made by a recipe on a line for a product. It can point to a parent customer order and
 * a parent production order. Its links to other orders are ProductionOrderDependency records kept
 * in two lists.
 */
package com.ibm.optx.pps.dmn;

import java.util.Date;
import java.util.List;

public interface ProductionOrder
        extends Scheduling
{

    Date getStart();

    void setStart(Date value);

    String getStatus();

    void setStatus(String value);

    String getType();

    void setType(String value);

    String getComment();

    void setComment(String value);

    Date getEnd();

    void setEnd(Date value);

    String getId();

    void setId(String value);

    double getQuantity();

    void setQuantity(double value);

    void unsetQuantity();

    boolean isSetQuantity();

    CustomerOrder getParentCustomerOrder();

    void setParentCustomerOrder(CustomerOrder value);

    ProductionLine getLine();

    void setLine(ProductionLine value);

    ProductionOrder getParentProductionOrder();

    void setParentProductionOrder(ProductionOrder value);

    Recipe getRecipe();

    void setRecipe(Recipe value);

    Product getProduct();

    void setProduct(Product value);

    /**
     * The two dependency lists are named for the to and from sides of ProductionOrderDependency
     * and have no setters.
     */
    List<ProductionOrderDependency> getDependenciesTo();

    List<ProductionOrderDependency> getDependenciesFrom();

    @Override
    PpsCollector getCollector();

}
