package com.ibm.optx.client.ui.property;

import static org.junit.Assert.assertEquals;

import java.text.DecimalFormat;

import org.junit.Test;

import com.ibm.optx.shared.utils.Duration;

import ilog.views.gantt.IlvDuration;
import ilog.views.gantt.text.IlvDurationFormat;

/** Duration formatting of the property sheet: text to duration and back, in seconds. */
public class DurationPropertyFormatterTest {

	@Test
	public void durationFormatRoundTrip() {
		DurationPropertyFormatter f = new DurationPropertyFormatter(new IlvDurationFormat(), Duration.class);
		// Duration counts seconds: 3661 = 3600 + 60 + 1, shown as 1h 1m 1s. The raw string is the
		// bare count of seconds.
		assertEquals("1h 1m 1s", f.toString(new Duration(3661)));
		assertEquals(new Duration(3661), f.fromString("1h 1m 1s"));
		assertEquals("3661", f.toRawString(new Duration(3661)));
		// The raw string is in seconds for IlvDuration too, and IlvDuration holds milliseconds, so
		// "90" gives 90000.
		assertEquals(new IlvDuration(90000), new DurationPropertyFormatter(new IlvDurationFormat(), IlvDuration.class).fromRawString("90"));
	}

	@Test
	public void numberFormatGivesMilliseconds() {
		// A plain number format reads the milliseconds the formatter writes; 90000 ms is 90 s.
		DurationPropertyFormatter f = new DurationPropertyFormatter(new DecimalFormat("0"), Duration.class);
		assertEquals(new Duration(90), f.fromString("90000"));
	}
}
