/*
 * Declares how much of a finite capacity resource a cyclic maintenance type requests, with a
 * transition type string.
 */
package com.ibm.optx.cps.dmn;

public interface MaintenanceSiteFCResourceRequest extends
		CyclicMaintenanceConcept {

	/**
	 * The requested quantity is a double with isSet, so an unset request is not read as 0.0.
	 */
	public abstract double getQuantityRequestedByMaintenance();
	public abstract void setQuantityRequestedByMaintenance(double value);

	public abstract void unsetQuantityRequestedByMaintenance();
	public abstract boolean isSetQuantityRequestedByMaintenance();

	public abstract String getTransitionType();
	public abstract void setTransitionType(String value);

	public abstract CyclicMaintenanceTaskType getMaintenanceType();
	public abstract void setMaintenanceType(CyclicMaintenanceTaskType value);

	public abstract FiniteCapacityResource getResource();
	public abstract void setResource(FiniteCapacityResource value);


	public abstract CpsCollector getCollector();

}
