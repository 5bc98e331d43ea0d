/*
 * Declares a user request with a priority level and a preassigned request type. The priority level
 * has an isSet/unset pair, so it can be absent.
 */
package com.ibm.optx.cps.dmn;

public interface AbstractUserRequest extends UserRequestConcept {
	
	boolean isSetPriorityLevel();
	
	void unsetPriorityLevel();
	
	int	getPriorityLevel();
	
	void setPriorityLevel(int priority);
	
	PreassignedRequestType getRequestType();
	
	void setRequestType(PreassignedRequestType preassignedRequestType);
	
	CpsCollector getCollector();

}
