/*
 * Counts unperformed tasks. Each task row contributes 1 when it has no scheduled time and 0
 * otherwise, so summing over any dimension gives the number of unperformed tasks in each group.
 */
package com.ibm.optx.cps.kpi.measure;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.kpi.model.ProjectPlanCostKpiModel;

public class NumberOfUnperformedMeasure extends AbstractTaskCostMeasure {
    public NumberOfUnperformedMeasure(ProjectPlanCostKpiModel projectPlanCostKpiModel,
            CpsCollector collector,
            boolean useBackwardPlan, 
            boolean considerPoolResource) {
        super( collector.getCpsTaskCollection(),
               projectPlanCostKpiModel.getKpiName( collector,
                                                   "Number Of Unperformed", 
                                                   useBackwardPlan),  
               useBackwardPlan, 
               considerPoolResource);
    }


    // Counts 1 for each task that has no scheduled time
    @Override
    protected double getQuantity(Task task) {
        // Only a null scheduled time counts. Any set time counts as performed.
        if (task.getScheduledTime() == null){
            return 1;
        }
        return 0;
    }
}
