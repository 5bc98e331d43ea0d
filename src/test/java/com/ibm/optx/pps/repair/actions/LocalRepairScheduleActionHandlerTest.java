/*
 * Runs the repair-schedule action on two overlapping LINE1 orders, built with the check test's
 * withOrders, then reads back the production orders it writes. It expects A to stay where it was,
 * and B to move to A's end plus the setup while keeping its duration. Columns are located by
 * header name through index.
 */
package com.ibm.optx.pps.repair.actions;

import static org.junit.Assert.assertEquals;

import com.ibm.optx.example.ExampleStart;
import com.ibm.optx.pps.check.actions.LocalCheckScheduleActionHandlerTest;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LocalRepairScheduleActionHandlerTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void shiftsTheLaterOrderPastTheEarlierOneAndItsSetup() throws Exception {
		File app = LocalCheckScheduleActionHandlerTest.withOrders(tmp, "A,FG1,100,2027-01-04 08:00:00,2027-01-04 10:00:00",
				"B,FG2,100,2027-01-04 09:00:00,2027-01-04 11:00:00");
		File out = tmp.newFolder();
		ExampleStart.run(app, "com.ibm.optx.client.ui.actions.UiActionHandler", "repair.actions.repairSchedule", out);
		List<String> orders = Files.readAllLines(new File(out, "app.ProductionOrder.csv").toPath(), StandardCharsets.UTF_8);
		String header = orders.get(0);
		// Positions come from the written header instead of being fixed numbers, so a change in
		// column order does not break the test.
		int start = index(header, "start"), end = index(header, "end");
		for (String order : orders.subList(1, orders.size())) {
			// The limit -1 keeps trailing empty fields, so the positions from the header still
			// line up.
			String[] f = order.split(",", -1);
			// B is matched either as the leading id or as a whole field elsewhere in the row.
			if (order.contains(",B,") || order.startsWith("B,")) {
				// after A's end and the 30 minutes of setup from bottle to can, keeping its two hours
				assertEquals("2027-01-04 10:30:00", f[start]);
				assertEquals("2027-01-04 12:30:00", f[end]);
			} else {
				assertEquals("2027-01-04 08:00:00", f[start]);
			}
		}
		// A header and the two orders: the repair must neither add nor drop an order.
		assertEquals(3, orders.size());
	}

	/**
	 * Strips a type or key suffix before comparing, so "start:date" matches start and "id*"
	 * matches id; an absent column throws IllegalArgumentException.
	 */
	static int index(String header, String column) {
		String[] h = header.split(",");
		for (int i = 0; i < h.length; i++)
			if (h[i].replaceAll("[:*].*$", "").equals(column))
				return i;
		throw new IllegalArgumentException(column);
	}
}
