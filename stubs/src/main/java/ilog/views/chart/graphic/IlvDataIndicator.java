// Stand-in for the chart/Gantt library (ilog.views.chart.graphic); only what this project calls.
package ilog.views.chart.graphic;

public class IlvDataIndicator {
}
