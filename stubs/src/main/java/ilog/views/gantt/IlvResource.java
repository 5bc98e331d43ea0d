// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt;

/** A resource (a row of a schedule chart). */
public interface IlvResource extends IlvHierarchyNode {
	/** The capacity of the resource. */
	float getQuantity();
}
