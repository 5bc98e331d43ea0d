package com.ibm.optx.shared.utils.oplodm.datasvc;

import com.ibm.optx.shared.utils.format.DoubleDateFormat;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class OdmDateToIntMapper {
    
    /**
     * The zone takes the first ID with a zero offset and has no daylight rules, so formatting and
     * parsing through it never shifts by an hour.
     */
    private static SimpleTimeZone GMTTimeZone = new SimpleTimeZone(0, TimeZone.getAvailableIDs(0)[0]);

    private static Calendar GMTNoLightSavingCalendar = new GregorianCalendar(GMTTimeZone);

    /**
     * SimpleDateFormat is not thread-safe, and these shared static formatters are used by every
     * mapper instance.
     */
    private static DateFormat localeDateFormatter = new SimpleDateFormat(OdmDateToIntMapper.LONG_DATE_PATTERN);

    private static DateFormat GMTNoLightSavingDateFormatter = new SimpleDateFormat(OdmDateToIntMapper.LONG_DATE_PATTERN);    

    /**
     * The pattern keeps only whole seconds and a two-digit year, so sub-second parts are dropped
     * when dates go through the formatters.
     */
    private static final String LONG_DATE_PATTERN = "dd/MM/yy H':'mm':'ss";

    private double dateTimeOriginDouble;

    private int granularityInSeconds;

    static {
        // Binding the no-daylight calendar here is what makes the second formatter read local
        // wall-clock text as if it were a fixed-offset time.
        GMTNoLightSavingDateFormatter.setCalendar(GMTNoLightSavingCalendar);
    }
    
    public OdmDateToIntMapper(String DateTimeOriginString, int GranularityTimeInterval) {
        dateTimeOriginDouble = DoubleDateFormat.getDateToDouble(DoubleDateFormat
                .parseYYYYMMDDhhmmssDate(DateTimeOriginString));
        dateTimeOriginDouble = convertLocalCalendarToGMTCalendar(dateTimeOriginDouble);

        // The granularity is given in minutes and kept in seconds, so 15 becomes 900.
        granularityInSeconds = GranularityTimeInterval * 60;
    }

    public OdmDateToIntMapper(Double DateTimeOrigin, int GranularityTimeInterval) {
        dateTimeOriginDouble = convertLocalCalendarToGMTCalendar(DateTimeOrigin);
        granularityInSeconds = GranularityTimeInterval * 60;
    }

    /**
     * Calculates the number of intervals from the origin for the given date. The origin is localized with
     * light savings time. The dates as mapped to ODM's non light time saving format
     * using the local calendar.
     * 
     * 
     * @param odmDateTime date value to map into integer
     * @return number of intervals from the origin
     */
    public int getOdmDateAsInt(double odmDateTime) {
        odmDateTime = convertLocalCalendarToGMTCalendar(odmDateTime);
        // The cast drops any fraction of the difference before the interval count is taken.
        int delta = (int) (odmDateTime - dateTimeOriginDouble);

        int result = 0;
        // Integer division rounds toward zero, so negative deltas need their own branch to round
        // toward minus infinity.
        if (delta >= 0) {
            result = delta / granularityInSeconds;
        } else {
            // With 900-second intervals, a delta of -1 gives 0/900 - 1 = -1 and a delta of -900
            // gives -899/900 - 1 = -1, so both land in the interval just before the origin.
            result = (delta + 1) / granularityInSeconds - 1;
        }
        return result;
    }

    /**
     * Calculates the date from the amount of intervals from the origin. The origins GM/UTC/Z offset
     * is 0:00. This returns a date in the local time zone with light savings time, if applicable.
     * The dates as mapped to ODM's non light time saving format using the local calendar.
     * 
     * @param index the number of intervals to add to the origin
     * @return date value corresponding to the number of intervals from the origin
     */
    public double getIntAsOdmDate(int index) {
        // The index times the granularity is an int product and can overflow for very large
        // indexes before it is added to the origin.
        return convertGMTCalendarToLocalCalendar(index * granularityInSeconds + dateTimeOriginDouble);
    }
    
    private double convertLocalCalendarToGMTCalendar(double localDateTimeDouble) {
        double gmtCalendar = localDateTimeDouble;
        try {
            Date DateTime=DoubleDateFormat.getDoubleToDate(localDateTimeDouble);
            // The date is written as local wall-clock text and then read back in the fixed zone,
            // which removes any daylight offset and rounds to whole seconds.
            String dateTimeStringLocalCalendar = localeDateFormatter
                    .format(DateTime);
            Date dateTimeLoundToGMT = GMTNoLightSavingDateFormatter
                    .parse(dateTimeStringLocalCalendar);
            gmtCalendar = DoubleDateFormat.getDateToDouble(dateTimeLoundToGMT);
        }
        catch (ParseException e) {
            // just continue with unrounded date.
        } 
        // On a parse failure the input is returned unchanged.
        return gmtCalendar;
    }
    
    
    private double convertGMTCalendarToLocalCalendar(double gmtCalendarDateTimeDouble) {
        double localCalendar = gmtCalendarDateTimeDouble;
        
        Date dateTimePlusBaseDurationGMT = DoubleDateFormat.getDoubleToDate(gmtCalendarDateTimeDouble);
        try {
            // The reverse of convertLocalCalendarToGMTCalendar: the fixed-zone wall-clock text is
            // read back as local time.
            localCalendar = DoubleDateFormat.getDateToDouble(localeDateFormatter
                    .parse(GMTNoLightSavingDateFormatter.format(dateTimePlusBaseDurationGMT)));
        }
        catch (ParseException e) {
            // just continue with unconverted date.
        }
        
        return localCalendar;
    }
}
