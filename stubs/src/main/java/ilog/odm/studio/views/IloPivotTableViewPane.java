// Stand-in for the host platform studio's pivot table pane (ilog.odm.studio.views); only what this project calls.
package ilog.odm.studio.views;

import javax.swing.JPanel;

/** The pane of a pivot table view, with its layout options. */
public class IloPivotTableViewPane extends JPanel {
	private static final long serialVersionUID = 1L;
	private boolean flatLayout;
	private boolean showFilterButtonsOnMouseOver;

	public void setFlatLayout(boolean flatLayout) {
		this.flatLayout = flatLayout;
	}

	public boolean isFlatLayout() {
		return flatLayout;
	}

	public void setShowFilterButtonsOnMouseOver(boolean show) {
		this.showFilterButtonsOnMouseOver = show;
	}

	public boolean isShowFilterButtonsOnMouseOver() {
		return showFilterButtonsOnMouseOver;
	}
}
