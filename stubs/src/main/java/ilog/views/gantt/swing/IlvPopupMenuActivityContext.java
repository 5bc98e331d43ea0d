// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt.swing;

import ilog.views.IlvGraphic;
import ilog.views.IlvManagerView;
import ilog.views.IlvPoint;

/** A popup context that knows the drawn item under the mouse. */
public class IlvPopupMenuActivityContext extends ilog.views.swing.IlvPopupMenuContext {
	private final IlvGraphic graphic;

	public IlvPopupMenuActivityContext(IlvManagerView view, IlvPoint point, IlvGraphic graphic) {
		super(view, point);
		this.graphic = graphic;
	}

	public IlvGraphic getGraphic() { return graphic; }

	/** The activity of the bar the menu was opened on, or null. */
	public ilog.views.gantt.IlvActivity getActivity() {
		return (graphic instanceof ilog.views.gantt.graphic.IlvActivityGraphic) ? ((ilog.views.gantt.graphic.IlvActivityGraphic) graphic).getActivity() : null;
	}
}
