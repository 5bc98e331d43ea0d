/*
 * Resource concept with a String id, long name, internal data and description; skill requests,
 * skill violations and transition allocation weights all refer to it.
 */
package com.ibm.optx.cps.dmn;

public interface Skill extends ResourceConcept{

	public CpsCollector getCollector();

	

	public String getLongName();

	public void setLongName(String value);

	

	public String getId();

	public void setId(String value);

	

	public String getInternalData();

	public void setInternalData(String value);

	

	public String getDescription();

	public void setDescription(String value);

	

}
