// Stand-in for the chart/Gantt library (ilog.views.gantt.graphic.grid); only what this project calls.
package ilog.views.gantt.graphic.grid;

public class IlvGanttGridContext {
}
