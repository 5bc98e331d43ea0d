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
 * This class implements a dimension for time of the planning horizon. Each date
 * of the planning horizon is added, beginning at the date of the first task
 * start date on the schedule and finishing at the date of the last task end
 * date with a tolerance of one day on each side.
 * <p>
 */
public class DayDimension extends ObjectDimension<DayDimension.Day> {

	Map<Day, Day> map;

	/**
	 * <p>
	 * Constructor for class DayDimension.
	 * </p>
	 * 
	 * @param collector
	 *            the collector describing the whole plan
	 */
	public DayDimension(CpsCollector collector) {
		super("Day", Day.class);

		Date start, end;
		start = end = null;
		// Finds the earliest start and latest end over all tasks. With no tasks, start stays null
		// and no day is added.
		for (ScheduledTask task : collector.getCpsScheduledTaskCollection()) {
			if (start == null || task.getStartDate().before(start)) {
				start = (task).getStartDate();
			}
			if (end == null || end.before((task).getEndDate())) {
				end = (task).getEndDate();
			}
		}
		map = new HashMap<Day, Day>();
		if (start == null) {
			return;
		}

		Calendar cal = Calendar.getInstance();
		cal.setTime(start);
		// Steps back two days because the loop adds one before each use, so the first day added is
		// the day before the earliest start.
		cal.add(Calendar.DAY_OF_MONTH, -2);
		Day day;
		// Adds days until the calendar passes the last end. For a plan of 10 to 12 March, the days
		// 9 to 13 March are added.
		do {
			cal.add(Calendar.DAY_OF_MONTH, 1);
			day = new Day(cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH), cal.get(Calendar.YEAR));
			add(day);
			map.put(day, day);
		} while (cal.getTime().before(end));
	}

	/**
	 * <p>
	 * This class couples together the day, month and year associated with a
	 * specific date
	 * </p>
	 * 
	 *
	 */
	public static class Day {
		int day;

		int month;

		int year;

		Day(int day, int month, int year) {
			this.month = month;
			this.year = year;
			this.day = day;
		}

		/** {@inheritDoc} */
		@Override
		public String toString() {
			Calendar c = Calendar.getInstance();
			c.clear();
			c.set(year, month, day);
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			return sdf.format(c.getTime());
		}

		/** {@inheritDoc} */
		@Override
		public int hashCode() {
			// Packs the date into one int: year 1971, month 0, day 5 gives 100 * (100 * 1 + 0) + 5
			// = 10005.
			int factor = 100;
			return factor * (factor * (year - 1970) + month) + day;
		}

		@Override
		public boolean equals(Object o) {
			if (o instanceof Day) {
				return year == ((Day) o).year && month == ((Day) o).month && day == ((Day) o).day;
			}
			return super.equals(o);
		}
	}

	/**
	 * <p>
	 * This method converts a date into the day associated with it and returns
	 * the corresponding object.
	 * </p>
	 * 
	 * @param date
	 *            the date
	 * @return the Kpinfinity dimension matching with the specified value
	 */
	public Day getDay(Date date) {
		if (date == null) {
			return null;
		}
		Calendar c = Calendar.getInstance();
		c.setTime(date);

		// Returns null for dates outside the horizon built in the constructor.
		Day d = map.get(new Day(c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH), c.get(Calendar.YEAR)));
		if (d == null) {
			d = null;
		}
		return d;
	}

}
