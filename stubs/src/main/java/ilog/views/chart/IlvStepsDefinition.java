// Stand-in for the chart/Gantt library (chart): the steps of a scale; only what this project calls.
package ilog.views.chart;

/** How a scale places its steps (IlvTimeStepsDefinition for time scales). */
public class IlvStepsDefinition {
}
