// Stand-in for the host platform's data check hook (ilog.odm.datasvc.action): the stock check reports missing and duplicate keys.
package ilog.odm.datasvc.action;

import ilog.odm.datasvc.IloColumn;
import ilog.odm.datasvc.IloDataException;
import ilog.odm.datasvc.IloDataLocation;
import ilog.odm.datasvc.IloIssue;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloRowKey;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloTable;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IloCheckData {
	public static class Parameters {
		private final IloScenario scenario;

		public Parameters(IloScenario scenario) {
			this.scenario = scenario;
		}

		public IloScenario getScenario() {
			return scenario;
		}
	}

	/**
	 * The stock check: every key column set and every key once per table; returns false when an error was found.
	 * Once integrity checking is enabled on some tables (a job's input/output hook does it), only those are checked.
	 */
	public boolean invoke(Parameters args) throws IloDataException {
		IloScenario scenario = args.getScenario();
		ilog.odm.datasvc.internal.IloDataService ds = scenario instanceof ilog.odm.datasvc.internal.IloScenarioImpl
				? ((ilog.odm.datasvc.internal.IloScenarioImpl) scenario).getDataService() : null;
		boolean ok = true;
		for (IloTable table : scenario.getTables()) {
			List<IloColumn> keys = table.getTableSchema().getPrimaryKeyColumns();
			if (keys.isEmpty() || ds != null && ds.hasIntegrityCheckedTables() && !ds.isIntegrityCheckEnabled(table.getId()))
				continue;
			Set<IloRowKey> seen = new HashSet<IloRowKey>();
			for (IloRow row : table.getRows()) {
				IloRowKey key = row.getRowKey();
				for (Serializable v : key.getValues()) {
					if (v == null) {
						scenario.getIssuesReport().addIssue("check", IloIssue.IssueType.ERROR, "Missing key value in {0}",
								new Object[] { table.getId() }, new IloDataLocation(table.getId(), -1, row.getRowId()));
						ok = false;
						break;
					}
				}
				if (!seen.add(key)) {
					scenario.getIssuesReport().addIssue("check", IloIssue.IssueType.ERROR, "Duplicate key {0} in {1}",
							new Object[] { key, table.getId() }, new IloDataLocation(table.getId(), -1, row.getRowId()));
					ok = false;
				}
			}
		}
		return ok;
	}
}
