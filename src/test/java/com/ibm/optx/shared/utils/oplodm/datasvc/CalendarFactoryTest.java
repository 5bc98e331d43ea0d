package com.ibm.optx.shared.utils.oplodm.datasvc;

import static org.junit.Assert.assertEquals;

import com.ibm.optx.shared.utils.format.DoubleDateFormat;

import java.util.TimeZone;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Dates to time buckets and back, in a time zone with daylight saving. */
public class CalendarFactoryTest {

	private static TimeZone previousZone;

	@BeforeClass
	public static void zone() {
		previousZone = TimeZone.getDefault();
		// A zone with a daylight-saving change inside the tested range; the previous default is
		// restored after the class.
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
	}

	@AfterClass
	public static void restore() {
		TimeZone.setDefault(previousZone);
	}

	private static double date(String s) {
		return DoubleDateFormat.getDateToDouble(DoubleDateFormat.parseYYYYMMDDhhmmssDate(s));
	}

	@Test
	public void roundTripsDatesThroughHourBuckets() {
		OdmDateToIntMapper mapper = CalendarFactory.instantiate().createOdmDateToIntMapperStr("2024/03/30 00:00:00", 60);
		// across the change to summer time (31 March, 2:00 becomes 3:00): 54 wall-clock hours
		double monday = date("2024/04/01 06:00:00");
		assertEquals(54, mapper.getOdmDateAsInt(monday));
		// Mapping back, bucket 54 gives exactly the Monday 06:00 instant.
		assertEquals(monday, mapper.getIntAsOdmDate(54), 0);
		// one second before the origin is in the bucket before it
		assertEquals(-1, mapper.getOdmDateAsInt(date("2024/03/29 23:59:59")));

		OdmDateToIntMapper quarters = CalendarFactory.instantiate().createOdmDateToIntMapper(date("2024/03/30 00:00:00"), 15.0);
		// Fifteen-minute buckets: 02:05 is 125 minutes after the origin, which rounds down to
		// bucket 8 (120 minutes).
		assertEquals(8, quarters.getOdmDateAsInt(date("2024/03/30 02:05:00")));
		// A bucket maps back to its start, 02:00, not to the date that went in.
		assertEquals(date("2024/03/30 02:00:00"), quarters.getIntAsOdmDate(8), 0);
	}
}
