/*
 * Charges each task that has no scheduled time the unperformed penalty read through
 * ModelDataAccess. Scheduled tasks are charged nothing, so the summed measure is the total penalty
 * for tasks left out of the plan.
 */
package com.ibm.optx.cps.kpi.measure;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.kpi.model.ProjectPlanCostKpiModel;
import com.ibm.optx.cps.model.utils.ModelDataAccess;

public class UnperformedCostMeasure extends AbstractTaskCostMeasure {

	public UnperformedCostMeasure(ProjectPlanCostKpiModel projectPlanCostKpiModel, CpsCollector collector, 
			boolean useBackwardPlan, boolean considerPoolResource) {
		super(collector.getCpsTaskCollection(), projectPlanCostKpiModel.getKpiName(collector, "Unperformed Cost", useBackwardPlan), useBackwardPlan, considerPoolResource);
	}

	@Override
	protected double getQuantity(Task task) {
		// A null scheduled time is the only case that draws a penalty.
		if (task.getScheduledTime() == null) { 
			return ModelDataAccess.getUnperformedPenaltyCost(task);
		}
		return 0;
	}

}
