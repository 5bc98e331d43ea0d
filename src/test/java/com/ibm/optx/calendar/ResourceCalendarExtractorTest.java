package com.ibm.optx.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.optx.calendar.utils.SnapUtils;
import com.ibm.optx.shared.utils.Duration;

import ilog.odm.datasvc.internal.IloDataService;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Working-time questions on calendars extracted from scenario tables: BASE works Monday to
 * Wednesday 8:00-17:00 with a lunch break; TEAM imports BASE, is off on Wednesday 3 January and
 * has an extra availability of 3 on Saturday.
 */
public class ResourceCalendarExtractorTest {

	private static TimeZone previousZone;
	private static Object previousSnap;
	private static ResourceCalendarExtractor extractor;

	@BeforeClass
	public static void extract() throws Exception {
		// Every test runs in UTC, so the calendar hours and the dates from d() agree. The previous
		// zone is kept and put back in restore.
		previousZone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		// The shared SnapUtils instance is swapped by reflection for one built without a unit. The
		// old instance is put back in restore so that other tests see it.
		Field snap = SnapUtils.class.getDeclaredField("singleton");
		snap.setAccessible(true);
		previousSnap = snap.get(null);
		snap.set(null, new SnapUtils((Duration.Unit) null));
		// The application directory is the folder that holds this CSV file.
		File app = new File(ResourceCalendarExtractorTest.class.getResource("/calendar/app/app.ResourceCalendar.csv").toURI()).getParentFile();
		extractor = new ResourceCalendarExtractor();
		// Calendars are extracted once for the week from Monday 1 to Monday 8 January, and every
		// test queries this one extractor.
		extractor.getAllExtractedCalendars(IloDataService.openApplication(app).getScenario(), d("2024-01-01 00:00"), d("2024-01-08 00:00"));
	}

	@AfterClass
	public static void restore() throws Exception {
		TimeZone.setDefault(previousZone);
		Field snap = SnapUtils.class.getDeclaredField("singleton");
		snap.setAccessible(true);
		snap.set(null, previousSnap);
	}

	private static Date d(String s) throws Exception {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		// Parsing in UTC keeps d() independent of the default zone set above.
		f.setTimeZone(TimeZone.getTimeZone("UTC"));
		return f.parse(s);
	}

	@Test
	public void answersWorkingTimeQuestions() throws Exception {
		assertTrue(extractor.isInBreak("TEAM", d("2024-01-01 12:30"), true, true, false));
		assertFalse(extractor.isInBreak("TEAM", d("2024-01-01 11:00"), true, true, false));
		// The 9 hours from 8:00 to 17:00 less the one-hour lunch give 8 hours of availability.
		assertEquals(8 * 3600.0, extractor.getTotalAvailabilityDuration("TEAM", d("2024-01-01 08:00"), d("2024-01-01 17:00"), false).toDouble(), 0);
		// Two working hours from 11:00 end at 14:00, not 13:00, because the lunch hour is skipped.
		assertEquals(d("2024-01-01 14:00"), extractor.addDurationToDate("TEAM", d("2024-01-01 11:00"), new Duration(2 * 3600)));
		// With the fourth flag false, a time in the Wednesday day off moves to its end at Thursday
		// 0:00. With the flag true, further down, it moves to 8:00 of the same day.
		assertEquals(d("2024-01-04 00:00"), extractor.shiftOutsideBreak("TEAM", d("2024-01-03 09:00"), true, true, false, false));
		// the search steps back whole days until the working time covers the duration
		assertEquals(d("2023-12-31 17:00"), extractor.computeStartDate("TEAM", d("2024-01-01 17:00"), new Duration(8 * 3600)));
	}

	@Test
	public void breakBoundsAndImportedAndMergedEntries() throws Exception {
		// break bounds
		assertFalse(extractor.isInBreak("TEAM", d("2024-01-01 12:00"), false, true, false));
		// At 12:00, the start of lunch, the answer follows the first flag.
		assertTrue(extractor.isInBreak("TEAM", d("2024-01-01 12:00"), true, true, false));
		// the day off belongs to TEAM only; BASE keeps working
		assertFalse(extractor.isInBreak("BASE", d("2024-01-03 09:00"), true, true, false));
		assertEquals(d("2024-01-03 08:00"), extractor.shiftOutsideBreak("TEAM", d("2024-01-03 09:00"), true, true, true, false));
		// Saturday: the dated availability of 3; the weekly break without end time is skipped
		assertEquals(3.0, extractor.getMaxCapacity("TEAM", d("2024-01-06 00:00"), d("2024-01-07 00:00"), false), 0);
		assertFalse(extractor.isInBreak("BASE", d("2024-01-06 10:30"), true, true, false));
	}
}
