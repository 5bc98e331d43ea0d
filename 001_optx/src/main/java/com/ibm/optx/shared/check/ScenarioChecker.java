/*
 * Scenario data checker that copies precomputed violation rows into the scenario issues report as
 * warnings. The table name comes from the violationTable property of the configuration passed to
 * the constructor. Each row's MESSAGE column, prefixed with "VIOLATION: ", becomes one warning
 * located at column 0 of that row.
 */
package com.ibm.optx.shared.check;

import ilog.odm.datasvc.IloDataLocation;
import ilog.odm.datasvc.IloDataServiceContext;
import ilog.odm.datasvc.IloIssue;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloScenarioDataChecker;
import ilog.odm.datasvc.IloTable;

import java.util.Properties;

public class ScenarioChecker implements IloScenarioDataChecker {

	String violationTable;
	
	public ScenarioChecker(Properties config) {
		violationTable = config.getProperty("violationTable");
	}
		
	@Override
	public void check(IloScenario scenario, IloDataServiceContext arg1) throws Exception {
		// violations are already computed in the data layer, now just populate the scenario issues list
		IloTable table = scenario.getTable(violationTable);
		for (IloRow row : table.getRows()) {
			addErrorMessage(scenario, row, 0, "VIOLATION: " + row.getStringValue("MESSAGE"));
		}
	}

	private void addErrorMessage(IloScenario scenario, IloRow row, int column, String message) {
		// The location is built from the row's table schema id and row id, which ties the warning
		// to that row.
		IloDataLocation location = new IloDataLocation(row.getTableSchema().getId(), column, row.getRowId());
		scenario.getIssuesReport().addIssue("check", IloIssue.IssueType.WARNING, message, null, location);
	}
}
