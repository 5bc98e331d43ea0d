/*
 * Declares a resource violation between an origin task and a target task on a pool resource and
 * individual index, over a start and end date. It records the observed and the expected transition
 * time as durations, alongside backward-schedule and relaxed flags.
 */
package com.ibm.optx.cps.dmn;

import com.ibm.optx.shared.utils.Duration;

import java.util.Date;

public interface IndividualResourceOverlapViolation extends ResourceViolation {
	public abstract boolean isOnBackwardSchedule();
	public abstract void setOnBackwardSchedule(boolean value);
	public abstract void unsetOnBackwardSchedule();
	public abstract boolean isSetOnBackwardSchedule();

	public abstract Date getStartDate();
	public abstract void setStartDate(Date value);

	public abstract int getIndividualIndex();
	public abstract void setIndividualIndex(int value);
	public abstract void unsetIndividualIndex();
	public abstract boolean isSetIndividualIndex();

	/**
	 * Observed and expected transition times are kept side by side, such as 10 minutes observed
	 * against 30 minutes expected; no member stores their difference.
	 */
	public abstract Duration getObservedTransitionTime();
	public abstract void setObservedTransitionTime(Duration value);

	public abstract String getDescription();
	public abstract void setDescription(String value);

	public abstract Date getEndDate();
	public abstract void setEndDate(Date value);

	public abstract Duration getExpectedTransitionTime();
	public abstract void setExpectedTransitionTime(Duration value);

	public abstract boolean isIsRelaxed();
	public abstract void setIsRelaxed(boolean value);
	public abstract void unsetIsRelaxed();
	public abstract boolean isSetIsRelaxed();

	public abstract PoolResource getPool();
	public abstract void setPool(PoolResource value);

	public abstract Task getTargetTask();
	public abstract void setTargetTask(Task value);

	public abstract Task getOriginTask();
	public abstract void setOriginTask(Task value);

	public abstract CpsCollector getCollector();

}
