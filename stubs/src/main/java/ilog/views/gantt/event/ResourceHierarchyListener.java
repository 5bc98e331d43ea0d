// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt.event;

public interface ResourceHierarchyListener extends java.util.EventListener {
	void resourceHierarchyChanged(ResourceEvent event);
}
