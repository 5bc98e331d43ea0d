package com.ibm.optx.cps.kpi.dimension;

import com.ibm.icu.text.SimpleDateFormat;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.ScheduledTask;
import com.ibm.optx.kpi.dimension.ObjectDimension;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 *
 * This class implements a dimension for time of the planning horizon. Each week
 * of the planning horizon is added, beginning at the week of the first task
 * start date on the schedule and finishing one week after the week of the last
 * task end date.
 * <p>
 */
public class WeekDimension extends ObjectDimension<WeekDimension.Week> {

	Map<Week, Week> map;

	/**
	 * <p>
	 * Constructor for class WeekDimension.
	 * </p>
	 * 
	 * @param collector
	 *            the collector describing the whole plan
	 */
	public WeekDimension(CpsCollector collector) {
		super("Week", Week.class);

		Date start, end;
		start = end = null;
		for (ScheduledTask task : collector.getCpsScheduledTaskCollection()) {
			if (start == null || task.getStartDate().before(start)) {
				start = (task).getStartDate();
			}
			if (end == null || end.before((task).getEndDate())) {
				end = (task).getEndDate();
			}
		}
		map = new HashMap<Week, Week>();
		if (start == null) {
			return;
		}

		Calendar cal = Calendar.getInstance();
		cal.setTime(start);

		Week week;
		// The first week is the week of the earliest start. The loop stops once the week before
		// the current position no longer precedes the end, which adds the week after the last end.
		do {
			// WEEK_OF_YEAR is paired with the week year, so days at the turn of the year are
			// keyed with the year their week number belongs to.
			week = new Week(cal.get(Calendar.WEEK_OF_YEAR), cal.getWeekYear());
			add(week);
			map.put(week, week);
			cal.add(Calendar.WEEK_OF_YEAR, 1);
		} while (new Date(cal.getTime().getTime() - 24L * 60 * 60 * 1000 * 7).before(end));
	}

	/**
	 * <p>
	 * This class couples together the week and year associated with a specific
	 * date
	 * </p>
	 * 
	 *
	 */
	public static class Week {
		int week;

		int year;

		Week(int week, int year) {
			this.week = week;
			this.year = year;
		}

		/** {@inheritDoc} */
		@Override
		public String toString() {
			Calendar c = Calendar.getInstance();
			c.clear();
			c.set(Calendar.YEAR, year);
			c.set(Calendar.WEEK_OF_YEAR, week);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy.w");
			return sdf.format(c.getTime());
		}

		/** {@inheritDoc} */
		@Override
		public int hashCode() {
			// Example: week 5 of 1971 gives 100 * 1 + 5 = 105.
			return 100 * (year - 1970) + week;
		}

		@Override
		public boolean equals(Object o) {
			if (o instanceof Week) {
				return year == ((Week) o).year && week == ((Week) o).week;
			}
			return super.equals(o);
		}
	}

	/**
	 * <p>
	 * This method converts a date into the week and year associated with it and
	 * returns the corresponding object.
	 * </p>
	 * 
	 * @param date
	 *            the date
	 * @return the Kpinfinity dimension matching with the specified value
	 */
	public Week getWeek(Date date) {
		if (date == null) {
			return null;
		}
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// Returns null for weeks outside the built horizon.
		Week d = map.get(new Week(c.get(Calendar.WEEK_OF_YEAR), c.getWeekYear()));
		if (d == null) {
			d = null;
		}
		return d;
	}

}
