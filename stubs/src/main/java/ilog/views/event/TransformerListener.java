// Stand-in for the chart/Gantt library (ilog.views.event); only what this project calls.
package ilog.views.event;

public interface TransformerListener extends java.util.EventListener {
	void transformerChanged(TransformerChangedEvent event);
}
