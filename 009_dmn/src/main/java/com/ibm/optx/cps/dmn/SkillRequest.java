package com.ibm.optx.cps.dmn;

/**
 * Request linking a PoolResource to a Skill, with an active flag and an int priority level. Both
 * primitive properties carry unset and isSet methods, and SharedSkillRequest extends this type.
 */
public interface SkillRequest extends ResourceConcept{

	public CpsCollector getCollector();

	

	public boolean isSetActive();

	public void unsetActive();

	public boolean isActive();

	public void setActive(boolean value);

	

	public boolean isSetPriorityLevel();

	public void unsetPriorityLevel();

	public int getPriorityLevel();

	public void setPriorityLevel(int value);

	

	public PoolResource getPool();

	public void setPool(PoolResource value);

	

	public Skill getSkill();

	public void setSkill(Skill value);

	

}
