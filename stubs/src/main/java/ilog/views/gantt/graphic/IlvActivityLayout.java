// Stand-in for the chart/Gantt library (ilog.views.gantt.graphic); only what this project calls.
package ilog.views.gantt.graphic;

public interface IlvActivityLayout {
}
