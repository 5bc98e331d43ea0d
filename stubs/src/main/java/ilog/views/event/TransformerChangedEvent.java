// Stand-in for the chart/Gantt library (ilog.views.event); only what this project calls.
package ilog.views.event;

/** The transformer of a view changed (zoom or scroll). */
public class TransformerChangedEvent extends java.util.EventObject {
	private static final long serialVersionUID = 1L;

	public TransformerChangedEvent(Object source) {
		super(source);
	}
}
