/*
 * Gives each individual resource assignment a cost made of two parts. The first is the worker's
 * hourly skill cost over the task's fixed duration. The second is an equal share of the task's
 * finite capacity resource allocation costs. Durations are rounded up to whole planning time units
 * before conversion to hours, and the unit length in seconds is cached by init at construction.
 */
package com.ibm.optx.cps.kpi.measure;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.FCResourceRequest;
import com.ibm.optx.cps.dmn.IndividualResourceAssignment;
import com.ibm.optx.cps.dmn.ResourceSkill;
import com.ibm.optx.cps.kpi.model.ProjectPlanCostKpiModel;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.shared.utils.Duration;

public class PoolAllocationCostMeasure extends AbstractPoolAssignmentCostMeasure {
  /**
   * With the default of 1 second, durations are only rounded up to whole seconds.
   */
  private double secondsPerTimeUnit = 1;
  
    public PoolAllocationCostMeasure(ProjectPlanCostKpiModel projectPlanCostKpiModel,
                                     CpsCollector collector,
                                     boolean useBackwardPlan){
        super(collector.getCpsIndividualResourceAssignmentCollection(), 
              projectPlanCostKpiModel.getKpiName(collector, 
                                                 "Allocation Cost",
                                                 useBackwardPlan),  
              useBackwardPlan); 
        init(collector);
    }

    /**
     * A null collector leaves the current unit unchanged. A null time unit keeps the 1-second
     * default.
     */
    void init(CpsCollector collector){
      if (collector != null) {
        secondsPerTimeUnit = 1;
        if (collector.getCpsProjectPlanningParameters().getTimeUnit()!=null){
          this.secondsPerTimeUnit = collector.getCpsProjectPlanningParameters().getTimeUnit().convertTo(Duration.Unit.SECOND);
        }
      }
    }
    
    /*
     * Skill allocation cost of this assignment plus its share of the task's finite capacity resource costs
     */
    @Override
    protected double getQuantity(IndividualResourceAssignment alloc){
        double  allocationCost  =   0;
        
        // Only entries whose pool, skill and index all match the assignment are counted, and the
        // objects are compared by identity. Each match adds its cost.
        for (ResourceSkill resSkill : alloc.getPool().getSkills()) {
            if (resSkill.getPool() == alloc.getPool() 
             && resSkill.getSkill() == alloc.getSkill()
             && resSkill.getIndividualIndex() == alloc.getIndividualIndex()) {
                // Example: a 5400 s duration with a 3600 s unit gives ceil(1.5) = 2, so 2 × 3600 /
                // 3600 = 2 hours. At 50 per hour that adds 100.
                allocationCost    +=  
                      resSkill.getCostPerHour() 
                      * (int) Math.ceil(alloc.getTask().getFixedDuration().convertTo(Duration.Unit.SECOND)/secondsPerTimeUnit) * secondsPerTimeUnit 
                        / 3600.0;  // convert seconds to hours and round to upper time unit
            }
        }
    
        double  fcResourceAllocCost   =   0;
        
        for(FCResourceRequest fcResReq : alloc.getTask().getFiniteCapacityResourceRequests()) {
          // Requests whose task has no scheduled task contribute nothing.
          if (null != ModelDataAccess.getScheduledTask(fcResReq.getTask()) ){
            double unitCost = fcResReq.getFiniteCapacityResource().getAllocationCostPerHourPerCapacityUnit();
            fcResourceAllocCost += unitCost 
                      * fcResReq.getQuantity() 
                      * (int) Math.ceil(fcResReq.getTask().getFixedDuration().convertTo(Duration.Unit.SECOND)/secondsPerTimeUnit) * secondsPerTimeUnit 
                        / 3600.0;  // convert seconds to hours and round to upper time unit
          }
        }
        
        // The finite capacity cost is split evenly over the task's assigned pool entries, e.g. 120
        // over 3 assignments adds 40 to each.
        allocationCost    +=  fcResourceAllocCost/alloc.getTask().getAssignedPool().size();

        return allocationCost;
    }
}
