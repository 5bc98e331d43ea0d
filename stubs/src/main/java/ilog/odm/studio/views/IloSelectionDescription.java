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
}
