/*
 * Supplies a KPI view whose model is a ProjectPlanCostKpiModel over a CpsCollector; the
 * constructor wraps the view description, sets the view type, then creates a task context that
 * makeKpiModel passes to each model it builds.
 */
package com.ibm.optx.cps.kpi.view;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.kpi.model.ProjectPlanCostKpiModel;
import com.ibm.optx.cps.service.DomServiceControllerInitHook;
import com.ibm.optx.kpi.model.KpiModel;
import com.ibm.optx.kpi.view.AbstractKpiView;
import com.ibm.optx.shared.solution.tasks.TaskContext;
import com.ibm.optx.shared.solution.tasks.TaskContextProvider;

import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.viewconfig.IloViewDescription;

public class ProjectPlanCostKpiView extends AbstractKpiView<CpsCollector> {
	
    TaskContext tctxt = null;

	public ProjectPlanCostKpiView(IloViewDescription viewDesc, IloODMApplication application) {
		super(DomServiceControllerInitHook.createDescription(viewDesc, application));
		super.setViewType(2);

		tctxt = TaskContextProvider.createTaskContext(this);
	}

	/**
	 * Passes the task context stored by the constructor, which stays null until the constructor's
	 * last step runs.
	 */
	@Override
	protected KpiModel makeKpiModel(CpsCollector collector) {
		return new ProjectPlanCostKpiModel(tctxt, collector);
	}
	
}
