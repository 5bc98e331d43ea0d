// Stand-in for the chart/Gantt library's calendar helpers (ilog.views.util.time); only what this project calls.
package ilog.views.util.time;

import java.util.Calendar;

/** Rounds a calendar down to the start of its second, minute, hour, day or week. */
public class IlvCalendarUtil {
	public static void secondFloor(Calendar c) {
		c.set(Calendar.MILLISECOND, 0);
	}

	public static void minuteFloor(Calendar c) {
		secondFloor(c);
		c.set(Calendar.SECOND, 0);
	}

	public static void hourFloor(Calendar c) {
		minuteFloor(c);
		c.set(Calendar.MINUTE, 0);
	}

	public static void dayFloor(Calendar c) {
		hourFloor(c);
		c.set(Calendar.HOUR_OF_DAY, 0);
	}

	public static void weekFloor(Calendar c) {
		dayFloor(c);
		c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
		c.getTime();
	}
}
