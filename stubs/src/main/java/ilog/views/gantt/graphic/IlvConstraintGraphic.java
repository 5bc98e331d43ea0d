// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt.graphic;

/** A constraint drawn as a link between two activities. */
public class IlvConstraintGraphic extends ilog.views.IlvGraphic {
}
