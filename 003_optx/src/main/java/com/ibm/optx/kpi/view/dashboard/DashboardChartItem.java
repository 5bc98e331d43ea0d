/*
 * Makes a chart dashboard item whose KPI models come from a supplied KpiModelBuilder, and forwards
 * every other constructor argument unchanged to the abstract chart item.
 */
package com.ibm.optx.kpi.view.dashboard;

import com.ibm.optx.kpi.model.KpiModel;
import com.ibm.optx.kpi.model.KpiModelBuilder;

import ilog.odm.dom.IloDomCollector;

public class DashboardChartItem<X extends IloDomCollector> extends AbstractDashboardChartItem<X> {
	KpiModelBuilder<X> kpiModelBuilder;
	public DashboardChartItem(KpiDashboardView<X>  dashboardView,KpiModelBuilder<X> kpiModelBuilder,int type, String dimension1, String dimension2, int mode, boolean legend){
		super(dashboardView,type,dimension1,dimension2,mode, legend);
		this.kpiModelBuilder=kpiModelBuilder;
	}
	@Override
	protected KpiModel makeKpiModel(X theObject) {
		// Called for each non-null model manager, whether current or reference.
		return kpiModelBuilder.buildKpiModel(theObject);
	}
		
	

}
