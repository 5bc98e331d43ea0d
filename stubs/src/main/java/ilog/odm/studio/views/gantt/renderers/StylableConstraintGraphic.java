// Stand-in for the host platform studio (ilog.odm.studio.views.gantt.renderers); only what this project calls.
package ilog.odm.studio.views.gantt.renderers;

public class StylableConstraintGraphic extends ilog.views.gantt.graphic.IlvConstraintGraphic {
}
