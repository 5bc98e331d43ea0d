/*
 * Runs the checker class by name through ExampleStart on the example/pps application, with no
 * extra argument and a fresh temporary output folder, and checks the report lines it returns.
 */
package com.ibm.optx.shared.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.optx.example.ExampleStart;

import java.io.File;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ScenarioCheckerTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** The example's violation table (init argument violationTable) holds one row. */
	@Test
	public void reportsEachRowOfTheViolationTable() throws Exception {
		List<String> report = ExampleStart.run(new File("example/pps"), "com.ibm.optx.shared.check.ScenarioChecker", null, tmp.newFolder());
		assertEquals(2, report.size());
		// The first report line is also the assertion message, so a failure shows what was
		// reported.
		assertTrue(report.get(0), report.get(0).startsWith("WARNING") && report.get(0).contains("VIOLATION: Line LINE1"));
	}
}
