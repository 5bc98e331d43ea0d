/*
 * Defines a synchronization kind with two boolean flags, IsOnOriginStart and IsOnTargetStart, plus
 * id, long name, description and internal data strings. Task, task-module and task-plan
 * synchronizations, and the synchronization violations, all reference it.
 */
package com.ibm.optx.cps.dmn;

public interface SynchronizationType extends SynchronizationConcept{

	public CpsCollector getCollector();

	

	/**
	 * Each boolean flag has an unset and an isSet method; the String properties have neither.
	 */
	public boolean isIsOnOriginStart();

	public void setIsOnOriginStart(boolean value);

	public void unsetIsOnOriginStart();

	public boolean isSetIsOnOriginStart();

	

	public String getInternalData();

	public void setInternalData(String value);

	

	public boolean isIsOnTargetStart();

	public void setIsOnTargetStart(boolean value);

	public void unsetIsOnTargetStart();

	public boolean isSetIsOnTargetStart();

	

	public String getLongName();

	public void setLongName(String value);

	

	public String getId();

	public void setId(String value);

	

	public String getDescription();

	public void setDescription(String value);

	

}
