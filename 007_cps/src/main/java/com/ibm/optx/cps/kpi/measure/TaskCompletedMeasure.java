package com.ibm.optx.cps.kpi.measure;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.kpi.model.ProjectPlanCostKpiModel;
import com.ibm.optx.kpi.dimension.Dimension;

/**
 * Counts tasks that have a scheduled time, one per scheduled task. The count is the same as for
 * TaskStartedMeasure; only the name and dimension lookup differ.
 */
public class TaskCompletedMeasure extends AbstractTaskCostMeasure {

	public TaskCompletedMeasure(ProjectPlanCostKpiModel projectPlanCostKpiModel, CpsCollector collector, 
			boolean useBackwardPlan, boolean considerPoolResource) {
		super(collector.getCpsTaskCollection(), projectPlanCostKpiModel.getKpiName(collector, "Task Completed", useBackwardPlan), useBackwardPlan, considerPoolResource);
	}

	@Override
	protected double getQuantity(Task task) {
		if (task.getScheduledTime() != null) { // Task has been scheduled
			return 1;
		}
		return 0;
	}

	/**
	 * A dimension value for a task is the value of a dimension for this task
	 */
	@Override
	protected Object getDimensionValue(Task task, Dimension dim) {
		// The final false argument differs from any default the base class may use for dimensions.
		return CostKpiUtils.getDimensionValue(task, dim, useBackwardSchedule, considerPoolResource, false);
	}

}
