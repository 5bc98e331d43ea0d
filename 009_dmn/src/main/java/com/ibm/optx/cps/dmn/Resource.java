/*
 * Declares a resource with an id, names, a description, internal data and a ResourceCalendar,
 * extending ResourceConcept. Every property is a reference, so none has unset or isSet.
 */
package com.ibm.optx.cps.dmn;

public interface Resource extends ResourceConcept {

	public abstract String getLongName();

	public abstract void setLongName(String value);

	public abstract String getId();

	public abstract void setId(String value);

	public abstract String getInternalData();

	public abstract void setInternalData(String value);

	public abstract String getDescription();

	public abstract void setDescription(String value);

	public abstract ResourceCalendar getCalendar();

	public abstract void setCalendar(ResourceCalendar value);

	public abstract CpsCollector getCollector();

}
