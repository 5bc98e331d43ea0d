/*
 * Runs the check-schedule action through the studio action handler on copies of the example whose
 * production orders are replaced. It keeps only the error lines of the report. withOrders builds
 * the copy and is public so that the repair test can reuse it. The tests cover an hour of overlap,
 * a gap equal to the setup time, and an order whose input is short.
 */
package com.ibm.optx.pps.check.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.optx.example.ExampleStart;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LocalCheckScheduleActionHandlerTest {
	/** The studio action handler that finds the production planning actions. */
	static final String STUDIO_ACTIONS = "com.ibm.optx.client.ui.actions.UiActionHandler";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** The example application with these production orders of LINE1 (id, product, quantity, start, end). */
	public static File withOrders(TemporaryFolder tmp, String... orders) throws Exception {
		// Each call gets its own fresh folder, so tests can call this more than once without
		// clashing.
		File app = tmp.newFolder();
		FileUtils.copyDirectory(new File("example/pps"), app);
		// This header starts the new table, and the file is later written without appending, so
		// the only production orders left are the ones passed in.
		StringBuilder csv = new StringBuilder("id*,line,product,recipe,quantity:float,start:date,end:date,type\n");
		for (String o : orders) {
			// Each order is "id,product,quantity,start,end". For example, "A,FG1,100,s,e" becomes
			// "A,LINE1,FG1,R_FG1,100,s,e,Production", with the recipe named R_ plus the product.
			String[] f = o.split(",");
			csv.append(f[0]).append(",LINE1,").append(f[1]).append(",R_").append(f[1]).append(',').append(f[2]).append(',')
					.append(f[3]).append(',').append(f[4]).append(",Production\n");
		}
		FileUtils.writeStringToFile(new File(app, "app.ProductionOrder.csv"), csv.toString(), StandardCharsets.UTF_8);
		return app;
	}

	/**
	 * Runs the action and returns only the lines that start with ERROR; an empty list means that
	 * the schedule passed the check.
	 */
	static List<String> check(File app, File out) throws Exception {
		List<String> issues = new ArrayList<String>();
		for (String line : ExampleStart.run(app, STUDIO_ACTIONS, "check.actions.checkSchedule", out))
			if (line.startsWith("ERROR"))
				issues.add(line);
		return issues;
	}

	@Test
	public void reportsOverlappingOrdersAndTheMissingSetup() throws Exception {
		// a bottle then a can, overlapping by an hour
		File app = withOrders(tmp, "A,FG1,100,2027-01-04 08:00:00,2027-01-04 10:00:00", "B,FG2,100,2027-01-04 09:00:00,2027-01-04 11:00:00");
		// Both complaints name the products in order of their start, FG1 first.
		String issues = check(app, tmp.newFolder()).toString();
		assertTrue(issues, issues.contains("overlapping activities : FG1 and FG2"));
		assertTrue(issues, issues.contains("wrong setup between activities : FG1 and FG2"));
	}

	@Test
	public void acceptsOrdersSeparatedByTheirSetup() throws Exception {
		// the setup from bottle to can is 30 minutes
		File app = withOrders(tmp, "A,FG1,100,2027-01-04 08:00:00,2027-01-04 10:00:00", "B,FG2,100,2027-01-04 10:30:00,2027-01-04 12:30:00");
		// With B starting exactly at A's end plus the 30-minute setup, no error line is expected.
		assertEquals(new ArrayList<String>(), check(app, tmp.newFolder()));
	}

	@Test
	public void reportsAnOrderMissingItsInput() throws Exception {
		// 1000 bottles need 500 of syrup, 400 are on hand
		File app = withOrders(tmp, "A,FG1,1000,2027-01-04 08:00:00,2027-01-05 12:00:00");
		String issues = check(app, tmp.newFolder()).toString();
		assertTrue(issues, issues.contains("is missing product"));
	}
}
