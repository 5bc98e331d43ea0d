/*
 * Time period with start and end Days and a size type that also lists records attached to it:
 * forecasts, on-hand and planned availabilities, inbound, inner and outbound plan flows, plan
 * inventories and plan productions.
 */
package com.ibm.optx.pps.dmn;

import java.util.List;

public interface TimePeriod
        extends TimePeriodFromTperiod
{

    /**
     * The id, size type, start and end accessors are redeclared from TimePeriodFromTperiod with
     * the same signatures.
     */
    @Override
    String getId();

    @Override
    void setId(String value);

    List<Forecast> getForecasts();

    List<OnHandProductAvailability> getOnHandAvailabilities();

    List<PlanFlowIn> getPlanFlowsIn();

    List<PlanFlowInner> getPlanFlowsInner();

    List<PlanFlowOut> getPlanFlowsOut();

    List<PlanInventory> getPlanInventories();

    List<PlanProduction> getPlanProductions();

    List<PlannedProductAvailability> getPlannedAvailabilities();

    @Override
    TimePeriodSizeType getSizeType();

    @Override
    void setSizeType(TimePeriodSizeType value);

    @Override
    Day getEnd();

    @Override
    void setEnd(Day value);

    @Override
    Day getStart();

    @Override
    void setStart(Day value);

    @Override
    PpsCollector getCollector();

}
