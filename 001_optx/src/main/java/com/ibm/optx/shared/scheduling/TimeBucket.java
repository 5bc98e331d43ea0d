/*
 * Fixed bucket lengths in milliseconds for periodic grouping: a day, a week of seven days and a
 * month taken as 31 days, each exposed as a singleton whose getTime returns its length.
 */
package com.ibm.optx.shared.scheduling;

public abstract class  TimeBucket {

	private static final long DAY = 86400000l;
	private static final long WEEK = 604800000l;
	private static final long MONTH = 2678400000l;

	public abstract long getTime();

	public static final TimeBucket Day = new TimeBucket() {public long getTime() { return DAY; } };
	public static final TimeBucket Week = new TimeBucket() { public long getTime() { return WEEK; } };
	public static final TimeBucket Month = new TimeBucket() {public long getTime() { return MONTH; } };
}
