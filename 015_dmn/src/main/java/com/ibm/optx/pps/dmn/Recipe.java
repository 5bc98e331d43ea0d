/*
 * Recipe that makes a product on a line. It holds minimum, maximum and increment quantities, a
 * units-per-second rate, a variable cost and discrete and active flags, each with unset and isSet.
 * It links to a bill of materials and a resource constraint set, and lists its steps, the plan
 * productions and production orders that use it, and setups named for the to and from sides.
 */
package com.ibm.optx.pps.dmn;

import java.util.List;

public interface Recipe
        extends Production
{

    double getIncrementQuantity();

    void setIncrementQuantity(double value);

    void unsetIncrementQuantity();

    /**
     * The quantity limits are primitive doubles, so isSet calls are the only way to tell a missing
     * limit from zero.
     */
    boolean isSetIncrementQuantity();

    double getMaxQuantity();

    void setMaxQuantity(double value);

    void unsetMaxQuantity();

    boolean isSetMaxQuantity();

    double getUnitsPerSecond();

    void setUnitsPerSecond(double value);

    void unsetUnitsPerSecond();

    boolean isSetUnitsPerSecond();

    double getVariableCost();

    void setVariableCost(double value);

    void unsetVariableCost();

    boolean isSetVariableCost();

    boolean isDiscrete();

    void setDiscrete(boolean value);

    void unsetDiscrete();

    /**
     * The boolean flags also have isSet, so false from isDiscrete or isActive doesn't show that
     * the flag was given.
     */
    boolean isSetDiscrete();

    boolean isActive();

    void setActive(boolean value);

    void unsetActive();

    boolean isSetActive();

    String getId();

    void setId(String value);

    double getMinQuantity();

    void setMinQuantity(double value);

    void unsetMinQuantity();

    boolean isSetMinQuantity();

    List<PlanProduction> getPlanProductions();

    List<ProductionOrder> getProductionOrders();

    List<RecipeStep> getSteps();

    ProductionLine getLine();

    void setLine(ProductionLine value);

    BillOfMaterials getBillOfMaterials();

    void setBillOfMaterials(BillOfMaterials value);

    Product getProduct();

    void setProduct(Product value);

    ProductionResourceConstraintSet getResourceConstraintSet();

    void setResourceConstraintSet(ProductionResourceConstraintSet value);

    List<SetupForRecipes> getSetupsTo();

    List<SetupForRecipes> getSetupsFrom();

    @Override
    PpsCollector getCollector();

}
