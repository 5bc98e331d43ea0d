/*
 * Pairs one task with its scheduled start and end dates: the task is fixed at construction, while
 * the dates may be given then or set later.
 */
package com.ibm.optx.cps.planning.result;

import com.ibm.optx.cps.dmn.Task;

import java.util.Date;

/**
 * Scheduled start and end dates of one task, as kept by {@link OptimResultCollector}.
 */
public class OptimResultTask {
	Task task;
	Date startDate;
	Date endDate;

	/**
	 * Both dates stay null until the setters are called.
	 */
	public OptimResultTask(Task task) {
		this.task = task;
	}

	public OptimResultTask(Task task, Date startDate, Date endDate) {
		this.task = task;
		this.startDate = startDate;
		this.endDate = endDate;
	}

	public Task getTask() {
		return task;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
}
