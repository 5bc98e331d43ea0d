/*
 * Runs the optimization parameters checker on the example and on a copy whose plan dates are
 * reversed, and counts the report lines. The consistent example gives one line. The reversed dates
 * give two lines, the first an error naming the parameters table.
 */
package com.ibm.optx.pps.check;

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

public class OptimizationParametersCheckerTest {
	private static final String CHECKER = "com.ibm.optx.pps.check.OptimizationParametersChecker";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void reportsNothingOnConsistentDates() throws Exception {
		List<String> report = ExampleStart.run(new File("example/pps"), CHECKER, null, tmp.newFolder());
		assertEquals(1, report.size());
	}

	@Test
	public void reportsAnErrorForAPlanEndingBeforeItStarts() throws Exception {
		File app = tmp.newFolder();
		FileUtils.copyDirectory(new File("example/pps"), app);
		// Without the append flag this replaces the whole table: a header and a single row whose
		// planEnd 2027-01-04 comes before its planStart 2027-01-31.
		FileUtils.writeStringToFile(new File(app, "app.OptimizationParameters.csv"),
				"planStart:date,planEnd:date,schedulingStart:date,schedulingEnd:date\n2027-01-31,2027-01-04,2027-01-04,2027-01-31\n",
				StandardCharsets.UTF_8);
		List<String> report = ExampleStart.run(app, CHECKER, null, tmp.newFolder());
		// The error line comes on top of the single line that the consistent example reports.
		assertEquals(2, report.size());
		assertTrue(report.get(0), report.get(0).startsWith("ERROR") && report.get(0).contains("app.OptimizationParameters"));
	}
}
