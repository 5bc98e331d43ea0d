package com.ibm.optx.cps.kpi.measure;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.Module;
import com.ibm.optx.cps.dmn.Project;
import com.ibm.optx.cps.dmn.ScheduledTask;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.dmn.TaskTimeWindow;
import com.ibm.optx.cps.kpi.model.ProjectPlanCostKpiModel;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.model.utils.SolutionSelectionUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Cost measure per task for tardiness. A task's quantity adds task, project and module tardiness,
 * each as hours late times the hourly tardiness cost set on the task type, project or module.
 */
public class TardinessCostMeasure extends AbstractTaskCostMeasure {

	/** Hashmap that stores the end date of a module.
	 *  Only modules with scheduled tasks are considered.
	 *  The end date of a module is the max of the end dates of its tasks and of its submodules.
	 *  Backward planning is taken into account here.
	 *  Key: module id, value: end date.
	 */
	Map<String, Date> moduleEndDate;
	
	/** Hashmap that stores the end date of a project.
	 *  Only projects with scheduled tasks are considered.
	 *  The end date of a project is the max of the end dates of the tasks of its modules.
	 *  Backward planning is taken into account here.
	 *  Key: project id, value: end date.
	 */
	Map<String, Date> projectEndDate;

	/** The task that ends each project and module (the first one found on ties). Key: project or module id. */
	Map<String, Task> lastTask = new HashMap<String, Task>();

	/**
	 * Project and module end dates are computed once here, so a measure reflects the schedule as
	 * it was at construction.
	 */
	public TardinessCostMeasure(ProjectPlanCostKpiModel projectPlanCostKpiModel, CpsCollector collector, boolean useBackwardPlan,
			boolean considerPoolResource) {
		super(collector.getCpsTaskCollection(), projectPlanCostKpiModel.getKpiName(collector, "Tardiness Cost", useBackwardPlan), useBackwardPlan,
				considerPoolResource);
		moduleEndDate = new HashMap<String, Date>();
		projectEndDate = new HashMap<String, Date>();
		// Extract planned end dates
		extractPlanDates(collector);
	}

	@Override
	protected double getQuantity(Task task) {
		// KPI - tardiness cost
		double tardinessCost = 0.00;
		
		if (SolutionSelectionUtils.supportConcept(model, TaskTimeWindow.class)) {
			for (TaskTimeWindow taskTW : model.getCpsTaskTimeWindowCollection()) {
				// Only the task's own time windows are compared against its end.
				if (taskTW.getTask() == task
						&& task.getTaskType() != null 
						&& task.getTaskType().isSetTardinessCost()
						&& task.getTaskType().getTardinessCost() > 0.00
						&& isDefined(taskTW.getLatestEndDate())
						&& ModelDataAccess.getEnd(task, useBackwardSchedule) != null
						&& taskTW.getLatestEndDate().before(ModelDataAccess.getEnd(task, useBackwardSchedule))) {
					// Example: 90 minutes late is 5,400,000 ms, which is 1.5 hours. At a cost of
					// 10 per hour that adds 15.
					long tardinessMs = ModelDataAccess.getEnd(task, useBackwardSchedule).getTime() - taskTW.getLatestEndDate().getTime();
					// Tardiness is converted from milliseconds to hours
					tardinessCost += tardinessMs / 3.6E06 * task.getTaskType().getTardinessCost();
				}
			}
		}
		
		// Compute the tardiness cost for each project for task
		for (Project project : model.getCpsProjectCollection()) {
			// A project's lateness is added once, on the task that ends it. A project with no
			// scheduled task has no end date and adds nothing.
			if (lastTask.get(project.getId()) == task
					&& project.isSetTardinessCost() 
					&& project.getTardinessCost() > 0.00
					&& projectEndDate.containsKey(project.getId())
					&& isDefined(ModelDataAccess.getLatestEndDate(project))
					&& project.getLatestEndDate().before(projectEndDate.get(project.getId()))
					) {
				long tardinessMs = projectEndDate.get(project.getId()).getTime() - project.getLatestEndDate().getTime();
				tardinessCost += tardinessMs / 3.6E06 * project.getTardinessCost();
			}
		}
		
		// Compute the tardiness cost for each module
		for (Module module : model.getCpsModuleCollection()) {
			// Module end dates include the end dates of tasks in submodules, so a late child
			// module also makes its ancestors late. The lateness is added once, on the task that
			// ends the module.
			if (lastTask.get(module.getId()) == task
					&& module.isSetTardinessCost() 
					&& module.getTardinessCost() > 0.00
					&& moduleEndDate.containsKey(module.getId())
					&& isDefined(module.getLatestEndDate())
					&& module.getLatestEndDate().before(moduleEndDate.get(module.getId()))
					) {
				long tardinessMs = moduleEndDate.get(module.getId()).getTime() - module.getLatestEndDate().getTime();
				tardinessCost += tardinessMs / 3.6E06 * module.getTardinessCost();
			}
		}
		
		return tardinessCost;
	}

	/**
	 * Extracts the planned end dates of all projects and modules.
	 */
	private void extractPlanDates(CpsCollector model) {
		// Update the planned end date of each project and module from the dates of its scheduled tasks
		for (ScheduledTask schedTask : model.getCpsScheduledTaskCollection()) {
			// Only scheduled tasks count. A task that lacks a start or end in the chosen schedule
			// is skipped.
			Task task = schedTask.getTask();
			Module module = task.getModule();
			Date endDate = ModelDataAccess.getEnd(task, useBackwardSchedule);
			if (endDate == null) {
				continue;
			}
			Date startDate = ModelDataAccess.getStart(task, useBackwardSchedule);
			if (startDate == null) {
				continue;
			}
			// Update project end date
			Project project = module.getProject();
			// Every module of a scheduled task must belong to a project. Otherwise extraction
			// fails for the whole measure.
			if (project == null) {
				throw new RuntimeException("Undefined project for module " + module.getId());
			}
			// Keeps the latest end date seen so far for each project.
			if (!projectEndDate.containsKey(project.getId())
					|| projectEndDate.get(project.getId()).before(endDate)) {
				projectEndDate.put(project.getId(), endDate);
				lastTask.put(project.getId(), task);
			}
			// Update module's end dates
			while (module != null && module.getId() != null) {
				if (!moduleEndDate.containsKey(module.getId())
						|| moduleEndDate.get(module.getId()).before(endDate)) {
					moduleEndDate.put(module.getId(), endDate);
					lastTask.put(module.getId(), task);
				}
				module = module.getParentModule();
			}
		}
	}
}
