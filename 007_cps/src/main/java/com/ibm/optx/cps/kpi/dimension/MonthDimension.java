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
 * date with a tolerance of one month on each side.
 * <p>
 */
public class MonthDimension extends ObjectDimension<MonthDimension.Month> {

	Map<Month, Month> map;

	/**
	 * <p>
	 * Constructor for class MonthDimension.
	 * </p>
	 * 
	 * @param collector
	 *            the collector describing the whole plan
	 */
	public MonthDimension(CpsCollector collector) {
		super("Month", Month.class);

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
		map = new HashMap<Month, Month>();
		if (start == null) {
			return;
		}

		Calendar cal = Calendar.getInstance();
		cal.setTime(start);
		// Goes back two months since the loop adds one before each use, so the first month added
		// is the one before the earliest start.
		cal.add(Calendar.MONTH, -2);
		Month month;
		// Months are added until passing the last end. Calendar months are 0-based, so January is
		// 0.
		do {
			cal.add(Calendar.MONTH, 1);
			month = new Month(cal.get(Calendar.MONTH), cal.get(Calendar.YEAR));
			add(month);
			map.put(month, month);
		} while (cal.getTime().before(end));
	}

	/**
	 * <p>
	 * This class couples together the month and year associated with a specific
	 * date
	 * </p>
	 * 
	 *
	 */
	public static class Month {
		int month;

		int year;

		Month(int month, int year) {
			this.month = month;
			this.year = year;
		}

		/** {@inheritDoc} */
		@Override
		public String toString() {
			Calendar c = Calendar.getInstance();
			c.clear();
			c.set(year, month, 1);
			SimpleDateFormat sdf = new SimpleDateFormat("MM/yyyy");
			return sdf.format(c.getTime());
		}

		/** {@inheritDoc} */
		@Override
		public int hashCode() {
			// Example: March 1971 gives 100 * 1 + 2 = 102; months never reach 100, so distinct
			// months give distinct values.
			return 100 * (year - 1970) + month;
		}

		@Override
		public boolean equals(Object o) {
			if (o instanceof Month) {
				return year == ((Month) o).year && month == ((Month) o).month;
			}
			return super.equals(o);
		}
	}

	/**
	 * <p>
	 * This method converts a date into the month and year associated with it
	 * and returns the corresponding object.
	 * </p>
	 *
	 * @param date
	 *            the date
	 * @return the Kpinfinity dimension matching with the specified value
	 */
	public Month getMonth(Date date) {
		if (date == null) {
			return null;
		}
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// Returns null for months outside the built horizon.
		return map.get(new Month(c.get(Calendar.MONTH), c.get(Calendar.YEAR)));
	}

}
