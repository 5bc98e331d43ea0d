/*
 * Links an origin activity to a target activity under a synchronization type. The delay is given
 * as a relative double or as an absolute Duration, together with a flag for its sign.
 */
package com.ibm.optx.cps.dmn;

import com.ibm.optx.shared.utils.Duration;

public interface ActivitiesSynchronization extends SynchronizationConcept {
	
	String getDescription();
	
	void setDescription(String string);
	
	/**
	 * relativeDelay and delayIsPositive are primitives, so a getter cannot return null. Their
	 * isSet/unset pairs are the only way to tell an absent value from 0 or false.
	 */
	boolean isSetRelativeDelay();
	
	void unsetRelativeDelay();
	
	double getRelativeDelay();
	
	void setRelativeDelay(double delay);
	
	Duration getAbsoluteDelay();
	
	void setAbsoluteDelay(Duration duration);
	
	boolean isSetDelayIsPositive();
	
	void unsetDelayIsPositive();
	
	boolean	isDelayIsPositive();
	
	void setDelayIsPositive(boolean b);
	
	BaseActivity getOriginActivity();
	
	void setOriginActivity(BaseActivity baseActivity);
	
	SynchronizationType getSynchronizationType();
	
	void setSynchronizationType(SynchronizationType synchronizationType);
	
	BaseActivity getTargetActivity();
	
	void setTargetActivity(BaseActivity baseActivity);
	
	CpsCollector getCollector();

}
