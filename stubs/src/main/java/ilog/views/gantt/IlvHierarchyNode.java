// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt;

/** A row of a Gantt chart (an activity or a resource). */
public interface IlvHierarchyNode {
	String getID();

	String getName();
}
