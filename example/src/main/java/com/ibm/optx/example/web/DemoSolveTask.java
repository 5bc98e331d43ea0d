/*
 * Computes a demo solve for one scenario. It sums the demanded quantity of each product from
 * Demand, then rewrites Revenue with one row per Product row holding price times that quantity. It
 * also writes the summed margin into the totalProfit row of the goal table. Only run does work;
 * the other lifecycle callbacks are empty.
 */
package com.ibm.optx.example.web;

import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloTable;
import ilog.odm.processingsvc.IloCustomTaskContext;
import ilog.odm.processingsvc.IloCustomTaskImplementation;
import ilog.odm.processingsvc.scenario.IloScenarioExecutionScope;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The solve task of the demo application (example/web/demo): revenue per product
 * (price times the demanded quantity) into table Revenue, and the total profit into the goal
 * totalProfit of optim.output.goalValues.
 */
public class DemoSolveTask implements IloCustomTaskImplementation {

	@Override
	public void setUp(IloCustomTaskContext context) {
	}

	@Override
	public boolean run(IloCustomTaskContext context) {
		// The cast assumes the task runs in a scenario execution scope; any other scope fails with
		// a ClassCastException.
		IloScenario scenario = ((IloScenarioExecutionScope) context.getExecutionScope()).getScenario();
		Map<String, Integer> quantities = new HashMap<String, Integer>();
		for (IloRow row : scenario.getTable("Demand").getRows()) {
			// A product listed in several Demand rows gets the sum of their quantities, e.g. rows
			// of 3 and 4 give 7.
			quantities.merge(row.getStringValue("product"), row.getIntValue("quantity"), Integer::sum);
		}
		IloTable revenue = scenario.getTable("Revenue");
		// Clearing first means a rerun replaces the earlier rows instead of adding to them.
		revenue.removeAllRows();
		double profit = 0;
		for (IloRow product : scenario.getTable("Product").getRows()) {
			String name = product.getStringValue("name");
			// A product with no demand gets quantity 0, so its revenue row is 0 and it adds
			// nothing to profit.
			int quantity = quantities.getOrDefault(name, 0);
			revenue.addRow(revenue.makeNewRow(new Serializable[] {name, product.getDoubleValue("price") * quantity }));
			// Margin per product is price minus unitCost times quantity, e.g. price 5, cost 3 and
			// quantity 7 add 14.
			profit += (product.getDoubleValue("price") - product.getDoubleValue("unitCost")) * quantity;
		}
		for (IloRow goal : scenario.getTable("optim.output.goalValues").getRows()) {
			// Every row with this id receives the profit; if no row has it, the value is not
			// stored.
			if ("totalProfit".equals(goal.getStringValue("variable id"))) {
				goal.setDoubleValue("value", profit);
			}
		}
		context.notifyProgress("solved", 100);
		return true;
	}

	@Override
	public void tearDown(IloCustomTaskContext context) {
	}

	@Override
	public void abort(IloCustomTaskContext context) {
	}

	@Override
	public void interaction(IloCustomTaskContext context, String action, Map<String, String> parameters) {
	}
}
