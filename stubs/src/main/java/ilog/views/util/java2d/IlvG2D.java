// Stand-in for the chart/Gantt library (ilog.views.util.java2d); only what this project calls.
package ilog.views.util.java2d;

public class IlvG2D {
}
