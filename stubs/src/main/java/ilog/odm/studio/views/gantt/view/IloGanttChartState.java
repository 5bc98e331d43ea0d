// Stand-in for the host platform studio (ilog.odm.studio.views.gantt.view); only what this project calls.
package ilog.odm.studio.views.gantt.view;

public class IloGanttChartState {
}
