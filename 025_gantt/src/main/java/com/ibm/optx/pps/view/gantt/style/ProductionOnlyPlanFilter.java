/*
 * Gantt style that reuses the production base colours, tooltips and dependency selector but lets
 * only PlanProduction activities through its activity selector.
 */
package com.ibm.optx.pps.view.gantt.style;

import com.ibm.optx.pps.dmn.PlanProduction;

import ilog.odm.resource.IloOdmResourceProvider;
import ilog.odm.utils.filter.IloAbstractFilter;
import ilog.views.gantt.graphic.IlvActivityGraphic;

import java.awt.Color;

/**
 * The ProductionOnlyPlanFilter holds a Gantt style 
 * that displays only the PlanProduction objects.
 */

class ProductionOnlyPlanFilter extends ProductionBaseStyle {

	private static final String STYLENAME = "productionOnlyPlan";

	ProductionOnlyPlanFilter() {
		setId(STYLENAME);
		setDisplayName(IloOdmResourceProvider.getResourceProvider().getString(STYLENAME));
		setFilter(true);
		// Any activity that is not a PlanProduction, orders included, is filtered out.
		setActivitySelector(new IloAbstractFilter<Object>() {

			@Override
			public boolean accept(Object act, Object context) {
				if (act instanceof PlanProduction) {
					return true;
				} else {
					return false;
				}
			}
		});
	}

	/**
	 * Keeps the inherited border rule, so plans inside a managed frozen horizon stay outlined in
	 * red.
	 */
	@Override
	protected Color getActivityBorderColor(IlvActivityGraphic activityGraphic,
			Object activity, Color defaultColor) {

		return super.getActivityBorderColor(activityGraphic, activity, defaultColor);
	}
	
	/**
	 * Plans get 100 here, unlike the base style where non-order activities get 30.
	 */
	@Override
	protected int getActivityTransparency(IlvActivityGraphic activityGraphic,
			Object activity, int transparency) {
		return 100;
	}


}
