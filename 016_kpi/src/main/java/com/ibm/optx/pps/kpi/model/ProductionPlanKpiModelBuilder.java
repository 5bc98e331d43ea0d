/*
 * Hands the KPI framework a new ProductionPlanKpiModel for each execution result passed to
 * buildKpiModel.
 */
package com.ibm.optx.pps.kpi.model;

import com.ibm.optx.kpi.model.KpiModel;
import com.ibm.optx.kpi.model.KpiModelBuilder;
import com.ibm.optx.pps.dmn.PpsCollector;

public class ProductionPlanKpiModelBuilder 
implements KpiModelBuilder<PpsCollector> {

	@Override
	public KpiModel buildKpiModel(PpsCollector executionResult) {
		return new ProductionPlanKpiModel(executionResult);
	}

}
