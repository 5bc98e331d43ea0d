package com.ibm.optx.cps.dmn;

/**
 * Parameter concept giving one Skill a double allocation cost weight for a transition start type
 * held as a String.
 */
public interface SkillTransitionAllocationWeight extends ParameterConcept{

	public CpsCollector getCollector();

	

	/**
	 * The weight is a double, so it comes with unset and isSet methods.
	 */
	public double getAllocationCostWeight();

	public void setAllocationCostWeight(double value);

	public void unsetAllocationCostWeight();

	public boolean isSetAllocationCostWeight();

	

	public String getTransitionStartType();

	public void setTransitionStartType(String value);

	

	public Skill getSkill();

	public void setSkill(Skill value);

	

}
