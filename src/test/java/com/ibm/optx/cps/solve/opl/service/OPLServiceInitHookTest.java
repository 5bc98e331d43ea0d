/*
 * Copies example/cps-opl, rewrites the T3 row of its model-output table, and runs the Solve action
 * through ExampleStart with UiActionHandler. It then checks that the written schedule carries the
 * edited T3 dates, along with the dates parameters and the count of individual assignments.
 */
package com.ibm.optx.cps.solve.opl.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.optx.example.ExampleStart;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The model solve of example/cps-opl: the hook's preprocessing, then its copy of the model's output rows. */
public class OPLServiceInitHookTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void solveCopiesTheModelOutputIntoTheSchedule() throws Exception {
		File app = tmp.newFolder();
		FileUtils.copyDirectory(new File("example/cps-opl"), app);
		File outputs = new File(app, "app.OptimizedScheduledTask.csv");
		// Moves T3 to the 15th 08:00 through the 18th 11:00. If the original text is not found,
		// replace leaves the file unchanged and the schedule assertion below fails.
		String changed = new String(Files.readAllBytes(outputs.toPath()), StandardCharsets.UTF_8)
				.replace("T3,2027-01-12 08:00:00,2027-01-14 15:00:00", "T3,2027-01-15 08:00:00,2027-01-18 11:00:00");
		Files.write(outputs.toPath(), changed.getBytes(StandardCharsets.UTF_8));
		File out = tmp.newFolder();
		ExampleStart.run(app, "com.ibm.optx.client.ui.actions.UiActionHandler", "task:Solve", out);

		List<String> dates = Files.readAllLines(new File(out, "app.DatesSupportParameters.csv").toPath(), StandardCharsets.UTF_8);
		assertTrue(dates.toString(), dates.get(1).startsWith("2027-01-11,3600000,"));
		List<String> schedule = Files.readAllLines(new File(out, "app.ScheduledTask.csv").toPath(), StandardCharsets.UTF_8);
		// The row holds the end date before the start date, in the schedule file's column order.
		assertTrue(schedule.toString(), schedule.contains(",,2027-01-18 11:00:00,,2027-01-15 08:00:00,T3,"));
		// Subtracting 1 drops the header line, leaving five assignment rows.
		assertEquals(5, Files.readAllLines(new File(out, "app.IndividualResourceAssignment.csv").toPath(), StandardCharsets.UTF_8).size() - 1);
	}
}
