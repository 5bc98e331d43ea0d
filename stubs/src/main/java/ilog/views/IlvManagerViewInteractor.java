// Stand-in for the chart/Gantt library (an interactor of a view); only what this project calls.
package ilog.views;

/** Handles the mouse on a view. */
public class IlvManagerViewInteractor {
	private IlvManagerView managerView;

	public IlvManagerView getManagerView() { return managerView; }

	public void attach(IlvManagerView view) { managerView = view; }

	public void detach() { managerView = null; }

	/** Handles a mouse event of the view. */
	protected void processMouseEvent(java.awt.event.MouseEvent event) {
	}

	/** Gives an event of the view to this interactor. */
	public void dispatchEvent(java.awt.AWTEvent event) {
		if (event instanceof java.awt.event.MouseEvent) processMouseEvent((java.awt.event.MouseEvent) event);
	}
}
