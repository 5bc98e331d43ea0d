package com.ibm.optx.cps.utils;

import java.util.Date;

/**
 * Text form of the time since construction or the last restart(). Units are broken down only for
 * the letters in the format: d, h, m, s and c (milliseconds).
 */
public final class ElapsedTimer {
	private static final String ALL_FORMAT = "dhmsc";
	private final boolean printMemoryStats;
	private long start;
	private final String format;
	private Runtime runtime;

	/**
	 * Milliseconds per unit. DAYS is 86,400,000, which still fits in an int.
	 */
	private static final int MSECS = 1;
	private static final int SECS = 1000;
	private static final int MINS = 1000 * 60;
	private static final int HOURS = 1000 * 60 * 60;
	private static final int DAYS = 1000 * 60 * 60 * 24;

	/**
	 * @param printMemoryStats
	 *            boolean to print memory statistics or not
	 * @param format
	 *            string defining d,h,m,s,c
	 */
	public ElapsedTimer(boolean printMemoryStats, String format) {
		this.printMemoryStats = printMemoryStats;
		restart();
		// A null format selects every unit. An empty string selects none, so toString() then shows
		// only the raw milliseconds.
		this.format = format != null ? format : ALL_FORMAT;

		if (this.printMemoryStats) {
			// The runtime is fetched only when memory statistics are wanted; toString() uses a
			// null runtime to mean "leave them out".
			this.runtime = Runtime.getRuntime();
		}
	}

	/**
	 * @param format
	 * 
	 * 
	 *            create ElapsedTimer with set format & default memory usage
	 *            settings
	 */
	public ElapsedTimer(String format) {
		this(false, format);
	}

	/**
	 * @param printMemoryStats
	 *            will display memory statistics in toString()
	 */
	public ElapsedTimer(boolean printMemoryStats) {
		this(printMemoryStats, null);
	}

	/**
	 * Timer with all format fields and no memory statistics
	 */
	public ElapsedTimer() {
		this(false);
	}

	/**
	 * Reset start time to now
	 */
	public void restart() {
		this.start = (new Date()).getTime();
	}

	/**
	 * @return start of time interval as Date
	 */
	public Date getStartDate() {
		return new Date(this.start);
	}

	/**
	 * @return text description of time interval from start till now
	 * 
	 * 
	 */
	@Override
	public String toString() {
		long end = (new Date()).getTime();
		StringBuilder s = new StringBuilder();
		format(s, end - this.start, this.format);

		// optionally, display memory usage
		if (this.runtime != null) {
			long freeMemory = this.runtime.freeMemory();
			long maxMemory = this.runtime.maxMemory();
			long totalMemory = this.runtime.totalMemory();
			s.append(" [free:");
			formatAsMB(s, freeMemory);
			s.append("] [total:");
			formatAsMB(s, totalMemory);
			s.append("] [used:");
			formatAsMB(s, totalMemory - freeMemory);
			s.append("] [max:");
			formatAsMB(s, maxMemory);
			s.append("]");
		}

		return s.toString();
	}

	/**
	 * @param s
	 *            string to format v into
	 * @param v
	 *            memory size
	 */
	private static void formatAsMB(StringBuilder s, long v) {
		// Rounds to the nearest whole MB. For example, 1,572,864 bytes is 1.5 MB and prints as
		// "2MB".
		s.append(Math.round(v / (1024.0 * 1024.0)));
		s.append("MB");
	}

	/**
	 * @param s
	 * @param time
	 * @param format
	 */
	private static void format(StringBuilder s, long time, String format) {
		// Each unit is taken only while the remainder is strictly greater than one unit. For
		// example, exactly 60000 ms with "dhmsc" gives 0 mins and then 60 secs.
		long days = 0L;
		if (format.contains("d") && time > DAYS) {
			days = time / DAYS;
			time -= (days * DAYS);
		}

		long hours = 0L;
		if (format.contains("h") && time > HOURS) {
			hours = time / HOURS;
			time -= (hours * HOURS);
		}

		long mins = 0L;
		if (format.contains("m") && time > MINS) {
			mins = time / MINS;
			time -= (mins * MINS);
		}

		long secs = 0L;
		if (format.contains("s") && time > SECS) {
			secs = time / SECS;
			time -= (secs * SECS);
		}

		long msecs = 0L;
		// Because the test is "time > 1", a remainder of exactly 1 ms is never taken, so the
		// output omits it unless nothing else was printed.
		if (format.contains("c") && time > MSECS) {
			msecs = time / MSECS;
			time -= (msecs * MSECS);
			assert (time == 0);
		}

		// Units with a zero count are skipped, and the separator space is added only after earlier
		// text. This assumes s starts empty.
		if (days > 0) {
			if (s.length() > 0)
				s.append(' ');
			s.append(days);
			s.append(" days");
		}
		if (hours > 0) {
			if (s.length() > 0)
				s.append(' ');
			s.append(hours);
			s.append(" hours");
		}
		if (mins > 0) {
			if (s.length() > 0)
				s.append(' ');
			s.append(mins);
			s.append(" mins");
		}
		if (secs > 0) {
			if (s.length() > 0)
				s.append(' ');
			s.append(secs);
			s.append(" secs");
		}
		if (msecs > 0) {
			if (s.length() > 0)
				s.append(' ');
			s.append(msecs);
			s.append(" msecs");
		}

		// nothing appended yet: show the remaining milliseconds
		if (s.length() < 1) {
			s.append(time);
			s.append(" msecs");
		}
	}
}
