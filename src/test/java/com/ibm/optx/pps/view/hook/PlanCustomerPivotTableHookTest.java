/*
 * Appends plan rows for customers C3 and C1 to a copy of the example, runs the customer plan hook,
 * and checks how it colours the rows in its report. Colours appear in square brackets after a
 * value. The first test expects only the priority 3 customer to be marked. The second empties the
 * visualization parameters table and expects both customers to be marked by the defaults.
 */
package com.ibm.optx.pps.view.hook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.optx.example.ExampleStart;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The plan of each customer shown with its missed forecast highlighted, for customers above the priority level (2). */
public class PlanCustomerPivotTableHookTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void highlightsTheMissedForecastOfAHighPriorityCustomerOnly() throws Exception {
		File app = tmp.newFolder();
		FileUtils.copyDirectory(new File("example/pps"), app);
		// C3 (priority 3) gets nothing of 100, C1 (priority 1) 50 of 100
		FileUtils.writeStringToFile(new File(app, "app.PlanCustomer.csv"), "C3,W4,FG1,100,0,0,0,OPTIM\nC1,W4,FG1,100,50,0,0,OPTIM\n",
				StandardCharsets.UTF_8, true);
		List<String> report = ExampleStart.run(app, "com.ibm.optx.pps.view.hook.PlanCustomerPivotTableHook", null, tmp.newFolder());
		assertEquals(report.toString(), "C3 | W4 | FG1 | 100.0 [#FF0000] | 0.0 [#FF0000] | 0.0 | 0.0 | OPTIM", report.get(2));
		// C1 has priority 1, so its row carries no colour at all.
		assertTrue(report.toString(), !report.get(3).contains("["));
	}

	@Test
	public void highlightsWithTheDefaultsWhenTheVisualizationParametersHaveNoRow() throws Exception {
		File app = tmp.newFolder();
		FileUtils.copyDirectory(new File("example/pps"), app);
		FileUtils.writeStringToFile(new File(app, "app.PlanCustomer.csv"), "C3,W4,FG1,100,0,0,0,OPTIM\nC1,W4,FG1,100,50,0,0,OPTIM\n",
				StandardCharsets.UTF_8, true);
		File parameters = new File(app, "app.VisualizationParameters.csv");
		// Rewrites the file with only its header line, so the parameters table has no row and the
		// hook has to use its defaults.
		FileUtils.writeStringToFile(parameters, FileUtils.readLines(parameters, StandardCharsets.UTF_8).get(0) + "\n", StandardCharsets.UTF_8);
		List<String> report = ExampleStart.run(app, "com.ibm.optx.pps.view.hook.PlanCustomerPivotTableHook", null, tmp.newFolder());
		// every customer, red above 90% missed, yellow at 50%
		assertEquals(report.toString(), "C3 | W4 | FG1 | 100.0 [#FF0000] | 0.0 [#FF0000] | 0.0 | 0.0 | OPTIM", report.get(2));
		// C1's 50% miss meets the yellow threshold once no priority level filters it out.
		assertEquals(report.toString(), "C1 | W4 | FG1 | 100.0 [#FFFF00] | 50.0 [#FFFF00] | 0.0 | 0.0 | OPTIM", report.get(3));
	}
}
