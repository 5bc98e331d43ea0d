// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt.graphic;

import ilog.views.gantt.IlvConstraint;

/** Makes the graphic of a constraint between two drawn bars. */
public interface IlvConstraintGraphicFactory {
	IlvConstraintGraphic createConstraintGraphic(IlvActivityGraphic from, IlvActivityGraphic to, IlvConstraint constraint);
}
