/*
 * Production line with id, name and type strings and an optional over-capacity penalty per second.
 * It links to a location, a resource calendar and a cleaning rule, and lists its production plans,
 * orders and recipes.
 */
package com.ibm.optx.pps.dmn;

import java.util.List;

public interface ProductionLine
        extends Production
{

    double getOverCapacityPenaltyPerSecond();

    void setOverCapacityPenaltyPerSecond(double value);

    void unsetOverCapacityPenaltyPerSecond();

    /**
     * The penalty is a primitive double, so check isSet before treating a zero as given.
     */
    boolean isSetOverCapacityPenaltyPerSecond();

    String getName();

    void setName(String value);

    String getType();

    void setType(String value);

    String getId();

    void setId(String value);

    List<PlanProduction> getProductionPlans();

    ResourceCalendar getCalendar();

    void setCalendar(ResourceCalendar value);

    ProductionLineCleaning getCleaning();

    void setCleaning(ProductionLineCleaning value);

    Location getLocation();

    void setLocation(Location value);

    List<ProductionOrder> getProductionOrders();

    List<Recipe> getRecipes();

    @Override
    PpsCollector getCollector();

}
