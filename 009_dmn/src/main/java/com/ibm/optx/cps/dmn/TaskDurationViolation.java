/*
 * Records a task duration violation: the effective and fixed Durations, the breaks
 * ResourceCalendar, start and end dates, a description, and relaxed and backward-schedule flags,
 * all tied to one Task. It refines ResourceViolation.
 */
package com.ibm.optx.cps.dmn;

import com.ibm.optx.shared.utils.Duration;

import java.util.Date;

public interface TaskDurationViolation extends ResourceViolation{

	public CpsCollector getCollector();

	

	public Duration getEffectiveDuration();

	public void setEffectiveDuration(Duration value);

	

	/**
	 * The backward-schedule and relaxed flags each carry unset and isSet methods, and they are the
	 * only primitive properties here.
	 */
	public boolean isOnBackwardSchedule();

	public void setOnBackwardSchedule(boolean value);

	public void unsetOnBackwardSchedule();

	public boolean isSetOnBackwardSchedule();

	

	/**
	 * The start and end date accessors repeat those of ResourceViolation with the same signatures.
	 */
	public Date getStartDate();

	public void setStartDate(Date value);

	

	public String getDescription();

	public void setDescription(String value);

	

	public Date getEndDate();

	public void setEndDate(Date value);

	

	public boolean isIsRelaxed();

	public void setIsRelaxed(boolean value);

	public void unsetIsRelaxed();

	public boolean isSetIsRelaxed();

	

	public Duration getFixedDuration();

	public void setFixedDuration(Duration value);

	

	public Task getTask();

	public void setTask(Task value);

	

	public ResourceCalendar getBreaksCalendar();

	public void setBreaksCalendar(ResourceCalendar value);

	

}
