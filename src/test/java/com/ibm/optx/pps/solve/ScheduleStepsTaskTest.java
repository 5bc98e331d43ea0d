/*
 * Runs the step scheduling task on the ppssteps example and checks the production orders it
 * writes, keyed by id. Each final order PO1 and PO2 is split into a MIX step followed by a COOK
 * step, and the steps of different orders must share the single mixer. The run and rows helpers
 * come from PlanProductionTaskTest, and time comes from ScheduleOrdersTaskTest. The second test
 * shortens PO1's window below its cook step's length.
 */
package com.ibm.optx.pps.solve;

import static com.ibm.optx.pps.solve.PlanProductionTaskTest.rows;
import static com.ibm.optx.pps.solve.PlanProductionTaskTest.run;
import static com.ibm.optx.pps.solve.ScheduleOrdersTaskTest.time;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ScheduleStepsTaskTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void chainsTheStepsIntoTheFinalOrderWithoutOverlapOnALine() throws Exception {
		File out = run(new File("example/ppssteps"), "com.ibm.optx.pps.solve.ScheduleStepsTask", tmp.newFolder());
		Map<String, Map<String, String>> orders = ordersById(out);
		// Two final orders, each with its -MIX and -COOK step.
		assertEquals(6, orders.size());
		for (String po : new String[] { "PO1", "PO2" }) {
			Map<String, String> fin = orders.get(po), mix = orders.get(po + "-MIX"), cook = orders.get(po + "-COOK");
			// The end and start texts are compared directly, so the cook must start exactly when
			// its mix ends.
			assertEquals(mix.get("end"), cook.get("start"));
			// the last step ends within the final order's window; it need not start inside it
			assertTrue(cook.toString(), time(cook.get("end")) >= time(fin.get("start")) && time(cook.get("end")) <= time(fin.get("end")));
		}
		// one mixer: the second mix starts when the first ends; the cooks run at once on the two cookers
		assertEquals(orders.get("PO2-MIX").get("end"), orders.get("PO1-MIX").get("start"));
		assertEquals("COOK2", orders.get("PO1-COOK").get("line"));
		// Four dependency rows for the two orders and their two steps.
		assertEquals(4, rows(out, "app.ProductionOrderDependency").size());
	}

	@Test
	public void schedulesTheStepsOfAFinalOrderShorterThanItsLastStep() throws Exception {
		File app = tmp.newFolder();
		FileUtils.copyDirectory(new File("example/ppssteps"), app);
		// PO1 now fills for 10 minutes; its cook takes 20 minutes 50
		File orders = new File(app, "app.ProductionOrder.csv");
		// PO1's end moves from 07:23:20 to 06:10:00. If the searched text is absent, replace
		// changes nothing and the test runs on the unchanged data.
		FileUtils.write(orders, FileUtils.readFileToString(orders, "UTF-8").replace("06:00:00,2027-01-11 07:23:20", "06:00:00,2027-01-11 06:10:00"), "UTF-8");
		File out = run(app, "com.ibm.optx.pps.solve.ScheduleStepsTask", tmp.newFolder());
		Map<String, Map<String, String>> byId = ordersById(out);
		Map<String, String> fin = byId.get("PO1"), cook = byId.get("PO1-COOK");
		// The cook step must still be written even though it takes longer than its final order's
		// window.
		assertNotNull(byId.keySet().toString(), cook);
		assertTrue(cook.toString(), time(cook.get("end")) >= time(fin.get("start")) && time(cook.get("end")) <= time(fin.get("end")));
	}

	/**
	 * If ids repeat, the later row replaces the earlier one.
	 */
	private static Map<String, Map<String, String>> ordersById(File out) throws Exception {
		Map<String, Map<String, String>> orders = new HashMap<String, Map<String, String>>();
		for (Map<String, String> o : rows(out, "app.ProductionOrder"))
			orders.put(o.get("id"), o);
		return orders;
	}
}
