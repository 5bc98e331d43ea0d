// Stand-in for the chart/Gantt library (ilog.views.gantt.action); only what this project calls.
package ilog.views.gantt.action;

public class IlvZoomToFitAction extends IlvAction {
}
