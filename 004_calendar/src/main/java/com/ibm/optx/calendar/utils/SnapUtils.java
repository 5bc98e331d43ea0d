/*
 * Rounds dates to the nearest configured snap unit and shifts day-of-week/time pairs that fall
 * just before midnight. The unit is read from task or session context properties when an instance
 * is created. That unit also picks the time zone of the Java calendar that every snapping and
 * formatting call clones. Static helpers go through a lazily created shared instance built from a
 * new session context.
 */
package com.ibm.optx.calendar.utils;

import com.ibm.optx.shared.solution.session.SessionContext;
import com.ibm.optx.shared.solution.tasks.TaskContext;
import com.ibm.optx.shared.utils.Duration.Unit;

import ilog.odm.utils.IloDateUtils;
import ilog.views.util.time.IlvCalendarUtil;

import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SnapUtils {
  /*
   * The snap time unit is read from the property "snap.time.unit",
   * falling back to the property "logical.time.unit".
   */
  private static final Logger logger = Logger.getLogger(SnapUtils.class.getName());
  private static final Level logLevel = Level.FINER;

  private static final String CUSTOM_PROPERTY_SNAP_TIME_UNIT = "snap.time.unit";
  static final String CUSTOM_PROPERTY_LOGICAL_TIME_UNIT = "logical.time.unit";
  
  /**
   * Null means no snapping, so snapDate returns its input unchanged and isSnapping is false.
   */
  private Unit snap = null;
  private Calendar snapJavaCalendar = null;

  static SnapUtils singleton = null;

  public static SnapUtils getInstance() {
    if (singleton == null) {
      singleton = createInstance(null);
    } 
    return singleton;
  }
  public static SnapUtils createInstance(TaskContext tContext) {
    return new SnapUtils(tContext);
  }
  
  protected SnapUtils() {
    SessionContext sessionTaskContext=com.ibm.optx.shared.solution.session.SessionContextProvider.createSessionContext();
    initialize(sessionTaskContext);
  }
  protected SnapUtils(TaskContext tContext) {
    if (tContext == null) {
      tContext = com.ibm.optx.shared.solution.session.SessionContextProvider.createSessionContext();
    }
    initialize(tContext);
  }
  public SnapUtils(Unit snap) {
    this.snap = snap;
    initialize(snap);
  }
  /**
   * An unparsable snap.time.unit is treated like an absent one and falls back to
   * logical.time.unit; if both fail, snap stays null.
   */
  protected void initialize(TaskContext tContext) {
    String sPropVal;
    sPropVal = tContext.getProperty(CUSTOM_PROPERTY_SNAP_TIME_UNIT, null);
    snap = parseUnit(sPropVal);
    if (snap==null) {
      // fall back to the logical time unit
      sPropVal = tContext.getProperty(CUSTOM_PROPERTY_LOGICAL_TIME_UNIT, null);
      snap = parseUnit(sPropVal);
    }
    initialize(snap);
  }
  /**
   * Returns null for null input or when Unit.toUnit throws; the failure is logged at SEVERE, not
   * rethrown.
   */
  public static Unit parseUnit(String sPropVal) {
    Unit nsnap = null;
    if (sPropVal != null) {
      try {
        nsnap = Unit.toUnit(sPropVal);
      } catch (Exception e) {
        logger.log(Level.SEVERE,
            "Failed to parse " + " unit '" + sPropVal + "' : " + e);
      }
    }
    return nsnap;
  }
  /**
   * DAY, WEEK and no unit use GMT, so day and week floors fall at GMT midnight; finer units use
   * the default time zone.
   */
  protected void initialize(Unit snap) {
    if (snap == Unit.WEEK || snap == Unit.DAY || snap==null) {
      snapJavaCalendar=Calendar.getInstance(TimeZone.getTimeZone("GMT"));
    } else {
      snapJavaCalendar=Calendar.getInstance();
    }
  }
  
  public boolean isSnapping() {
    return snap != null;
  }
  public Unit getSnapUnit() {
    return snap;
  }
  
  /**
   * Non-static inner class; day numbers wrap from 7 back to 1 when postponed.
   */
  public class TimeInWeek {
    int dayOfWeek;
    private Time time;
    public TimeInWeek(int dayOfWeek, Time time) {
      this.dayOfWeek=dayOfWeek;
      this.time=time;
    }
    void resetTime() {
      time=new Time(0);
    }
    void postponeOneDay() {
      if (dayOfWeek==7) dayOfWeek=1;
      else dayOfWeek++;
    }
    public Time getTime() {
      return time;
    }
    public int getDayOfWeek() {
      return this.dayOfWeek;
    }
  }
  /**
   * Example with DAY snap: day 7 at 23:59:30 (86370000 ms, which is at least 86340000) becomes day
   * 1 at time 0. A time of exactly 0 is left as it is.
   */
  public TimeInWeek snapTimeInWeek(int dayOfWeek, Time time) {
    // normalize times of one day (86400000 ms) or more
    if (time!=null && time.getTime()>=86400000L) time=IloDateUtils.createNormalizedTime(time.getTime());
    TimeInWeek updatedTime=new TimeInWeek(dayOfWeek,time);
    // When snapping to hours or days, a time at or after 23:59 is moved
    // to midnight of the next day.
    if (snap!=null && time!=null && (snap.equals(Unit.DAY) || snap.equals(Unit.HOUR))) {
      if (time.getTime()!=0 && time.getTime()>=86340000L) {// if >= 23:59
        updatedTime.postponeOneDay();
        updatedTime.resetTime();
      }
    }
    return updatedTime;
  }
  public Date snapDate(Date date) {
    // Each step adds about half the unit and then floors, so the result is the nearest unit.
    // Example with MINUTE: 10:14:31.600 plus 499 ms is 10:14:32.099, which floors to 10:14:32;
    // plus 30 s is 10:15:02, which floors to 10:15:00.
    if (snap==null) return date;

    Calendar calendar=getJavaCalendarInstance();
    calendar.setTime(date);
    
    // add 499 ms and clear milliseconds 
    calendar.add(Calendar.MILLISECOND, 499);
    IlvCalendarUtil.secondFloor(calendar);
    if (snap.equals(Unit.SECOND)) {
      // done
    } else
    {
      // add 30 seconds and clear seconds
      calendar.add(Calendar.SECOND, 30);
      IlvCalendarUtil.minuteFloor(calendar);
      if (snap.equals(Unit.MINUTE)) {
        // done
      } else
      {
        // add 30 minutes and clear minutes
        calendar.add(Calendar.MINUTE, 30);
        IlvCalendarUtil.hourFloor(calendar);
        if (snap.equals(Unit.HOUR)) {
          // done
        } else {
          // add 12 hours and clear hours
          calendar.add(Calendar.HOUR, 12);
          IlvCalendarUtil.dayFloor(calendar);
        }
      }
    }
    // WEEK also falls into the day branch above, so it is first rounded to a day and then moved
    // forward 84 hours (3.5 days) before the week floor.
    if (snap.equals(Unit.WEEK)) {
      // add 3.5 days and round down to the start of the week
      calendar.add(Calendar.HOUR, 84);
      IlvCalendarUtil.weekFloor(calendar);
    }
    Date newDate=calendar.getTime();
    logger.log(logLevel,"Snapping "+snap+" from "+date+" to "+newDate);
    return newDate;
  }
  
  public Calendar getJavaCalendarInstance() {
    // Returns a copy, so callers can set its time without changing the shared calendar.
    Calendar calendar = (Calendar) snapJavaCalendar.clone();
    return calendar;
  }
  public Calendar getJavaCalendar() {
    // Returns the shared instance itself; changes to it carry into every later clone.
    return snapJavaCalendar;
  }
  public static Calendar getSnapCalendarInstance() {
    SnapUtils snap = getInstance();
    return snap.getJavaCalendarInstance();
  }
  
  public static String formatDate(Date date) {
    return formatDate(date,"dd/MM/yyyy HH:mm");
  }
  /**
   * Uses the shared instance's calendar, so the output is in its time zone (GMT for DAY, WEEK or
   * no unit).
   */
  public static String formatDate(Date date, String pattern) {
    Calendar jcal = getSnapCalendarInstance();
    jcal.setTime(date);
    SimpleDateFormat ft=new SimpleDateFormat(pattern);
    ft.setCalendar(jcal);
    return ft.format(jcal.getTime());
  }

}
