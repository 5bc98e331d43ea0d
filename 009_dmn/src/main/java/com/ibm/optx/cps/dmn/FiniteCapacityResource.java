/*
 * Declares a finite capacity resource with its capacity, an hourly allocation cost per capacity
 * unit, a smoothing flag and a calendar. It also exposes the requests and the disabling requests
 * that point at it, and a containment tree read through getIncludedIn and
 * getIncludedFiniteCapacityResources.
 */
package com.ibm.optx.cps.dmn;

import java.util.List;

public interface FiniteCapacityResource extends DiscreteResource {
	public abstract String getLongName();
	public abstract void setLongName(String value);

	public abstract String getId();
	public abstract void setId(String value);

	public abstract String getInternalData();
	public abstract void setInternalData(String value);

	/**
	 * The cost rate is a double with isSet, so a resource with no rate can be told apart from one
	 * priced at 0.0.
	 */
	public abstract double getAllocationCostPerHourPerCapacityUnit();
	public abstract void setAllocationCostPerHourPerCapacityUnit(double value);
	public abstract void unsetAllocationCostPerHourPerCapacityUnit();
	public abstract boolean isSetAllocationCostPerHourPerCapacityUnit();

	public abstract boolean isUsedInCapacitySmoothing();
	public abstract void setUsedInCapacitySmoothing(boolean value);
	public abstract void unsetUsedInCapacitySmoothing();
	public abstract boolean isSetUsedInCapacitySmoothing();

	public abstract String getDescription();
	public abstract void setDescription(String value);

	public abstract double getCapacity();
	public abstract void setCapacity(double value);
	public abstract void unsetCapacity();
	public abstract boolean isSetCapacity();

	public abstract List<DisableFCResourceRequest> getDisabledResourceRequests();

	public abstract List<FCResourceRequest> getResourceRequests();

	/**
	 * The parent link of the containment tree; the children are read through
	 * getIncludedFiniteCapacityResources.
	 */
	public abstract FiniteCapacityResource getIncludedIn();
	public abstract void setIncludedIn(FiniteCapacityResource value);

	public abstract List<FiniteCapacityResource> getIncludedFiniteCapacityResources();

	public abstract ResourceCalendar getCalendar();
	public abstract void setCalendar(ResourceCalendar value);

	public abstract CpsCollector getCollector();

}
