/*
 * Declares an individual resource with id, long name, description, internal data, a display
 * sub-pool, an activation cost, a pool, a calendar and an int individual index.
 */
package com.ibm.optx.cps.dmn;

public interface IndividualResource extends Resource {
	public abstract String getLongName();
	public abstract void setLongName(String value);

	public abstract String getId();
	public abstract void setId(String value);

	public abstract String getInternalData();
	public abstract void setInternalData(String value);

	public abstract String getDisplaySubPool();
	public abstract void setDisplaySubPool(String value);

	public abstract double getActivationCost();
	public abstract void setActivationCost(double value);
	public abstract void unsetActivationCost();
	public abstract boolean isSetActivationCost();

	public abstract String getDescription();
	public abstract void setDescription(String value);

	/**
	 * The assignment and violation types declare an int property with the same name next to their
	 * pool reference. Here isSet separates a stored 0 from no index.
	 */
	public abstract int getIndividualIndex();
	public abstract void setIndividualIndex(int value);
	public abstract void unsetIndividualIndex();
	public abstract boolean isSetIndividualIndex();

	public abstract PoolResource getPool();
	public abstract void setPool(PoolResource value);

	public abstract ResourceCalendar getCalendar();
	public abstract void setCalendar(ResourceCalendar value);

	public abstract CpsCollector getCollector();

}
