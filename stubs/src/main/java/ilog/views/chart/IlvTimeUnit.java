// Stand-in for the chart/Gantt library (chart); only what this project calls.
package ilog.views.chart;

/** A unit of time used to step a time scale. */
public class IlvTimeUnit {
	public static final IlvTimeUnit MILLISECOND = new IlvTimeUnit("MILLISECOND", 1L);
	public static final IlvTimeUnit SECOND = new IlvTimeUnit("SECOND", 1000L);
	public static final IlvTimeUnit MINUTE = new IlvTimeUnit("MINUTE", 60000L);
	public static final IlvTimeUnit HOUR = new IlvTimeUnit("HOUR", 3600000L);
	public static final IlvTimeUnit DAY = new IlvTimeUnit("DAY", 86400000L);
	public static final IlvTimeUnit WEEK = new IlvTimeUnit("WEEK", 7 * 86400000L);
	/**
	 * Fixed lengths here (a month is always 30 days), unlike the library, whose units step by
	 * calendar fields.
	 */
	public static final IlvTimeUnit MONTH = new IlvTimeUnit("MONTH", 30 * 86400000L);
	public static final IlvTimeUnit QUARTER = new IlvTimeUnit("QUARTER", 91 * 86400000L);
	public static final IlvTimeUnit YEAR = new IlvTimeUnit("YEAR", 365 * 86400000L);
	public static final IlvTimeUnit DECADE = new IlvTimeUnit("DECADE", 3652 * 86400000L);

	private final String name;
	private final long millis;

	protected IlvTimeUnit(String name, long millis) {
		this.name = name;
		this.millis = millis;
	}

	public long getMillis() { return millis; }

	@Override
	public String toString() { return name; }
}
