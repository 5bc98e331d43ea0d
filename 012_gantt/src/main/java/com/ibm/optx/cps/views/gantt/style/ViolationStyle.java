/*
 * Lets a style hold a list of violations and read it back.
 */
package com.ibm.optx.cps.views.gantt.style;

import com.ibm.optx.cps.dmn.Violation;

import java.util.List;

public interface ViolationStyle {

	void setViolations(List<? extends Violation> vio);
	List<? extends Violation> getViolations();
	
}
