// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt.event;

/** An object (or a row) of a Gantt chart was selected or deselected. */
public class SelectionEvent extends java.util.EventObject {
	private static final long serialVersionUID = 1L;
	private final Object object;
	private final boolean selected;
	private final boolean adjusting;

	public SelectionEvent(Object source, Object object, boolean selected, boolean adjusting) {
		super(source);
		this.object = object;
		this.selected = selected;
		this.adjusting = adjusting;
	}

	public Object getObject() { return object; }
	public boolean isSelected() { return selected; }
	public boolean isAdjusting() { return adjusting; }
	/** True when the selected object is an activity or reservation graphic, not a row. */
	public boolean isObjectSelected() { return !(object instanceof ilog.views.gantt.IlvHierarchyNode); }
}
