// Stand-in for the host platform's scenario issue report (ilog.odm.datasvc): a list of issues by category.
package ilog.odm.datasvc;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IloIssuesReport {
	private final List<IloIssue> issues = new ArrayList<IloIssue>();

	public synchronized void addIssue(String category, IloIssue.IssueType type, String messageKey, Object[] params,
			IloDataLocation location) {
		issues.add(new IloIssue(category, type, messageKey, params, location));
	}

	/** The issues of the category (all when null), of the type (all when null), at the table (all when null). */
	public synchronized List<IloIssue> getIssues(String category, IloIssue.IssueType type, String tableId) {
		List<IloIssue> result = new ArrayList<IloIssue>();
		for (IloIssue i : issues) {
			if ((category == null || category.equals(i.getCategory())) && (type == null || type == i.getType())
					&& (tableId == null || (i.getLocation() != null && tableId.equals(i.getLocation().getTable()))))
				result.add(i);
		}
		return result;
	}

	public synchronized List<IloIssue> getIssues() {
		return new ArrayList<IloIssue>(issues);
	}

	/** Removes the issues of the category (all when null). */
	public synchronized void clearReport(String category, boolean notify) {
		for (Iterator<IloIssue> it = issues.iterator(); it.hasNext();) {
			if (category == null || category.equals(it.next().getCategory()))
				it.remove();
		}
	}

	public void beginModifications() {
	}

	public void endModifications() {
	}

	public void addIssue(String category, IloIssue.IssueType type, String messageKey, Object[] params) {
		addIssue(category, type, messageKey, params, IloDataLocation.NO_LOCATION);
	}
}
