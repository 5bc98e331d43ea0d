// Stand-in for the chart/Gantt library (ilog.views.gantt); only what this project calls.
package ilog.views.gantt;

public class IlvTimeScrollUtil {
}
