package com.ibm.optx.cps.kpi.measure;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.FCResourceRequest;
import com.ibm.optx.cps.dmn.PoolResource;
import com.ibm.optx.cps.kpi.model.ProjectPlanCostKpiModel;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.shared.utils.Duration;

public class FiniteCapacityResourceAllocationCostMeasure extends AbstractFCResourceRequestCostMeasure {
  /**
   * Defaults to 1 second when no time unit is configured, which makes the rounding below a
   * whole-second ceiling.
   */
  double secondsPerTimeUnit = 1;
  
  public FiniteCapacityResourceAllocationCostMeasure( ProjectPlanCostKpiModel projectPlanCostKpiModel,
      CpsCollector collector,
      boolean useBackwardSchedule, 
      boolean considerPoolResource){
    // The name is prefixed with "FC " when pool resources are considered, keeping it apart from
    // the pool allocation KPI.
    super(collector.getCpsFCResourceRequestCollection(), 
        projectPlanCostKpiModel.getKpiName( collector,
                                            (considerPoolResource?"FC ":"") + "Allocation Cost",
                                            useBackwardSchedule), useBackwardSchedule, considerPoolResource); 
        
    if (collector.getCpsProjectPlanningParameters().getTimeUnit()!=null){
      this.secondsPerTimeUnit = collector.getCpsProjectPlanningParameters().getTimeUnit().convertTo(Duration.Unit.SECOND);
    }
  }
  
  /**
   * Return the key for a resource, ie, a pool and resource instance
   * 
   * @param pool The parent pool of this resource.
   * @param index The index of the resource in the pool.
   * @return an indexed to uniquely identify this resource.
   */
  String getKey(PoolResource pool, int index) {
    return pool.getId() + "-" + index;
  }

  /**
   * Unscheduled tasks contribute 0. Duration is rounded up to whole time units before converting
   * to hours.
   */
  @Override
  protected double getQuantity( FCResourceRequest request){
    double  alloCost    = 0.0;
    if (null != ModelDataAccess.getScheduledTask(request.getTask()) ){
      double unitCost = request.getFiniteCapacityResource().getAllocationCostPerHourPerCapacityUnit();
      // Example: with a 900 s unit and a 1000 s task, ceil(1.11)=2 units gives 1800 s, or 0.5 h
      // times cost times quantity.
      alloCost    +=  unitCost 
                       * request.getQuantity() 
                       * (int) Math.ceil(request.getTask().getFixedDuration().convertTo(Duration.Unit.SECOND)/secondsPerTimeUnit) * secondsPerTimeUnit 
                         / 3600.0;  // convert seconds to hours and round to upper time unit
    }
    return alloCost;
  }
}
