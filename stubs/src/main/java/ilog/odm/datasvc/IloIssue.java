// Stand-in for the host platform's issue of a scenario issue report (ilog.odm.datasvc).
package ilog.odm.datasvc;

import java.text.MessageFormat;

public class IloIssue {
	public enum IssueType {
		ERROR, WARNING, INFO
	}

	private final String category;
	private final IssueType type;
	private final String messageKey;
	private final Object[] params;
	private final IloDataLocation location;

	public IloIssue(String category, IssueType type, String messageKey, Object[] params, IloDataLocation location) {
		this.category = category;
		this.type = type;
		this.messageKey = messageKey;
		this.params = params;
		this.location = location;
	}

	public String getCategory() {
		return category;
	}

	public IssueType getType() {
		return type;
	}

	public String getMessageKey() {
		return messageKey;
	}

	public Object[] getParams() {
		return params;
	}

	public IloDataLocation getLocation() {
		return location;
	}

	public String getMessage() {
		return params == null || params.length == 0 ? messageKey : MessageFormat.format(messageKey, params);
	}

	@Override
	public String toString() {
		return type + " [" + category + "] " + getMessage() + (location != null && location != IloDataLocation.NO_LOCATION ? " at " + location : "");
	}
}
