/*
 * Runs the production planning task on a copy of the example application, copies its output tables
 * back into that copy, and runs the order scheduling task on the result. The first test rebuilds
 * the planned quantity of each recipe and period from the plan. It checks that each order carries
 * that quantity and starts no earlier than its period. It also checks that each order follows the
 * previous one on the line, with a 30-minute setup when product types differ, and that line usage
 * per period sums the order times. The second test writes its own plan and directional setups,
 * then checks the gaps between three chosen orders.
 */
package com.ibm.optx.pps.solve;

import static com.ibm.optx.pps.solve.PlanProductionTaskTest.num;
import static com.ibm.optx.pps.solve.PlanProductionTaskTest.rows;
import static com.ibm.optx.pps.solve.PlanProductionTaskTest.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Reading CSV output and running tasks go through the num, rows and run helpers of the planning
 * test.
 */
public class ScheduleOrdersTaskTest {
	/**
	 * A fresh temporary folder for each test, so the two tests never share an application copy.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * "yyyy-MM-dd" is ten characters, so any longer text is parsed with a time. Both forms use the
	 * default time zone, which cancels out in the comparisons.
	 */
	static long time(String date) throws Exception {
		return new SimpleDateFormat(date.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(date).getTime();
	}

	/** The example application with the plan of PlanProductionTask in it; the supplier lane is made dear so the plant makes the goods. */
	static File plannedApplication(TemporaryFolder tmp) throws Exception {
		File app = tmp.newFolder();
		FileUtils.copyDirectory(new File("example/pps"), app);
		File lanes = new File(app, "app.LaneIn.csv");
		// If the lane line text is not found, replace leaves the file as it was.
		FileUtils.write(lanes, FileUtils.readFileToString(lanes, "UTF-8").replace("PLANT1,SUP1,0,1.5,1", "PLANT1,SUP1,0,20,1"), "UTF-8");
		File plan = run(app, "com.ibm.optx.pps.solve.PlanProductionTask", tmp.newFolder());
		// Copying the plan output over the application makes the planned tables the input of the
		// scheduling run.
		FileUtils.copyDirectory(plan, app);
		return app;
	}

	@Test
	public void schedulesThePlannedQuantitiesWithoutOverlapAndWithSetups() throws Exception {
		File app = plannedApplication(tmp);
		File out = run(app, "com.ibm.optx.pps.solve.ScheduleOrdersTask", tmp.newFolder());

		Map<String, Long> periodStart = new HashMap<String, Long>();
		for (Map<String, String> p : rows(app, "app.TimePeriod"))
			periodStart.put(p.get("id"), time(p.get("idOfStart")));
		Map<String, String> productType = new HashMap<String, String>();
		for (Map<String, String> p : rows(app, "app.Product"))
			productType.put(p.get("id"), p.get("type"));
		Map<String, Double> planned = new HashMap<String, Double>();
		for (Map<String, String> p : rows(app, "app.PlanProduction"))
			planned.merge(p.get("recipe") + "/" + p.get("period"), num(p, "quantity"), Double::sum);

		List<Map<String, String>> orders = new ArrayList<Map<String, String>>(rows(out, "app.ProductionOrder"));
		// One order per recipe and period key.
		assertEquals(planned.size(), orders.size());
		Map<String, Double> usage = new HashMap<String, Double>();
		for (Map<String, String> o : orders) {
			// The period is the second dash-separated field of the id, so "LINE1-W1-R_FG1-FG1"
			// gives "W1".
			String period = o.get("id").split("-")[1];
			assertEquals(o.toString(), planned.get(o.get("recipe") + "/" + period), num(o, "quantity"), 1e-6);
			assertTrue(o.toString(), time(o.get("start")) >= periodStart.get(period));
			// Adds the order's duration in seconds to its period: an order from 08:00 to 10:00
			// adds 7200.
			usage.merge(period, (time(o.get("end")) - time(o.get("start"))) / 1000.0, Double::sum);
		}
		// one line: each order starts after the previous one ends, plus the setup between product types
		orders.sort(Comparator.comparing(o -> o.get("start").length() > 10 ? o.get("start") : o.get("start") + " 00:00:00"));
		// Compares each consecutive pair in start order.
		for (int i = 1; i < orders.size(); i++) {
			Map<String, String> a = orders.get(i - 1), b = orders.get(i);
			// 1800000 ms is the 30-minute setup required between different product types.
			long setup = productType.get(a.get("product")).equals(productType.get(b.get("product"))) ? 0 : 1800000;
			assertTrue(a + " / " + b, time(a.get("end")) + setup <= time(b.get("start")));
		}
		// the line usage of each period is the time of its orders
		for (Map<String, String> u : rows(out, "app.ProductionLineUsage"))
			assertEquals(u.toString(), usage.getOrDefault(u.get("idOfPeriod"), 0.0), num(u, "scheduleUsage"), 1e-6);
	}

	/** A setup differs by direction: a bottle order after a can waits the can-to-bottle setup. */
	@Test
	public void waitsTheSetupOfEachDirection() throws Exception {
		File app = plannedApplication(tmp);
		// a long can order of W1 runs into W2, so the bottle order of W2 follows it
		FileUtils.write(new File(app, "app.PlanProduction.csv"), "line,period,product,quantity:float,recipe,status\n"
				+ "LINE1,W1,FG1,50,R_FG1,OPTIM\nLINE1,W1,FG2,1000,R_FG2,OPTIM\nLINE1,W2,FG1,50,R_FG1,OPTIM\n", "UTF-8");
		File recipes = new File(app, "app.Recipe.csv");
		// If the recipe line text is not found, the file is left unchanged.
		FileUtils.write(recipes, FileUtils.readFileToString(recipes, "UTF-8").replace("R_FG2,FG2,LINE1,BOM_FG2,0.02", "R_FG2,FG2,LINE1,BOM_FG2,0.001"), "UTF-8");
		// Durations are in seconds and depend on direction: Bottle to Can is 1800, Can to Bottle
		// is 7200.
		FileUtils.write(new File(app, "app.SetupForProductTypes.csv"), "from*,to*,line*,cost:float,duration:float\n"
				+ "Bottle,Can,LINE1,100,1800\nCan,Bottle,LINE1,100,7200\n", "UTF-8");
		File out = run(app, "com.ibm.optx.pps.solve.ScheduleOrdersTask", tmp.newFolder());

		Map<String, Map<String, String>> orders = new HashMap<String, Map<String, String>>();
		for (Map<String, String> o : rows(out, "app.ProductionOrder"))
			orders.put(o.get("id"), o);
		Map<String, String> bottle = orders.get("LINE1-W1-R_FG1-FG1"), can = orders.get("LINE1-W1-R_FG2-FG2"), next = orders.get("LINE1-W2-R_FG1-FG1");
		// The W1 bottle order comes before the can, so the gap is the 1800-second setup in ms.
		// After the can, the next bottle order must wait the 7200-second one.
		assertTrue(bottle + " / " + can, time(bottle.get("end")) + 1800000 <= time(can.get("start")));
		assertTrue(can + " / " + next, time(can.get("end")) + 7200000 <= time(next.get("start")));
	}
}
