package com.ibm.optx.cps.utils;

import com.ibm.optx.shared.solution.session.SessionContext;
import com.ibm.optx.shared.solution.session.SessionContextProvider;
import com.ibm.optx.shared.solution.tasks.TaskContext;
import com.ibm.optx.shared.utils.Duration.Unit;

import ilog.views.util.time.IlvCalendarUtil;

import java.sql.Time;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SnapUtils {
	private static final Logger logger = Logger.getLogger(SnapUtils.class
			.getName());
	private static final Level logLevel = Level.FINER;

	private final static String CUSTOM_PROPERTY_SNAP_TIME_UNIT = "snap.time.unit";

	private Unit snap = null;

	private Calendar snapJavaCalendar = null;

	public static SnapUtils getInstance(TaskContext t) {
		return new SnapUtils(t);
	}

	protected SnapUtils() {
		// default case:
		SessionContext sessionTaskContext = SessionContextProvider
				.createSessionContext();
		initialize(sessionTaskContext);
	}

	/**
	 * A null context is replaced by a fresh session context, so getInstance(null) works.
	 */
	protected SnapUtils(TaskContext t) {
		if (t == null)
			t = SessionContextProvider.createSessionContext();
		initialize(t);
	}

	public SnapUtils(Unit snap) {
		this.snap = snap;
		initialize(snap);
	}

	protected void initialize(TaskContext t) {
		snap = PSchedFormat.parseUnit(t.getProperty(
				CUSTOM_PROPERTY_SNAP_TIME_UNIT, null));
		// snap.time.unit takes precedence; logical.time.unit is used only when it is missing or
		// unparsable.
		if (snap == null) {
			// fall back to logical.time.unit if no snap unit is set
			snap = PSchedFormat.parseUnit(t.getProperty(
					PSchedFormat.CUSTOM_PROPERTY_LOGICAL_TIME_UNIT, null));
		}

		initialize(snap);
	}

	protected void initialize(Unit snap) {
		// WEEK/DAY snapping uses a GMT calendar, other units the default one
		if (snap == Unit.WEEK || snap == Unit.DAY)
			snapJavaCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		else
			snapJavaCalendar = Calendar.getInstance();

	}

	public boolean isSnapping() {
		return (snap != null);
	}

	public Unit getSnapUnit() {
		return snap;
	}

	/**
	 * A day of week (1 to 7) together with a time of day.
	 */

	public class TimeInWeek {
		int dayOfWeek;
		private Time time;

		public TimeInWeek(int dayOfWeek, Time time) {
			this.dayOfWeek = dayOfWeek;
			this.time = time;
		}

		void resetTime() {
			time = new Time(0);
		}

		void postponeOneDay() {
			// assert current dayOfWeek is between 1 & 7
			if (dayOfWeek == 7)
				dayOfWeek = 1;
			else
				dayOfWeek = dayOfWeek + 1;
		}

		public Time getTime() {
			return time;
		}

		public int getDayOfWeek() {
			return dayOfWeek;
		}

	}

	public TimeInWeek snapTimeInWeek(int dowStart, Time startDate) {

		// a time at or after 23:59 on a DAY/HOUR snap moves to 00:00 of the next day
		TimeInWeek updatedTime = new TimeInWeek(dowStart, startDate);
		if ((snap != null)
				&& (startDate != null)
				&& (snap.equals(Unit.DAY) || snap.equals(Unit.HOUR))
				&& (startDate.getTime() != 0) // ignore if it's 0
				&& (startDate.getTime() >= (86340000))) // 23:59mn == 86340 *
														// 1000ms --

		{
			updatedTime.postponeOneDay();
			updatedTime.resetTime();
		}

		return updatedTime;
	}

	/**
	 * 
	 * @param dateOrg
	 * @return the date rounded to the nearest snap unit, or the date
	 *         unchanged if snapping is turned off.
	 */
	public Date snapDate(Date dateOrg) {
		Date ret;
		if (snap == null) {
			return dateOrg;
		}

		// A clone is used, so the shared calendar is never mutated by concurrent or repeated
		// snaps.
		Calendar snapJavaCalendar = getJavaCalendarInstance();
		snapJavaCalendar.setTime(dateOrg);

		// 499 ms so that the second floor rounds to the nearest second
		snapJavaCalendar.add(Calendar.MILLISECOND, (499));

		IlvCalendarUtil.secondFloor(snapJavaCalendar);

		if (!snap.equals(Unit.SECOND)) {
			// round to the nearest minute
			snapJavaCalendar.add(Calendar.SECOND, 30);
			IlvCalendarUtil.minuteFloor(snapJavaCalendar);
			if (!snap.equals(Unit.MINUTE)) {
				// round to the nearest hour
				snapJavaCalendar.add(Calendar.MINUTE, 30);
				IlvCalendarUtil.hourFloor(snapJavaCalendar);
				if (!snap.equals(Unit.HOUR)) {
					// round to the nearest day
					snapJavaCalendar.add(Calendar.HOUR, 12);
					IlvCalendarUtil.dayFloor(snapJavaCalendar);
				}
			}
		}
		
		// WEEK first rounds to the nearest day, then adds 84 h (3.5 days) and floors to the week
		// start.
		if (snap.equals(Unit.WEEK)) {
			// half a week, then round to the nearest week
			snapJavaCalendar.add(Calendar.HOUR, 84);
			IlvCalendarUtil.weekFloor(snapJavaCalendar);
		}

		ret = snapJavaCalendar.getTime();

		logger.log(logLevel, "Snapping " + snap + " from " + dateOrg + " to "
				+ ret);
		return ret;
	}

	public Calendar getJavaCalendarInstance() {
		// Callers get a copy they may change. getJavaCalendar returns the shared instance, which
		// must not be modified.
		return (Calendar) snapJavaCalendar.clone();
	}

	public Calendar getJavaCalendar() {

		return snapJavaCalendar;
	}

	public static Calendar getSnapCalendarInstance()
	{
		SnapUtils snap = SnapUtils.getInstance(null);
		return snap.getJavaCalendarInstance();
	}
}
