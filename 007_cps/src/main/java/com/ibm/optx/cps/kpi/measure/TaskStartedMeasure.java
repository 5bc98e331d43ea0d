/*
 * Counts a task as 1 when it has a scheduled time and 0 otherwise, so the base task measure adds
 * these up into a count of scheduled tasks for each dimension value; unscheduled tasks add
 * nothing.
 */
package com.ibm.optx.cps.kpi.measure;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.kpi.model.ProjectPlanCostKpiModel;

public class TaskStartedMeasure extends AbstractTaskCostMeasure {

	public TaskStartedMeasure(ProjectPlanCostKpiModel projectPlanCostKpiModel, CpsCollector collector, 
			boolean useBackwardPlan, boolean considerPoolResource) {
		super(collector.getCpsTaskCollection(), projectPlanCostKpiModel.getKpiName(collector, "Task Started", useBackwardPlan), useBackwardPlan, considerPoolResource);
	}

	@Override
	protected double getQuantity(Task task) {
		if (task.getScheduledTime() != null) { // Task has been started
			return 1;
		}
		return 0;
	}
}
