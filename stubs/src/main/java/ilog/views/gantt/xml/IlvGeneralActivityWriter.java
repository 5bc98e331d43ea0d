// Stand-in for the chart/Gantt library (ilog.views.gantt.xml); only what this project calls.
package ilog.views.gantt.xml;

public class IlvGeneralActivityWriter {
}
