/*
 * Makes a table dashboard item that builds its KPI models with a supplied KpiModelBuilder, and
 * passes the view and the two dimension names to the abstract table item.
 */
package com.ibm.optx.kpi.view.dashboard;

import com.ibm.optx.kpi.model.KpiModel;
import com.ibm.optx.kpi.model.KpiModelBuilder;

import ilog.odm.dom.IloDomCollector;

public class DashboardTableItem<X extends IloDomCollector> extends AbstractDashboardTableItem<X> {
	KpiModelBuilder<X> kpiModelBuilder;
	public DashboardTableItem(KpiDashboardView<X>  dashboardView,KpiModelBuilder<X> kpiModelBuilder, String dimension1, String dimension2) {
		super(dashboardView, dimension1,dimension2);
		this.kpiModelBuilder=kpiModelBuilder;
	}
	@Override
	protected KpiModel makeKpiModel(X theObject) {
		return kpiModelBuilder.buildKpiModel(theObject);
	}
		

}
