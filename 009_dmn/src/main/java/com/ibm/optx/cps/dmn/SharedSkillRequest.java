/*
 * Extends SkillRequest with an int quantity, a String transition start type, start and end times
 * as java.sql.Time values, and a Module. It redeclares SkillRequest's active, priority level, pool
 * and skill accessors with identical signatures.
 */
package com.ibm.optx.cps.dmn;

import java.sql.Time;

public interface SharedSkillRequest extends SkillRequest{

	public CpsCollector getCollector();

	

	public boolean isActive();

	public void setActive(boolean value);

	public void unsetActive();

	public boolean isSetActive();

	

	public int getPriorityLevel();

	public void setPriorityLevel(int value);

	public void unsetPriorityLevel();

	public boolean isSetPriorityLevel();

	

	/**
	 * Quantity has its own unset and isSet pair, like the active flag and the priority level.
	 */
	public int getQuantity();

	public void setQuantity(int value);

	public void unsetQuantity();

	public boolean isSetQuantity();

	

	public String getTransitionStartType();

	public void setTransitionStartType(String value);

	

	public Time getEndTime();

	public void setEndTime(Time value);

	

	public Time getStartTime();

	public void setStartTime(Time value);

	

	public PoolResource getPool();

	public void setPool(PoolResource value);

	

	public Skill getSkill();

	public void setSkill(Skill value);

	

	public Module getModule();

	public void setModule(Module value);

	

}
