/*
 * Gantt style that reuses the production base colours, tooltips and dependency selector but lets
 * only ProductionOrder activities through its activity selector, drawing each at transparency 100.
 */
package com.ibm.optx.pps.view.gantt.style;

import com.ibm.optx.pps.dmn.ProductionOrder;

import ilog.odm.resource.IloOdmResourceProvider;
import ilog.odm.utils.filter.IloAbstractFilter;
import ilog.views.gantt.graphic.IlvActivityGraphic;

/**
 * The ProductionOnlyOrdersFilter holds a Gantt style 
 * that displays only the Production Orders.
 */


class ProductionOnlyOrdersFilter extends ProductionBaseStyle {
	
	private static final String STYLENAME = "productionOnlyOrders";

	ProductionOnlyOrdersFilter() {
		// Id and display name are set again after the base constructor has set the productionBase
		// ones.
		setId(STYLENAME);
		setDisplayName(IloOdmResourceProvider.getResourceProvider().getString(STYLENAME));
		setFilter(true);
		setActivitySelector(new IloAbstractFilter<Object>() {

			@Override
			public boolean accept(Object act, Object context) {
				if (act instanceof ProductionOrder) {
					return true;
				} else {
					return false;
				}
			}
		});
	}
	
	@Override
	protected int getActivityTransparency(IlvActivityGraphic activityGraphic,
			Object activity, int transparency) {
		return 100;
	}
	
	

}
