// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt.event;

public interface ActivityHierarchyListener extends java.util.EventListener {
	void activityHierarchyChanged(ActivityEvent event);
}
