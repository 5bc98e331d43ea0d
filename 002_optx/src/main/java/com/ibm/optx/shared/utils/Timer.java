package com.ibm.optx.shared.utils;

import java.util.Date;

/**
 * A simple utility class to capture elapsed time between a timer start and the timer object being
 * converted to a string
 */
public final class Timer {

	/**
	 * The format String containing the field specifiers used when calling for all supported fields
	 * to be returned. See {@link #format(long, String)} for details.
	 */
	private static final String ALL_FORMAT = "dhmsc"; //$NON-NLS-1$
	/**
	 * Start time is taken when the instance is created, so toString measures from construction.
	 */
	private final long start = new Date().getTime();
	/**
	 * The number of milliseconds in one millisecond
	 */
	private static final int MSECS = 1;
	/**
	 * The number of milliseconds in one second
	 */
	private static final int SECS = 1000;
	/**
	 * The number of milliseconds in one minute
	 */
	private static final int MINS = 60000;
	/**
	 * The number of milliseconds in one hour
	 */
	private static final int HOURS = 3600000;
	/**
	 * The number of milliseconds in one day
	 */
	private static final int DAYS = 86400000;

	/**
	 * Come up with a human readable stream of words describing the elapsed time between this timer
	 * object's construction and the call to the String conversion.
	 * 
	 * Note that this capture of the start time of the Timer is made when the Timer's constructor is
	 * called, that may mean that if this class is used as nested inner/anonymous class, the time
	 * measured will be the sum of the inner and all enclosing methods, including construction of
	 * the top-level outer class.
	 */
	@Override
	public String toString() {
		return format(new Date().getTime() - start, ALL_FORMAT);
	}

	/**
	 * Given an elapsed time value and a formatting specifier, generate a string approximating the
	 * time in a human-readable form. If the specifier String is empty, or does not contain
	 * any of the recognized characters, the string will contain the supplied elapsed time value.
	 * This method is nearly inlinable, but is public to allow others to calculate elapsed time in
	 * the same human-readable format.
	 * 
	 * @param elapsed The time elapsed, in milliseconds
	 * @param format The text value used to specify which fields you want to see. Fields are
	 *            supported by the following characters: d = &lt;days&gt;, h = &lt;hours&gt;, m =
	 *            &lt;minutes&gt;, s = &lt;seconds&gt;, and c = &lt;milliseconds&gt;.
	 * 
	 * @return A string that contains the non-zero days, hours, minutes and seconds fields
	 *         separated by spaces (just the milliseconds value if none are resolvable)
	 */
	public static String format(final long elapsed, final String format) {
		final StringBuilder sb = new StringBuilder();
		long workingValue = elapsed;
		long days = 0L;
		// The tests are strict "greater than", so exactly one unit is not carried up: 86400000 ms
		// stays below days and shows as 24 hours.
		if (format.contains("d") && workingValue > DAYS) { //$NON-NLS-1$
			days = workingValue / DAYS;
			workingValue -= days * DAYS;
		}
		long hours = 0L;
		// Each field takes its share before the next, so 3725000 ms with "hms" gives 1 hours 2
		// mins 5 secs.
		if (format.contains("h") && workingValue > HOURS) { //$NON-NLS-1$
			hours = workingValue / HOURS;
			workingValue -= hours * HOURS;
		}
		long mins = 0L;
		if (format.contains("m") && workingValue > MINS) { //$NON-NLS-1$
			mins = workingValue / MINS;
			workingValue -= mins * MINS;
		}
		long secs = 0L;
		if (format.contains("s") && workingValue > SECS) { //$NON-NLS-1$
			secs = workingValue / SECS;
			workingValue -= secs * SECS;
		}
		long rest = 0L;
		// This step just moves the leftover into rest; a leftover of exactly 1 fails the test and
		// stays in workingValue.
		if (format.contains("c") && workingValue > MSECS) { //$NON-NLS-1$
			rest = workingValue / MSECS;
			workingValue -= rest * MSECS;
			assert workingValue == 0L;
		}

		// Zero fields are omitted entirely, and the space is only added between fields.
		if (days > 0) {
			if (sb.length() > 0) {
				sb.append(' ');
			}
			sb.append(days);
			sb.append(" days"); //$NON-NLS-1$
		}
		if (hours > 0) {
			if (sb.length() > 0) {
				sb.append(' ');
			}
			sb.append(hours);
			sb.append(" hours"); //$NON-NLS-1$
		}
		if (mins > 0) {
			if (sb.length() > 0) {
				sb.append(' ');
			}
			sb.append(mins);
			sb.append(" mins"); //$NON-NLS-1$
		}
		if (secs > 0) {
			if (sb.length() > 0) {
				sb.append(' ');
			}
			sb.append(secs);
			sb.append(" secs"); //$NON-NLS-1$
		}
		// Milliseconds are printed only when no larger field was shown, so a remainder after
		// seconds is dropped: 1500 ms prints "1 secs".
		if (sb.length() < 1) {
			// milliseconds moved into rest by the "c" field are shown here too
			sb.append(rest + workingValue);
			sb.append(" msecs"); //$NON-NLS-1$
		}
		return sb.toString();
	}
}
