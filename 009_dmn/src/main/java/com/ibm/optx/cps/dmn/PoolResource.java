package com.ibm.optx.cps.dmn;

import java.util.List;

/**
 * A discrete resource made up of interchangeable individuals. The capacity is a double inherited
 * from DiscreteResource. The activation cost fields are kept apart: resource activation cost,
 * extra resource activation cost, and the extra cost's increment each have their own "set" flag,
 * so an unset cost is distinct from zero. The pool may belong to a PoolResourceGroup, and it
 * exposes its individuals, its assigned tasks, its incoming task requests and its skills as lists.
 * The default skill and the default allocation cost of the default resource skill go together: the
 * cost applies to that skill when no more specific resource skill cost is given.
 */
public interface PoolResource extends DiscreteResource {
	/**
	 * @return the long name
	 */
	@Override
	String getLongName();

	/**
	 * @param longName
	 *            the long name to set
	 */
	@Override
	void setLongName(String longName);

	/**
	 * @return the id
	 */
	@Override
	String getId();

	/**
	 * @param id
	 *            the id to set
	 */
	@Override
	void setId(String id);

	/**
	 * @return the internal data
	 */
	@Override
	String getInternalData();

	/**
	 * @param internalData
	 *            the internal data to set
	 */
	@Override
	void setInternalData(String internalData);

	/**
	 * @return the default allocation cost of the default resource skill
	 */
	double getDefaultAllocationCostOfTheDefaultResourceSkill();

	/**
	 * @param defaultAllocationCostOfTheDefaultResourceSkill
	 *            the default allocation cost of the default resource skill to set
	 */
	void setDefaultAllocationCostOfTheDefaultResourceSkill(double defaultAllocationCostOfTheDefaultResourceSkill);

	/**
	 * Unsets the value of the "defaultAllocationCostOfTheDefaultResourceSkill"
	 * attribute
	 */
	public void unsetDefaultAllocationCostOfTheDefaultResourceSkill();

	/**
	 * Checks if the "defaultAllocationCostOfTheDefaultResourceSkill" attribute is
	 * set
	 * 
	 * @return {@code true} if the "defaultAllocationCostOfTheDefaultResourceSkill"
	 *         attribute is set, {@code false} otherwise
	 */
	public boolean isSetDefaultAllocationCostOfTheDefaultResourceSkill();

	/**
	 * @return the extra resource activation cost
	 */
	double getExtraResourceActivationCost();

	/**
	 * @param extraResourceActivationCost
	 *            the extra resource activation cost to set
	 */
	void setExtraResourceActivationCost(double extraResourceActivationCost);

	/**
	 * Unsets the value of the "extraResourceActivationCost" attribute
	 */
	public void unsetExtraResourceActivationCost();

	/**
	 * Checks if the "extraResourceActivationCost" attribute is set
	 * 
	 * @return {@code true} if the "extraResourceActivationCost" attribute is set,
	 *         {@code false} otherwise
	 */
	public boolean isSetExtraResourceActivationCost();

	/**
	 * @return the resource activation cost
	 */
	double getResourceActivationCost();

	/**
	 * @param resourceActivationCost
	 *            the resource activation cost to set
	 */
	void setResourceActivationCost(double resourceActivationCost);

	/**
	 * Unsets the value of the "resourceActivationCost" attribute
	 */
	public void unsetResourceActivationCost();

	/**
	 * Checks if the "resourceActivationCost" attribute is set
	 * 
	 * @return {@code true} if the "resourceActivationCost" attribute is set,
	 *         {@code false} otherwise
	 */
	public boolean isSetResourceActivationCost();

	/**
	 * @return the description
	 */
	@Override
	String getDescription();

	/**
	 * @param description
	 *            the description to set
	 */
	@Override
	void setDescription(String description);

	/**
	 * @return the capacity
	 */
	@Override
	double getCapacity();

	/**
	 * @param capacity
	 *            the capacity to set
	 */
	@Override
	void setCapacity(double capacity);

	/**
	 * Unsets the value of the "capacity" attribute
	 */
	@Override
	public void unsetCapacity();

	/**
	 * Checks if the "capacity" attribute is set
	 * 
	 * @return {@code true} if the "capacity" attribute is set, {@code false}
	 *         otherwise
	 */
	@Override
	public boolean isSetCapacity();

	/**
	 * @return the extra resource activation cost incr
	 */
	double getExtraResourceActivationCostIncr();

	/**
	 * @param extraResourceActivationCostIncr
	 *            the extra resource activation cost incr to set
	 */
	void setExtraResourceActivationCostIncr(double extraResourceActivationCostIncr);

	/**
	 * Unsets the value of the "extraResourceActivationCostIncr" attribute
	 */
	public void unsetExtraResourceActivationCostIncr();

	/**
	 * Checks if the "extraResourceActivationCostIncr" attribute is set
	 * 
	 * @return {@code true} if the "extraResourceActivationCostIncr" attribute is
	 *         set, {@code false} otherwise
	 */
	public boolean isSetExtraResourceActivationCostIncr();

	/**
	 * @return the individuals
	 */
	List<IndividualResource> getIndividuals();

	/**
	 * @return the assigned tasks
	 */
	List<IndividualResourceAssignment> getAssignedTasks();

	/**
	 * @return the calendar
	 */
	@Override
	ResourceCalendar getCalendar();

	/**
	 * @param calendar
	 *            the calendar to set
	 */
	@Override
	void setCalendar(ResourceCalendar calendar);

	/**
	 * @return the pool group
	 */
	PoolResourceGroup getPoolGroup();

	/**
	 * @param poolGroup
	 *            the pool group to set
	 */
	void setPoolGroup(PoolResourceGroup poolGroup);

	/**
	 * @return the default skill
	 */
	Skill getDefaultSkill();

	/**
	 * @param defaultSkill
	 *            the default skill to set
	 */
	void setDefaultSkill(Skill defaultSkill);

	/**
	 * @return the resource requests
	 */
	List<PoolResourceRequest> getResourceRequests();

	/**
	 * @return the skills
	 */
	List<ResourceSkill> getSkills();

	/**
	 * @return the collector
	 */
	@Override
	CpsCollector getCollector();
}
