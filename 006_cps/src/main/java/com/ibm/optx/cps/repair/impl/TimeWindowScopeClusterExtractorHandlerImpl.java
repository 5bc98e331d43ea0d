/*
 * Extends a repair cluster with every other scheduled task whose schedule overlaps a time window
 * around each moved task, together with that task's module. The window spans the earliest of the
 * old and new start and the latest of the old and new end. It is then widened by configurable
 * margins before the start and after the end. Nothing is added unless the requested scope includes
 * ElementsInTimeWindowScope.
 */
package com.ibm.optx.cps.repair.impl;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.ScheduledTask;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.repair.ScopeClusterExtractorHandler;
import com.ibm.optx.cps.solution.update.SolutionChangeSetImpl;
import com.ibm.optx.cps.solution.update.TaskUpdate;

import java.util.Date;

public class TimeWindowScopeClusterExtractorHandlerImpl extends AbstractScopeClusterExtractorHandlerImpl
		implements ScopeClusterExtractorHandler<CpsCollector, SolutionChangeSetImpl, Scope, ScopeClusterImpl> {

	private static final String ELEMENTS_IN_TIME_WINDOW = "ElementsInTimeWindow";

	public static final Scope ElementsInTimeWindowScope = new IndividualScope(ELEMENTS_IN_TIME_WINDOW);

	@Override
	public boolean extendsCluster(CpsCollector pschedModel, SolutionChangeSetImpl delta, Scope scope,
			ScopeClusterImpl baseCluster) {
		// Each task update is handled on its own, so several moves can each add tasks from their
		// own window.
		for (TaskUpdate taskMove : delta.getTaskUpdates()) {
			extractTasksInTimeWindowClusterData(pschedModel, taskMove.getTask(), taskMove.getNewStart(),
					taskMove.getNewEnd(), scope);
		}
		// Returns true whether or not anything was added.
		return true;
	}

	public long getSecondsBeforeTaskReferenceStart() {
		// The margin defaults to 3600 seconds before the start and 86400 seconds after the end,
		// read from the collector supplied by the base class.
		return ModelDataAccess.getIntCustomProperty(getCollector(), "scope.tw.before.secs", 3600);
	}

	public long getSecondsAfterTaskReferenceEnd() {
		return ModelDataAccess.getIntCustomProperty(getCollector(), "scope.tw.after.secs", 86400);
	}

	protected void extractTasksInTimeWindowClusterData(CpsCollector pschedModel, Task targetTask, Date newStartDate,
			Date newEndDate, Scope scope) {
		if (scope.includes(ElementsInTimeWindowScope)) {
			Date referenceStart = ModelDataAccess.getScheduledStartDate(targetTask);
			if (newStartDate != null) {
				// Widens the reference span to cover both placements, so a task moved from
				// 10:00–12:00 to 11:00–14:00 gives 10:00–14:00. With the default margins the
				// window then runs from 09:00 to 14:00 the next day.
				if (referenceStart == null || newStartDate.before(referenceStart))
					referenceStart = newStartDate;
			}
			Date referenceEnd = ModelDataAccess.getScheduledEndDate(targetTask);
			if (newEndDate != null) {
				if (referenceEnd == null || newEndDate.after(referenceEnd))
					referenceEnd = newEndDate;
			}
			long secBeforeTW = getSecondsBeforeTaskReferenceStart();
			long secAfterTW = getSecondsAfterTaskReferenceEnd();
			// The int margins widen to long before multiplying by 1000, so the millisecond offset
			// is computed in long.
			Date timeWindowStart = new Date(referenceStart.getTime() - (secBeforeTW * 1000));
			Date timeWindowEnd = new Date(referenceEnd.getTime() + (secAfterTW * 1000));

			for (ScheduledTask scheduledTask : pschedModel.getCpsScheduledTaskCollection()) {
				Task task = scheduledTask.getTask();
				// The moved task itself is skipped by identity, and only the other tasks
				// overlapping the window are added.
				if (task == targetTask)
					continue;
				if (ModelDataAccess.isOverlapping(task, timeWindowStart, timeWindowEnd)) {
					addTaskToCluster(task);
					// The module is added only for tasks that overlap the window.
					addModuleToCluster(task.getModule());
				}

			}
		}
	}
}
