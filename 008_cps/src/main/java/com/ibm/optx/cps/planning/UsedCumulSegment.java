package com.ibm.optx.cps.planning;

/**
 * Intermediary data structure
 * represent already used cumul profile 
 * (CP solution bloc for realized part of a schedule) 
 *
 */
public class UsedCumulSegment {
	/**
	 * Block bounds are in solver time steps, which is why they are long.
	 */
	public long startStep;
	public long endStep;
	public int value; // value of the intermediate solution for this block

}
