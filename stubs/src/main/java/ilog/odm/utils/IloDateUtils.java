// Stand-in for the host platform's utilities (ilog.odm.utils); only what this project calls.
package ilog.odm.utils;

import java.sql.Time;
import java.util.Calendar;
import java.util.TimeZone;

/** Normalized dates and times: a time is a time of day counted from midnight GMT of day 0, a date is midnight GMT. */
public class IloDateUtils {
	private static final long DAY = 86400000L;

	public static Time createNormalizedTime(long millis) {
		return new Time(((millis % DAY) + DAY) % DAY);
	}

	public static Time createNormalizedTimeByFields(int hours, int minutes, int seconds) {
		return createNormalizedTime(((hours * 60L + minutes) * 60L + seconds) * 1000L);
	}

	/** month: 0 for January, as Calendar.MONTH. */
	public static java.sql.Date createNormalizedDateByFields(int year, int month, int day) {
		Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		c.clear();
		c.set(year, month, day);
		return new java.sql.Date(c.getTimeInMillis());
	}
}
