/*
 * The concrete controller that AbstractLayoutController.Get creates. Its constructor registers
 * every layout name the actions can switch to, each paired with a layout resource file.
 */
package com.ibm.optx.pps.layout;

import ilog.odm.studio.views.IloODMApplication;

public class LayoutController extends AbstractLayoutController {
	
	/**
	 * Names here must equal the actionName properties of the layout actions. The files are only
	 * opened when a layout is switched to, relative to this package, and registering a name again
	 * replaces the earlier entry.
	 */
	public LayoutController(IloODMApplication appli) {
		super(appli);
		registerLayout("kpiLayout", "kpi.layout");
		registerLayout("goalLayout", "goal.layout");
		registerLayout("cleanLayout", "clean.layout");
		registerLayout("customerLayout", "customer.layout");
		registerLayout("productLayout", "product.layout");
		registerLayout("forecastLayout", "forecast.layout");
		registerLayout("forecastRegionChartLayout", "forecastRegionChart.layout");
		registerLayout("forecastAndOrdersLayout", "forecastAndOrders.layout");
		registerLayout("plantLayout", "plant.layout");
		registerLayout("planProductionLayout", "planProduction.layout");
		registerLayout("planInventoryLayout", "planInventory.layout");
		registerLayout("planFlowLayout", "planFlow.layout");
		registerLayout("planFlowInLayout", "planFlowIn.layout");
		registerLayout("planFlowInnerLayout", "planFlowInner.layout");
		registerLayout("planFlowOutLayout", "planFlowOut.layout");
		registerLayout("planCustomerLayout", "planCustomer.layout");
		registerLayout("customerOrderLayout", "customerOrder.layout");
		registerLayout("customerOrderChartLayout", "customerOrderChart.layout");
		registerLayout("customerOrderGanttLayout", "customerOrderGantt.layout");
		registerLayout("productionOrderLayout", "productionOrder.layout");
		registerLayout("productionOrderGanttLayout", "productionOrderGantt.layout");
	}
}
