/*
 * Runs the customer checker on the example data through ExampleStart and checks the lines of its
 * report. The first test reads the example as shipped. The second appends rows to a copy in a
 * temporary folder, so that a forecast of zero and a customer order can be told apart by what the
 * checker reports.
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

public class CustomerCheckerTest {
	private static final String CHECKER = "com.ibm.optx.pps.check.CustomerChecker";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void warnsAboutTheCustomerWithDemandButNoLane() throws Exception {
		List<String> report = ExampleStart.run(new File("example/pps"), CHECKER, null, tmp.newFolder());
		// The example reports two lines, and the first must be a warning that names customer C3.
		assertEquals(2, report.size());
		assertTrue(report.get(0), report.get(0).startsWith("WARNING") && report.get(0).contains("C3"));
	}

	@Test
	public void aZeroForecastNeedsNoLaneButAnOrderDoes() throws Exception {
		File app = tmp.newFolder();
		FileUtils.copyDirectory(new File("example/pps"), app);
		// C4 and C5 are appended customers of DC1; the final true appends rather than overwrites,
		// so the example's own rows stay in place.
		FileUtils.writeStringToFile(new File(app, "app.Customer.csv"), "C4,West,Brest,FR,1,DC1,\nC5,Center,Tours,FR,1,DC1,\n", StandardCharsets.UTF_8, true);
		// C4 gets only a forecast of quantity 0, while C5 (next line) gets an order of 1; neither
		// gets a lane.
		FileUtils.writeStringToFile(new File(app, "app.Forecast.csv"), "C4,W2,FG1,0\n", StandardCharsets.UTF_8, true);
		FileUtils.writeStringToFile(new File(app, "app.CustomerOrder.csv"), "O3,C5,DC1,2027-01-04,2027-01-08,1\n", StandardCharsets.UTF_8, true);
		String report = ExampleStart.run(app, CHECKER, null, tmp.newFolder()).toString();
		// The trailing space keeps a longer id such as C50 from counting as a match for C5.
		assertTrue(report, report.contains("Customer C5 "));
		assertTrue(report, !report.contains("Customer C4 "));
	}
}
