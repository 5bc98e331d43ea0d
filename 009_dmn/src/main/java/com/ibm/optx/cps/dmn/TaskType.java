/*
 * Classifies tasks with four double costs (base allocation, unperformed penalty, earliness,
 * tardiness), optional and breakable flags, a CyclicMaintenanceTaskType, a breaks
 * ResourceCalendar, and an id and long name. Task reaches it through getTaskType.
 */
package com.ibm.optx.cps.dmn;

public interface TaskType extends ActivityConcept{

	public CpsCollector getCollector();

	

	public boolean isIsOptional();

	public void setIsOptional(boolean value);

	public void unsetIsOptional();

	public boolean isSetIsOptional();

	

	/**
	 * Each of the four costs, like both flags, has unset and isSet methods; the maintenance type
	 * and breaks calendar, being objects, have neither.
	 */
	public double getBaseAllocationCost();

	public void setBaseAllocationCost(double value);

	public void unsetBaseAllocationCost();

	public boolean isSetBaseAllocationCost();

	

	public double getUnperformedPenaltyCost();

	public void setUnperformedPenaltyCost(double value);

	public void unsetUnperformedPenaltyCost();

	public boolean isSetUnperformedPenaltyCost();

	

	public String getLongName();

	public void setLongName(String value);

	

	public double getEarlinessCost();

	public void setEarlinessCost(double value);

	public void unsetEarlinessCost();

	public boolean isSetEarlinessCost();

	

	public String getId();

	public void setId(String value);

	

	public double getTardinessCost();

	public void setTardinessCost(double value);

	public void unsetTardinessCost();

	public boolean isSetTardinessCost();

	

	public boolean isIsBreakable();

	public void setIsBreakable(boolean value);

	public void unsetIsBreakable();

	public boolean isSetIsBreakable();

	

	public CyclicMaintenanceTaskType getMaintenanceType();

	public void setMaintenanceType(CyclicMaintenanceTaskType value);

	

	/**
	 * The same ResourceCalendar type serves as the breaks calendar on the task-duration and
	 * break-extremity violations.
	 */
	public ResourceCalendar getBreaksCalendar();

	public void setBreaksCalendar(ResourceCalendar value);

	

}
