package com.ibm.optx.cps.views.chart.load;

import java.util.Calendar;
import java.util.Date;

/**
 * Time buckets (day, week, month, quarter) used to aggregate the resource load.
 */
public class TimeBucketUtils {

	public enum BucketType {
		DAY, WEEK, MONTH, QUARTER;

		/** A support string enabling every bucket type (the names, comma separated). */
		public static String allBucketsSupportString() {
			// Gives "day,week,month,quarter".
			StringBuilder s = new StringBuilder();
			for (BucketType type : values()) {
				if (s.length() > 0) {
					s.append(',');
				}
				s.append(type.name().toLowerCase());
			}
			return s.toString();
		}
	}

	/**
	 * A bucket: from its start date (included) to its end date (excluded), which is the start of the
	 * next bucket.
	 */
	public static class BucketInfo {
		private final Date startDate;
		private final Date endDate;

		public BucketInfo(Date startDate, Date endDate) {
			this.startDate = startDate;
			this.endDate = endDate;
		}

		public Date getStartDate() {
			return startDate;
		}

		public Date getEndDate() {
			return endDate;
		}

		@Override
		public boolean equals(Object o) {
			if (!(o instanceof BucketInfo)) {
				return false;
			}
			BucketInfo b = (BucketInfo) o;
			return startDate.equals(b.startDate) && endDate.equals(b.endDate);
		}

		@Override
		public int hashCode() {
			return startDate.hashCode() * 31 + endDate.hashCode();
		}

		@Override
		public String toString() {
			// The half-open brackets mark the end as excluded.
			return "[" + startDate + " - " + endDate + "[";
		}
	}

	/**
	 * The bucket of the given type holding the date.
	 */
	public static BucketInfo getBucketInfo(BucketType type, Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// Midnight in the default time zone.
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		int step;
		int field;
		switch (type) {
		case WEEK:
			// Steps back to the locale's first day of the week, which may be Sunday or Monday.
			while (cal.get(Calendar.DAY_OF_WEEK) != cal.getFirstDayOfWeek()) {
				cal.add(Calendar.DAY_OF_MONTH, -1);
			}
			field = Calendar.WEEK_OF_YEAR;
			step = 1;
			break;
		case MONTH:
			cal.set(Calendar.DAY_OF_MONTH, 1);
			field = Calendar.MONTH;
			step = 1;
			break;
		case QUARTER:
			cal.set(Calendar.DAY_OF_MONTH, 1);
			// Example: May (month 4) gives 4 / 3 * 3 = 3, which is April; quarters start in
			// January, April, July and October.
			cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) / 3 * 3);
			field = Calendar.MONTH;
			step = 3;
			break;
		default:
			field = Calendar.DAY_OF_MONTH;
			step = 1;
		}
		Date start = cal.getTime();
		// The end is found with calendar arithmetic, so days of 23 or 25 hours and months of any
		// length come out right.
		cal.add(field, step);
		return new BucketInfo(start, cal.getTime());
	}
}
