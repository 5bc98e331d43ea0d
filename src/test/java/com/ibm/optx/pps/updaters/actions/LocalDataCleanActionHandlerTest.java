/*
 * Runs the data-clean action through the studio action handler and checks the same outputs as the
 * two updater tests. Duplicate forecasts are merged into six lines with the C1 row third, and the
 * inbound lanes are cut to a header and one row.
 */
package com.ibm.optx.pps.updaters.actions;

import static org.junit.Assert.assertEquals;

import com.ibm.optx.example.ExampleStart;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LocalDataCleanActionHandlerTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void removesDuplicateAndIncompleteRowsFromTheStudio() throws Exception {
		File out = tmp.newFolder();
		// The action name is passed as the third argument, and the written tables go to out.
		ExampleStart.run(new File("example/pps"), "com.ibm.optx.client.ui.actions.UiActionHandler",
				"com.ibm.optx.pps.updaters.actions.dataClean", out);
		List<String> forecasts = Files.readAllLines(new File(out, "app.Forecast.csv").toPath(), StandardCharsets.UTF_8);
		// the two forecasts of C1 for FG1 in W4 are merged
		assertEquals(6, forecasts.size());
		assertEquals("C1,W4,FG1,50", forecasts.get(2));
		// the incomplete lane in from SUP2 is gone
		assertEquals(2, Files.readAllLines(new File(out, "app.LaneIn.csv").toPath(), StandardCharsets.UTF_8).size());
	}
}
