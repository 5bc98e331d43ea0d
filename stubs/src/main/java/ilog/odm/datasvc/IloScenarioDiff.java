// Stand-in for the host platform's scenario comparison (ilog.odm.datasvc): rows matched by key (by values when the table has no key).
package ilog.odm.datasvc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IloScenarioDiff {
	private final IloScenario scenario1;
	private final IloScenario scenario2;

	public IloScenarioDiff(IloScenario scenario1, IloScenario scenario2) {
		this.scenario1 = scenario1;
		this.scenario2 = scenario2;
	}

	/** The differences of the table (a table of the first scenario) against the table of that id in the second. */
	public Collection<IloRowDifference> getDifferences(IloTable table) {
		List<IloRowDifference> result = new ArrayList<IloRowDifference>();
		IloTable other = scenario2.getTable(table.getId());
		Map<Object, IloRow> rows2 = index(other);
		for (IloRow r1 : table.getRows()) {
			IloRow r2 = rows2.remove(key(r1));
			if (r2 == null)
				result.add(new IloRowDifference(IloRowDifference.Type.REMOVED, r1, null));
			else if (!Arrays.equals(r1.getValues(), r2.getValues()))
				result.add(new IloRowDifference(IloRowDifference.Type.CHANGED, r1, r2));
		}
		for (IloRow r2 : rows2.values())
			result.add(new IloRowDifference(IloRowDifference.Type.ADDED, null, r2));
		return result;
	}

	public IloScenario getScenario1() {
		return scenario1;
	}

	private static Map<Object, IloRow> index(IloTable table) {
		Map<Object, IloRow> rows = new LinkedHashMap<Object, IloRow>();
		if (table != null) {
			for (IloRow r : table.getRows())
				rows.put(key(r), r);
		}
		return rows;
	}

	private static Object key(IloRow row) {
		if (row.getTableSchema().getPrimaryKeyColumns().isEmpty())
			return Arrays.asList(row.getValues());
		return row.getRowKey();
	}
}
