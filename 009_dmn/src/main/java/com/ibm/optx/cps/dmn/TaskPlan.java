/*
 * Job plan concept for a planned task with an id, long name, fixed Duration, and transition start
 * and end types as Strings; the task plan resource request and synchronization types link to it.
 */
package com.ibm.optx.cps.dmn;

import com.ibm.optx.shared.utils.Duration;

public interface TaskPlan extends JobPlanConcept{

	public CpsCollector getCollector();

	

	public Duration getFixedDuration();

	public void setFixedDuration(Duration value);

	

	public String getLongName();

	public void setLongName(String value);

	

	public String getTransitionEndType();

	public void setTransitionEndType(String value);

	

	public String getTransitionStartType();

	public void setTransitionStartType(String value);

	

	public String getId();

	public void setId(String value);

	

}
