/*
 * Declares the accessors for a resource violation tied to one Skill, one PoolResource and one
 * Task, with start and end dates, a description, an individual index and two flags. It narrows
 * ResourceViolation and redeclares that type's collector and date accessors with the same
 * signatures, so a single implementing method serves both interfaces.
 */
package com.ibm.optx.cps.dmn;

import java.util.Date;

public interface ResourceSkillViolation extends ResourceViolation{

	public CpsCollector getCollector();

	

	public boolean isOnBackwardSchedule();

	public void setOnBackwardSchedule(boolean value);

	public void unsetOnBackwardSchedule();

	public boolean isSetOnBackwardSchedule();

	

	public Date getStartDate();

	public void setStartDate(Date value);

	

	/**
	 * The individual index is an int, so it has unset and isSet methods, as the two boolean flags
	 * do; the object-valued properties have neither.
	 */
	public int getIndividualIndex();

	public void setIndividualIndex(int value);

	public void unsetIndividualIndex();

	public boolean isSetIndividualIndex();

	

	public String getDescription();

	public void setDescription(String value);

	

	public Date getEndDate();

	public void setEndDate(Date value);

	

	public boolean isIsRelaxed();

	public void setIsRelaxed(boolean value);

	public void unsetIsRelaxed();

	public boolean isSetIsRelaxed();

	

	public Skill getSkill();

	public void setSkill(Skill value);

	

	public PoolResource getPool();

	public void setPool(PoolResource value);

	

	public Task getTask();

	public void setTask(Task value);

	

}
