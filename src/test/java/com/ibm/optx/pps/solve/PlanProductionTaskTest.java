/*
 * Solves the production planning task on the example and checks its output tables against the
 * input tables, both read through rows as maps from column name to text. The first test recomputes
 * two things from the solution: the seconds each line works per period, which must fit in the
 * period, and for each product, location and period a stock balance that chains each period's end
 * into the next period's start. The second test turns on the frozen-horizon feature with a frozen
 * row and checks what the solver writes for W1. run and rows are static, and ScheduleStepsTaskTest
 * reuses them.
 */
package com.ibm.optx.pps.solve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.optx.example.ExampleStart;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PlanProductionTaskTest {
	private static final String TASK = "com.ibm.optx.pps.solve.PlanProductionTask";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Rows of a table written by the example start, as maps from column name to text. */
	static List<Map<String, String>> rows(File folder, String table) throws Exception {
		// A missing table gives an empty list, not an error, so an output table that was not
		// written counts as having no rows.
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		File f = new File(folder, table + ".csv");
		if (!f.isFile())
			return rows;
		List<String> lines = Files.readAllLines(f.toPath(), StandardCharsets.UTF_8);
		// The limit -1 keeps trailing empty headers and values, so the values stay in line with
		// the columns.
		String[] head = lines.get(0).split(",", -1);
		for (int i = 0; i < head.length; i++)
			head[i] = head[i].replaceAll("[:*].*$", "");
		for (String line : lines.subList(1, lines.size())) {
			String[] v = line.split(",", -1);
			Map<String, String> row = new LinkedHashMap<String, String>();
			for (int i = 0; i < head.length; i++)
				row.put(head[i], i < v.length ? v[i] : "");
			rows.add(row);
		}
		return rows;
	}

	/**
	 * A missing or empty value reads as 0, which lets absent inventory or runs count as zero in
	 * the balance below.
	 */
	static double num(Map<String, String> row, String column) {
		String v = row.get(column);
		return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
	}

	/**
	 * Fails unless the report mentions COMPLETED; it returns the output folder so that calls can
	 * be chained.
	 */
	static File run(File app, String task, File out) throws Exception {
		List<String> report = ExampleStart.run(app, task, null, out);
		assertTrue(report.toString(), report.toString().contains("COMPLETED"));
		return out;
	}

	@Test
	public void plansWithinLineCapacityAndKeepsEveryStockBalanced() throws Exception {
		File in = new File("example/pps");
		File out = run(in, TASK, tmp.newFolder());
		List<Map<String, String>> plans = rows(out, "app.PlanProduction");
		assertFalse("no production planned", plans.isEmpty());
		assertEquals(8, rows(out, "app.GoalPersistence").size());

		Map<String, Map<String, String>> recipes = new HashMap<String, Map<String, String>>();
		for (Map<String, String> r : rows(in, "app.Recipe"))
			recipes.put(r.get("id"), r);
		Map<String, Double> seconds = new HashMap<String, Double>();
		List<String> periods = new ArrayList<String>();
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		for (Map<String, String> p : rows(in, "app.TimePeriod")) {
			periods.add(p.get("id"));
			// Both end days count, hence the extra 86400: a period from 2027-01-04 to 2027-01-10
			// is 6×86400 + 86400 = 604800 seconds, or seven days.
			seconds.put(p.get("id"), (day.parse(p.get("idOfEnd")).getTime() - day.parse(p.get("idOfStart")).getTime()) / 1000.0 + 86400);
		}

		// capacity: the production time of a line in a period fits in the period
		Map<String, Double> busy = new HashMap<String, Double>();
		// recipe runs per recipe and period, for the stock balance
		Map<String, Double> runs = new HashMap<String, Double>();
		for (Map<String, String> p : plans) {
			Map<String, String> recipe = recipes.get(p.get("recipe"));
			double quantity = num(p, "quantity");
			// Time used is quantity divided by the recipe's rate: 1000 units at 10 units per
			// second take 100 seconds on that line in that period.
			busy.merge(p.get("line") + "/" + p.get("period"), quantity / num(recipe, "unitsPerSecond"), Double::sum);
			runs.merge(p.get("recipe") + "/" + p.get("period"), quantity, Double::sum);
		}
		for (Map.Entry<String, Double> b : busy.entrySet())
			assertTrue(b.toString(), b.getValue() <= seconds.get(b.getKey().split("/")[1]) + 1e-3);

		// stock balance: previous end + production x bill of materials + shipped in = end + shipped out
		Map<String, Map<String, String>> inventory = new HashMap<String, Map<String, String>>();
		for (Map<String, String> i : rows(out, "app.PlanInventory"))
			inventory.put(i.get("idOfProduct") + "/" + i.get("idOfLocation") + "/" + i.get("idOfPeriod"), i);
		Map<String, Double> start = new HashMap<String, Double>();
		for (Map<String, String> a : rows(in, "app.OnHandProductAvailability"))
			start.put(a.get("product") + "/" + a.get("location"), num(a, "quantity"));
		Map<String, String> lineLocation = new HashMap<String, String>();
		for (Map<String, String> l : rows(in, "app.ProductionLine"))
			lineLocation.put(l.get("id"), l.get("location"));
		List<Map<String, String>> items = rows(in, "app.BillOfMaterialsItem");
		int checked = 0;
		for (Map<String, String> product : rows(in, "app.Product")) {
			for (Map<String, String> location : rows(in, "app.Location")) {
				String pl = product.get("id") + "/" + location.get("id");
				// The opening stock comes from the on-hand table and is 0 where no row exists.
				double previous = start.containsKey(pl) ? start.get(pl) : 0;
				for (String period : periods) {
					double made = 0;
					// What is made at a location in a period is the sum, over the bill of
					// materials items for this product, of the item quantity times the runs of
					// each recipe that uses that bill on a line located here.
					for (Map<String, String> item : items) {
						if (!item.get("product").equals(product.get("id")))
							continue;
						for (Map<String, String> recipe : recipes.values())
							if (recipe.get("billOfMaterials").equals(item.get("billOfMaterials"))
									&& location.get("id").equals(lineLocation.get(recipe.get("line"))))
								made += num(item, "quantity") * runs.getOrDefault(recipe.get("id") + "/" + period, 0.0);
					}
					Map<String, String> inv = inventory.get(pl + "/" + period);
					double end = inv == null ? 0 : num(inv, "endInventory");
					double in_ = inv == null ? 0 : num(inv, "shippedIn");
					double out_ = inv == null ? 0 : num(inv, "shippedOut");
					// Previous end + made + shipped in must equal end + shipped out. A pair with
					// no inventory row has all three values at 0.
					assertEquals(pl + "/" + period, previous + made + in_, end + out_, 1e-3);
					// This period's end becomes the next period's opening stock, so the periods
					// must be walked in table order.
					previous = end;
					checked++;
				}
			}
		}
		// Guards against a balance loop that passed only because no product, location or period
		// was checked.
		assertTrue(checked > 0);
	}

	@Test
	public void keepsTheFrozenPlanInTheFrozenHorizon() throws Exception {
		File app = tmp.newFolder();
		FileUtils.copyDirectory(new File("example/pps"), app);
		// Appended to the properties, so the example's other settings stay as they are.
		FileUtils.writeStringToFile(new File(app, "solution.properties"), "\nsolution.features=ManageFrozenHorizon\n",
				StandardCharsets.UTF_8, true);
		// the frozen horizon ends on the first day of W1: W1 keeps exactly this plan
		FileUtils.writeStringToFile(new File(app, "app.PlanProduction.csv"),
				"line,period,product,quantity:float,recipe,status\nLINE1,W1,FG2,120,R_FG2,FROZEN\n", StandardCharsets.UTF_8);
		File out = run(app, TASK, tmp.newFolder());
		double frozen = 0;
		for (Map<String, String> p : rows(out, "app.PlanProduction")) {
			// every row is the solver's, the frozen one included
			assertEquals(p.toString(), "OPTIM", p.get("status"));
			if (!p.get("period").equals("W1"))
				continue;
			assertEquals(p.toString(), "R_FG2", p.get("recipe"));
			frozen += num(p, "quantity");
		}
		// All W1 rows together must add up to the frozen 120.
		assertEquals(120, frozen, 1e-3);
	}
}
