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
 * date with a tolerance of one year on each side.
 * <p>
 */
public class YearDimension extends ObjectDimension<YearDimension.Year> {

	Map<Integer, Year> map;

	/**
	 * <p>
	 * Constructor for class YearDimension.
	 * </p>
	 * 
	 * @param collector
	 *            the collector describing the whole plan
	 */
	public YearDimension(CpsCollector collector) {
		super("Year", Year.class);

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
		map = new HashMap<Integer, Year>();
		if (start == null) {
			return;
		}
		Calendar c = Calendar.getInstance();
		c.setTime(start);
		// The range runs from one year before the earliest start through one year after the latest
		// end, both inclusive.
		int ystart = c.get(Calendar.YEAR) - 1;

		c.setTime(end);
		int yend = c.get(Calendar.YEAR) + 1;

		// For tasks within 2020 only, the years 2019, 2020 and 2021 are added.
		for (int i = ystart; i <= yend; ++i) {

			Year year = new Year(i);
			add(year);
			map.put(i, year);
		}
	}

	/**
	 * <p>
	 * This class represents a year in a specific date
	 * </p>
	 * 
	 *
	 */
	public static class Year {

		int year;

		Year(int year) {
			this.year = year;
		}

		/** {@inheritDoc} */
		@Override
		public String toString() {
			Calendar c = Calendar.getInstance();
			// Only the year is formatted, so the month and day set here do not affect the output.
			c.set(year, 1, 1);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
			return sdf.format(c.getTime());
		}

		/** {@inheritDoc} */
		@Override
		public int hashCode() {
			return year;
		}

		@Override
		public boolean equals(Object o) {
			if (o instanceof Year) {
				return year == ((Year) o).year;
			}
			return super.equals(o);
		}
	}

	/**
	 * <p>
	 * This method converts a date into the year associated with it and returns
	 * the corresponding object.
	 * </p>
	 * 
	 * @param date
	 *            the date
	 * @return the Kpinfinity dimension matching with the specified value
	 */
	public Year getYear(Date date) {
		if (date == null) {
			return null;
		}
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// Keyed by the plain year number; years outside the range give null.
		return map.get(c.get(Calendar.YEAR));
	}

}
