// Stand-in for the chart/Gantt library (popup context); only what this project calls.
package ilog.views.swing;

import ilog.views.IlvManagerView;
import ilog.views.IlvPoint;

/** Where a popup menu was opened: the view and the point. */
public class IlvPopupMenuContext {
	private final IlvManagerView managerView;
	private final IlvPoint point;

	public IlvPopupMenuContext(IlvManagerView managerView, IlvPoint point) {
		this.managerView = managerView;
		this.point = point;
	}

	public IlvManagerView getManagerView() { return managerView; }
	public IlvPoint getPoint() { return point; }

	/** The drawn item the menu was opened on, or null. */
	public ilog.views.IlvGraphic getGraphic() { return null; }
}
