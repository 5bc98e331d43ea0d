// Stand-in for the chart/Gantt library (ilog.views.gantt.graphic.timeindicator); only what this project calls.
package ilog.views.gantt.graphic.timeindicator;

public class IlvFixedTimeIndicator extends ilog.views.gantt.graphic.IlvTimeIndicator {
}
