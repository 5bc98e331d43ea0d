package com.ibm.optx.cps.kpi.measure;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.IndividualResourceAssignment;
import com.ibm.optx.cps.dmn.PoolResource;
import com.ibm.optx.cps.kpi.model.ProjectPlanCostKpiModel;
import com.ibm.optx.cps.model.utils.ModelDataAccess;

import java.util.HashMap;

public class PoolActivationCostMeasure extends AbstractPoolResourceCostMeasure {
    /**
     * Maps a pool-index key to an activation cost. Each individual is counted once, however many
     * assignments it has.
     */
    HashMap<String, Double> costByIndividualResource     =   new HashMap<String, Double>();

    public PoolActivationCostMeasure(ProjectPlanCostKpiModel projectPlanCostKpiModel, 
                                     CpsCollector collector, 
                                     boolean useBackwardPlan){
   
        super( collector.getCpsPoolResourceCollection(), 
               projectPlanCostKpiModel.getKpiName(collector, 
                                                  "Activation Cost", 
                                                  useBackwardPlan),
               useBackwardPlan); 
        
        // Only individuals with at least one assignment get an entry, so unused workers add no
        // activation cost.
        for (IndividualResourceAssignment iwa : collector.getCpsIndividualResourceAssignmentCollection()) {
            PoolResource pool = iwa.getPool();
            String key = getKey(pool, iwa.getIndividualIndex());
            // The first assignment for an individual sets its cost; later duplicates are skipped.
            if (!costByIndividualResource.containsKey(key)) {
                double activationCost = ModelDataAccess.getActivationCost(iwa.getPool(), iwa.getIndividualIndex()); 
                costByIndividualResource.put(key, new Double(activationCost));
            }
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
      // Keys must be built the same way in the constructor and in getQuantity, or lookups miss.
      return pool.getId() + "-" + index;
  }
  
    /*
     * Returns the activation cost for this pool (sum of all workers activation costs in that pool)
     */
    @Override
    protected double getQuantity(PoolResource res) {
        double poolActivationCost = 0;
        // Individual indexes run from 1 to capacity inclusive, matching the indexes used by
        // assignments.
        for (int indivIndex = 1; indivIndex <= res.getCapacity(); indivIndex++) {
            // need to get worker's activation cost
            Double cost = costByIndividualResource.get(getKey(res,indivIndex));
            // A missing entry means that worker was never assigned, so it adds nothing.
            if (cost != null) {
                poolActivationCost += cost.doubleValue();
            }
        }

        return poolActivationCost;
    }
}
