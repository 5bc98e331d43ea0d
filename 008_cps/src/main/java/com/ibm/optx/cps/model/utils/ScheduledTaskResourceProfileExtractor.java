/*
 * Feeds scheduled task times to the inherited resource-profile logic through the TaskUsage view.
 * Each usage reads backward or forward start and end dates, depending on the useBackwardSchedule
 * flag set at construction. The default constructor uses forward dates.
 */
package com.ibm.optx.cps.model.utils;

import com.ibm.optx.cps.dmn.ScheduledTask;
import com.ibm.optx.cps.dmn.Task;

import java.util.Date;

public class ScheduledTaskResourceProfileExtractor extends
		ResourceProfileExtractor {

	public ScheduledTaskResourceProfileExtractor(boolean useBackwardSchedule) {
		super(useBackwardSchedule);
	}

	public ScheduledTaskResourceProfileExtractor() {
		super(false);
	}

	class ScheduledTaskUsage implements TaskUsage {
		ScheduledTask scheduled;

		ScheduledTaskUsage(ScheduledTask scheduledTask) {
			scheduled = scheduledTask;
		}

		@Override
		public Task getTask() {
			return scheduled.getTask();
		}

		@Override
		public Date getCurrentEndDate() {
			return useBackwardSchedule ? scheduled.getBackwardEnd()
					: scheduled.getEndDate();
		}

		@Override
		public Date getCurrentStartDate() {
			return useBackwardSchedule ? scheduled.getBackwardStart()
					: scheduled.getStartDate();
		}

	}

	@Override
	protected TaskUsage getTaskUsage(Task task) {
		// A task with no scheduled time yields null instead of a usage.
		if (task.getScheduledTime() == null) {
			return null;
		}
		return new ScheduledTaskUsage(task.getScheduledTime());
	}

}
