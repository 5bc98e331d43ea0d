/*
 * Appends two usage rows for LINE1 to a copy of the example, runs the line usage hook, and checks
 * the percentage and colour it shows for each period. Each usage is in seconds and is shown as a
 * share of the seven-day period.
 */
package com.ibm.optx.pps.view.hook;

import static org.junit.Assert.assertEquals;

import com.ibm.optx.example.ExampleStart;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A line's usage shown as a bar of its period's length (its 7 days), coloured by the thresholds (red above 50%). */
public class ProductionLineUsagePivotTableHookTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void showsTheShareOfThePeriodInColour() throws Exception {
		File app = tmp.newFolder();
		FileUtils.copyDirectory(new File("example/pps"), app);
		// Of 604800 seconds in seven days, 151200 is 25% and 453600 is 75%.
		FileUtils.writeStringToFile(new File(app, "app.ProductionLineUsage.csv"), "LINE1,W1,151200,\nLINE1,W2,453600,\n", StandardCharsets.UTF_8, true);
		List<String> report = ExampleStart.run(app, "com.ibm.optx.pps.view.hook.ProductionLineUsagePivotTableHook", null, tmp.newFolder());
		// 25% is under the 50% threshold, so it is green; 75% is over it, so it is red (next
		// line).
		assertEquals(report.toString(), "LINE1 | W1 | 25% [#008000] | ", report.get(2));
		assertEquals(report.toString(), "LINE1 | W2 | 75% [#FF0000] | ", report.get(3));
	}
}
