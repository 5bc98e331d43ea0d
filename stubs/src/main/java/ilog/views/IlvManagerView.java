// Stand-in for the chart/Gantt library (a view of drawn items); only what this project calls.
package ilog.views;

/** A view showing the items of a manager. */
public interface IlvManagerView {
	IlvManager getManager();
}
