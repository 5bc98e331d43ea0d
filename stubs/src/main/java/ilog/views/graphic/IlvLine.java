// Stand-in for the chart/Gantt library (ilog.views.graphic); only what this project calls.
package ilog.views.graphic;

public class IlvLine extends ilog.views.IlvGraphic {
}
