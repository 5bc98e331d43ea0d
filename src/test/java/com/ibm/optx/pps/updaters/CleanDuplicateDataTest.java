/*
 * Runs the duplicate-cleaning updater on the example and reads the forecast and outbound lane
 * tables it writes. The two forecasts for the same customer, week and product are merged into one
 * row, and duplicate lanes are dropped.
 */
package com.ibm.optx.pps.updaters;

import static org.junit.Assert.assertEquals;

import com.ibm.optx.example.ExampleStart;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CleanDuplicateDataTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void mergesDuplicateForecastsAndDropsDuplicateLanes() throws Exception {
		File out = tmp.newFolder();
		ExampleStart.run(new File("example/pps"), "com.ibm.optx.pps.updaters.CleanDuplicateData", null, out);
		List<String> forecasts = Files.readAllLines(new File(out, "app.Forecast.csv").toPath(), StandardCharsets.UTF_8);
		// Six lines, counting the header.
		assertEquals(6, forecasts.size());
		// The merged row comes third, with quantity 50.
		assertEquals("C1,W4,FG1,50", forecasts.get(2));
		// A header and two lanes are left.
		assertEquals(3, Files.readAllLines(new File(out, "app.LaneOut.csv").toPath(), StandardCharsets.UTF_8).size());
	}
}
