// Stand-in for the host platform studio's table filter panel (ilog.odm.studio.filter.dialog); only what this project calls.
package ilog.odm.studio.filter.dialog;

/** The panel holding a table view's filter; it is named "filterPanel". */
public class IloFilterPanel extends javax.swing.JPanel {
	private static final long serialVersionUID = 1L;

	public IloFilterPanel() {
		setName("filterPanel");
	}
}
