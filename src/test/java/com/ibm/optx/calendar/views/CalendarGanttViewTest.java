package com.ibm.optx.calendar.views;

import static org.junit.Assert.assertTrue;

import com.ibm.optx.example.ExampleStart;

import java.io.File;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The calendar view opens on the calendar example, in the scope its service init hook registers. */
public class CalendarGanttViewTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void opensOnTheCalendarExample() throws Exception {
		// Runs the view on the example, with its output in a fresh temporary folder. The whole
		// report serves as the failure message.
		List<String> report = ExampleStart.run(new File("example/calendar"), CalendarGanttView.class.getName(), null, tmp.newFolder());
		assertTrue(report.toString(), report.contains("Created " + CalendarGanttView.class.getName() + " (no display)"));
	}
}
