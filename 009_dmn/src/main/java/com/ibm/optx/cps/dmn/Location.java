/*
 * Declares a named place with id, long name, country, address text, description, and latitude and
 * longitude as doubles.
 */
package com.ibm.optx.cps.dmn;

public interface Location extends ActivityConcept {

	public abstract String getCountry();
	public abstract void setCountry(String value);

	public abstract String getDescription();
	public abstract void setDescription(String value);

	/**
	 * Latitude and longitude each have isSet, because 0.0 is itself a valid coordinate and cannot
	 * mark a missing one.
	 */
	public abstract double getLongitude();
	public abstract void setLongitude(double value);
	public abstract void unsetLongitude();
	public abstract boolean isSetLongitude();

	public abstract String getLongName();
	public abstract void setLongName(String value);

	public abstract String getId();
	public abstract void setId(String value);

	public abstract String getAddress();
	public abstract void setAddress(String value);

	public abstract double getLatitude();
	public abstract void setLatitude(double value);
	public abstract void unsetLatitude();
	public abstract boolean isSetLatitude();

	public abstract CpsCollector getCollector();

}
