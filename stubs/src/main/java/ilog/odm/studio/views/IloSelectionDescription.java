// Stand-in for the host platform studio's selection description (ilog.odm.studio.views); only what this project calls.
package ilog.odm.studio.views;

/** Something selected in a view, with a label. */
public class IloSelectionDescription implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	private final String label;

	public IloSelectionDescription(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	// NoSelection: called by the views and hooks that register edits
	public static IloSelectionDescription NoSelection() {
		return new IloSelectionDescription(null);
	}

	public static IloSelectionDescription NoSelection(String viewId) {
		return new IloSelectionDescription(viewId);
	}
}
