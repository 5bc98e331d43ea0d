// Stand-in for the chart/Gantt library (an interactor of a view); only what this project calls.
package ilog.views;

/** Handles the mouse on a view. */
public class IlvManagerViewInteractor {
	private IlvManagerView managerView;

	public IlvManagerView getManagerView() { return managerView; }

	public void attach(IlvManagerView view) { managerView = view; }

	public void detach() { managerView = null; }
}
