// Stand-in for the chart/Gantt library (chart); only what this project calls.
package ilog.views.chart.graphic;

/** Labels each drawn item with its name. */
public class IlvDataLabelAnnotation {
}
