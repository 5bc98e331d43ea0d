package com.ibm.optx.cps.views.gantt.style;

/**
 * This interface marks styles which shall be regarded as temporary.
 *
 */
public interface TemporaryStyle {

	/**
	 * Marks a style as temporary when this returns true.
	 */
	boolean isTemporary();
	
}
