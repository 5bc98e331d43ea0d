/*
 * Configures selection for the production order chart: bars can be selected, moved and dragged,
 * drawn opaque while moving along the set axis, but cannot be duplicated or edited in place.
 */
package com.ibm.optx.pps.view.gantt;

import ilog.views.gantt.graphic.interactor.IlvGanttSelectInteractor;

public class ProductionOrderGanttSelectInteractor extends IlvGanttSelectInteractor {

	private static final long serialVersionUID = 1L;
	private final ProductionOrderGanttView _view;

	public ProductionOrderGanttSelectInteractor(final ProductionOrderGanttView view) {
		_view = view;

		setMovementAxis(1);
		setMoveAllowed(true);
		setDuplicationAllowed(false);
		setDragAllowed(true);
		setEditionAllowed(false);
		setOpaqueMove(true);
	}

}
