/*
 * Counts a task as 1 when its scheduled time shows a backward end strictly before its forward end
 * date, which is what the report labels negative total float. All other tasks count as 0.
 * Dimension values come from CostKpiUtils with false as the last argument.
 */
package com.ibm.optx.cps.kpi.measure;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.kpi.model.ProjectPlanCostKpiModel;
import com.ibm.optx.kpi.dimension.Dimension;

public class TaskWithNegativeTotalFloatCompletedMeasure extends AbstractTaskCostMeasure {

	public TaskWithNegativeTotalFloatCompletedMeasure(ProjectPlanCostKpiModel projectPlanCostKpiModel, CpsCollector collector, 
			boolean useBackwardPlan, boolean considerPoolResource) {
		super(collector.getCpsTaskCollection(), projectPlanCostKpiModel.getKpiName(collector, "Negative Total Float", useBackwardPlan), useBackwardPlan, considerPoolResource);
	}

	@Override
	protected double getQuantity(Task task) {
		// All three values must be present, and equal dates give 0. For example, a backward end at
		// 10:00 and an end date at 12:00 on the same day count the task once.
		if (task.getScheduledTime() != null && task.getScheduledTime().getBackwardEnd() != null
				&& task.getScheduledTime().getEndDate() != null
				&& task.getScheduledTime().getBackwardEnd().before(task.getScheduledTime().getEndDate())) { 
			 // Task has negative total float
			return 1;
		}
		return 0;
	}

	/**
	 * A dimension value for a task is the value of a dimension for this task
	 */
	@Override
	protected Object getDimensionValue(Task task, Dimension dim) {
		return CostKpiUtils.getDimensionValue(task, dim, useBackwardSchedule, considerPoolResource, false);
	}

}
