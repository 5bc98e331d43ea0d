package com.ibm.optx.cps.utils;

import com.ibm.optx.shared.solution.session.SessionContext;
import com.ibm.optx.shared.solution.session.SessionContextProvider;
import com.ibm.optx.shared.solution.tasks.TaskContext;
import com.ibm.optx.shared.utils.Duration;
import com.ibm.optx.shared.utils.Duration.Unit;

import ilog.views.gantt.IlvDuration;
import ilog.views.gantt.text.IlvDurationFormat;
import ilog.views.util.IlvLocaleUtil;

import java.text.DateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PSchedFormat
{
	protected static final Logger logger = Logger.getLogger(PSchedFormat.class.getName());
	private static PSchedFormat _pschedFormat = null;

	final static String CUSTOM_PROPERTY_LOGICAL_TIME_UNIT = "logical.time.unit";
	private final static String CUSTOM_PROPERTY_DURATION_USE_WEEK_UNIT = "duration.use.week";
	private final static String CUSTOM_PROPERTY_DURATION_USE_LARGEST_UNIT = "duration.use.largest.unit";

	
	private final static long SECONDS_WEEK_PER_WEEK = 7 * 24 * 60 * 60 ; // 604800 seconds per week
	private final static long SECONDS_WEEK_PER_DAYS = 24 * 60 * 60 ; // 86400 seconds per DAYS

	protected boolean useWeekInDurationFormat = true ;
	
	// broad base failover solution
	private DateFormat failoverTimeStampFormat = DateFormat.getDateTimeInstance(
			DateFormat.MEDIUM,
			DateFormat.MEDIUM,
			IlvLocaleUtil.getCurrentLocale()
			);
	private IlvDurationFormat defaultDurationFormat = new IlvDurationFormat(
			IlvLocaleUtil.getCurrentLocale(), IlvDurationFormat.TIME_UNIT_MEDIUM
			);

	// context specific value
	private Unit logicalTimeUnit = null ; // supposed to come from createSessionContext
	private DateFormat contextTimeStampFormat = null ; // used for only valid value of logicalTimeUnit.

	protected PSchedFormat()
	{
		// default case:
		SessionContext sessionTaskContext = SessionContextProvider.createSessionContext() ;
		initialize(sessionTaskContext) ;
	}
	
	protected PSchedFormat(TaskContext t)
	{
		initialize(t) ;
	}
	
	protected void initialize( TaskContext t)
	{
		// A missing or unparsable unit leaves logicalTimeUnit null, and contextTimeStampFormat
		// then falls back to the failover format.
		logicalTimeUnit = parseUnit(t.getProperty(CUSTOM_PROPERTY_LOGICAL_TIME_UNIT, null)) ;
		contextTimeStampFormat = getDateFormat(logicalTimeUnit) ;
		
		// Weeks in durations default to on only when the logical unit is WEEK.
		useWeekInDurationFormat = t.getProperty(CUSTOM_PROPERTY_DURATION_USE_WEEK_UNIT, (logicalTimeUnit == Unit.WEEK)) ;

		useLargestUnitForDuration(t.getProperty(CUSTOM_PROPERTY_DURATION_USE_LARGEST_UNIT, false)) ;

	}
	/**
	 * Selects the time unit style of the duration format.
	 * @param doUseLargestUnitForDuration true use the largest, false use medium.
	 */
	public void useLargestUnitForDuration(boolean doUseLargestUnitForDuration)
	{
		defaultDurationFormat = new IlvDurationFormat(
				IlvLocaleUtil.getCurrentLocale(),
				doUseLargestUnitForDuration ? 1 : IlvDurationFormat.TIME_UNIT_MEDIUM
			);
	}
	/**
	 * Returns null for a null or unrecognized unit, logging the failure instead of throwing, so
	 * callers treat bad settings as "no unit".
	 */
	public static Unit parseUnit(String unit)
	{
		if (unit == null)
			return null ;

		
		try
		{
			return Unit.toUnit(unit) ;			
		}
		catch(Exception ex)
		{
			// backward compatible: ignore exception if not supported.
			logger.log(Level.SEVERE, "Failed to parse  unit '" + unit + "' : " + ex) ;
			return null ;
		}
			
	}
	public static void setInstance(PSchedFormat instance)
	{
		_pschedFormat = instance ;
	}
	/**
	 * Built lazily from a fresh session context on first use; setInstance can replace it. There is
	 * no synchronization.
	 */
	public static PSchedFormat getInstance()
	{
		if (_pschedFormat == null)
		{
			_pschedFormat = new PSchedFormat() ;
		}
		return _pschedFormat ;
	}
	
	/**
	 * 
	 * @param unit
	 * @return the date format suited to the unit, or null if the unit is not supported
	 */
	public DateFormat getLogicalDateFormat(Unit unit)
	{
		// The format built for the session's own unit is reused; any other unit gets a newly built
		// format on each call.
		if (unit == logicalTimeUnit  && contextTimeStampFormat != null)
			return contextTimeStampFormat ;
		
		// cater for backward compatible:
		if (unit == null)
			return null ;


		switch(unit)
		{
		case SECOND:
			return DateFormat.getDateTimeInstance(
					DateFormat.MEDIUM,
					DateFormat.MEDIUM,
					IlvLocaleUtil.getCurrentLocale()
					);
		case HOUR:
		case MINUTE:
			return DateFormat.getDateTimeInstance(
					DateFormat.MEDIUM,
					DateFormat.SHORT,
					IlvLocaleUtil.getCurrentLocale()
					);
		case DAY:
			return DateFormat.getDateInstance(
					DateFormat.SHORT,
					IlvLocaleUtil.getCurrentLocale()
					);
		// WEEK and any other unit listed here get null, and getDateFormat then uses the failover
		// format.
		default:
			// unsupported unit: caller falls back to the broad base format
			return null ;
		} 

	}
	/**
	 * 
	 * @param unit
	 * @return the duration format for the unit
	 */
	private IlvDurationFormat getLogicalDateDurationFormat(Unit unit)
	{
		// for now We only deal with broad base solution :
		return defaultDurationFormat  ;  
	}

	/**
	 *  Non-API
	 * @return
	 */
	public DateFormat getDateFormat()
	{
		// May hold the failover format when no logical unit is set, since getDateFormat(Unit)
		// never returns null.
		return contextTimeStampFormat ;
	}
	/**
	 * 
	 * @param unit 
	 * 		if unit = null, we assume broad-base solution
	 * @return best suited date format for unit/context
	 */
	public DateFormat getDateFormat(Unit unit)
	{
		DateFormat ret = getLogicalDateFormat(unit) ;
		if (ret != null)
			return ret ;
		
		return failoverTimeStampFormat ;
	}
	/**
	 * 
	 * @param unit
	 * 		if unit = null, we assume broad-base solution
	 * @return best suited Duration format for unit/context
	 */
	public IlvDurationFormat getDurationFormat(Unit unit)
	{
		return defaultDurationFormat ;
	}
	/**
	 * 
	 * @param timeStamp
	 * @return
	 * 		dateformat(timeStamp) : general format
	 */
	public String formatTimeStamp(Date timeStamp)
	{
		return this.formatTimeStamp(timeStamp, logicalTimeUnit);
	}
	/**
	 * 
	 * @param timeStamp
	 * @param isEndDate
	 * @return
	 */
	public String formatTimeStamp(Date timeStamp, boolean isEndDate)
	{
		if (isEndDate)
			return formatTimeStampForEndDate(timeStamp, logicalTimeUnit) ;
		
		return this.formatTimeStamp(timeStamp, logicalTimeUnit);
	}
	/**
	 * 
	 * @param timeStamp
	 * @return
	 * 
	 * 		dateformat(timeStamp) : general format
	 */
	public String formatTimeStampForStartDate(Date timeStamp)
	{
		return this.formatTimeStamp(timeStamp, logicalTimeUnit);
	}
	/**
	 * 
	 * @param timeStamp
	 * @param asociatedStartDate
	 * @return
	 * 		return an end date format
	 */
	public String formatTimeStampForEndDate(Date timeStamp, Date asociatedStartDate)
	{
		return formatTimeStampForEndDate(timeStamp, asociatedStartDate, logicalTimeUnit) ;
	}
	public String formatTimeStampForEndDate(Date timeStamp)
	{
		return formatTimeStampForEndDate(timeStamp, null, logicalTimeUnit) ;
	}

	/**
	 * 
	 * @param timeStamp
	 * @param asociatedStartDate
	 * @param unit
	 * @return
	 * 		return an enddate format
	 */
	public String formatTimeStampForEndDate(Date timeStamp, Date asociatedStartDate, Unit unit)
	{
		if (timeStamp == null)
			return null ; // cater for null end date.
		else if (asociatedStartDate != null && (asociatedStartDate.getTime() >= timeStamp.getTime()))
		{
			// safe and move on
			return this.formatTimeStamp(timeStamp, unit);
		}

		else if ((unit != null) && (unit == Unit.DAY))
		{
			// an exclusive end date at midnight is shown as the day before
			Date dayBeforeDate = new Date(timeStamp.getTime() - 1000 ) ;

			return this.formatTimeStamp( dayBeforeDate, unit); 
		}

		return this.formatTimeStamp(timeStamp, unit);
	}

	/**
	 * 
	 * @param timeStamp
	 * @param unit
	 * @return
	 * 		return an enddate format
	 */
	public String formatTimeStampForEndDate(Date timeStamp, Unit unit)
	{
		return formatTimeStampForEndDate(timeStamp, null, unit) ;
	}

	public String formatTimeStamp(Date timeStamp, Unit unit)
	{
		if (timeStamp == null)
			return null ; // cater for null end date.

		// getDateFormat never returns null, so format is always called on a real format.
		return getDateFormat(unit).format(timeStamp);
	}
	/**
	 * 
	 * @param duration
	 * @return
	 * 		formatDuration(duration, getLogicalTimeUnit()) 
	 */
	public String formatDuration(Duration duration)
	{
		return formatDuration(duration, logicalTimeUnit);
	}
	/**
	 * 
	 * @param duration
	 * @return
	 * 		formatDuration(convert to Duration)
	 */
	public String formatDuration(IlvDuration duration)
	{
		// IlvDuration holds milliseconds; the sub-second part is truncated, e.g. 1999 ms becomes 1
		// s.
		return formatDuration(new Duration(duration.getMillis() / 1000)) ;
	}
	/**
	 * 
	 * @param duration
	 * @param unit
	 * @return
	 * 		the formatted duration; durations of a week or more are
	 * 		shown as a day count if NOT useWeekInDurationFormat
	 */
	public String formatDuration(Duration duration, Unit unit)
	{
		if (duration == null)
			return null ;

		long seconds = Math.round(duration.convertTo(Unit.SECOND)) ;
		// Durations under a week, or any duration when weeks are allowed, go straight to the
		// duration format; longer ones are rewritten as a day count so no week unit appears.
		if ((Math.abs(seconds) < SECONDS_WEEK_PER_WEEK) || useWeekInDurationFormat)
		{
			IlvDuration ilvduration = new IlvDuration(seconds  * 1000 ) ;
			return getLogicalDateDurationFormat(unit).format(ilvduration) ;
		}
		else
		{
			// Only the remainder below a week is formatted; its leading day
			// digit is then replaced by the total day count.
			// if is less than 2 days: show 2 days, so the text starts with a day count.
						
			boolean isNegative = (seconds < 0) ;
			if (isNegative ) 
			{
				// Work on the magnitude; the sign is put back as a leading "-" on the result.
				seconds = seconds * -1 ;
			}
			
			long weeks = seconds / SECONDS_WEEK_PER_WEEK ;
			long remainingSeconds = seconds % SECONDS_WEEK_PER_WEEK ;
			long remainingDaysFromSeconds = remainingSeconds / SECONDS_WEEK_PER_DAYS ;
			// With 0 or 1 remaining days the formatter might omit the day field, so 2 days are
			// added to force a leading day digit that the substring below can strip. The real day
			// count comes from remainingDaysFromSeconds, taken before this adjustment. Example: 8
			// days = 691200 s gives weeks 1, remainder 86400 s (1 day), formatted as 3 days,
			// printed as 8 plus the text after its first character.
			if (remainingDaysFromSeconds < 2)
				remainingSeconds += 2 * SECONDS_WEEK_PER_DAYS ;
			
			IlvDuration ilvduration = new IlvDuration(remainingSeconds  * 1000 ) ;
			
			// post processing should keep in track for each locale
			String remainingSecondsText = getLogicalDateDurationFormat(unit).format(ilvduration) ;
			long days = (weeks * 7) + remainingDaysFromSeconds ;     

			// This relies on the formatted remainder starting with a single day digit; the
			// remainder is always under 9 days, so one digit is enough.
			return 	(isNegative ? "-": "") +
					days +
					remainingSecondsText.substring(1) ; // dropping the leading day digit
		}
	}

	public Unit getLogicalTimeUnit()
	{
		return logicalTimeUnit ;
	}
	/**
	 * @return "DATE" for week or day logical units, "DATETIME" otherwise
	 */
	public String getInspectorDateFormat()
	{
		// A null unit falls through to "DATETIME".
		if (logicalTimeUnit != null)
		{
			switch(logicalTimeUnit)
			{
				case WEEK:
				case DAY:
					return "DATE" ;
			}
		}
		return "DATETIME" ;
	}
	

	void testDisplayDateFormat(int days, int hours, int minutes, int seconds, Unit unit)
	{
		System.out.println(days + " days " + hours + "h " + minutes + "mn " + seconds +"s  -> " + formatDuration( new Duration(
				 3600 * 24 * days
				+ 3600 * hours
				+        60 * minutes
				+ 		      seconds), unit)

		) ;
	}
	void testDateFormat()
	{
		testDateFormat(false, true);
		testDateFormat(false, false);
		testDateFormat(true, true);
		testDateFormat(true, false);
	}
	void testDateFormat(boolean useWeekInDurationFormat0, boolean doUseLargestUnitForDuration)
	{
		useWeekInDurationFormat = useWeekInDurationFormat0 ;
		Unit unit = null  ;
		useLargestUnitForDuration(doUseLargestUnitForDuration);

		
		System.out.println(" TEST   for useLargestUnitForDuration= " + doUseLargestUnitForDuration + " useWeekInDurationFormat=" + useWeekInDurationFormat0) ;
		testDisplayDateFormat(0,0,0, 0, unit);
		testDisplayDateFormat(9,0,0, 0, unit);
		testDisplayDateFormat(9,12,1, 1, unit);
		testDisplayDateFormat(1,2,3, 4, unit);
		testDisplayDateFormat(3,2,3, 4, unit);
		testDisplayDateFormat(22,2,3, 4, unit);
		testDisplayDateFormat(23,2,3, 4, unit);
		testDisplayDateFormat(22,0,0, 4, unit);
		testDisplayDateFormat(7,0,0, 4, unit);
		testDisplayDateFormat(8,0,0, 4, unit);
		testDisplayDateFormat(0,1,1, 4, unit);
		testDisplayDateFormat(0,0,1, 4, unit);
		testDisplayDateFormat(222,0,0, 0, unit);
		testDisplayDateFormat(0,6,0, 0, unit);
		testDisplayDateFormat(21,0,0, 0, unit);
		
		
	}

}
