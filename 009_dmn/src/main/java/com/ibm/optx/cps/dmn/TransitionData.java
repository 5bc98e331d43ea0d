/*
 * Activity concept giving a transition time as a Duration and a transition cost as a double for a
 * pair of transition start and end types held as Strings; only the cost has unset and isSet
 * methods.
 */
package com.ibm.optx.cps.dmn;

import com.ibm.optx.shared.utils.Duration;

public interface TransitionData extends ActivityConcept{

	public CpsCollector getCollector();

	

	public String getTransitionEndType();

	public void setTransitionEndType(String value);

	

	public Duration getTransitionTime();

	public void setTransitionTime(Duration value);

	

	public double getTransitionCost();

	public void setTransitionCost(double value);

	public void unsetTransitionCost();

	public boolean isSetTransitionCost();

	

	public String getTransitionStartType();

	public void setTransitionStartType(String value);

	

}
