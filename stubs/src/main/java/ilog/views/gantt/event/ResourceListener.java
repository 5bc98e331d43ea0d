// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt.event;

public interface ResourceListener extends java.util.EventListener {
	void resourceChanged(ResourceEvent event);
}
