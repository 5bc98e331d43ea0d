/*
 * Shows the production plan cost KPIs in a scenario view that allows comparison across scenarios.
 * The static createDescription runs inside the constructor's super call, before the instance
 * exists, so it builds its own task context to ask ProductionPlanCostKpiModel which entities to
 * load. The constructor then creates the view's own context, which makeKpiModel passes to each
 * model it builds for a collector.
 */
package com.ibm.optx.pps.kpi.view;

import com.ibm.optx.kpi.model.KpiModel;
import com.ibm.optx.kpi.view.AbstractKpiView;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.kpi.model.ProductionPlanCostKpiModel;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;
import com.ibm.optx.shared.solution.tasks.TaskContext;
import com.ibm.optx.shared.solution.tasks.TaskContextProvider;

import ilog.odm.dom.ui.IloDomScenarioViewDescription;
import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.viewconfig.IloCustomViewDescription;
import ilog.odm.viewconfig.IloViewDescription;

/**
 * KPI view of the production plan costs.
 */
public class ProductionPlanCostKpiView extends AbstractKpiView<PpsCollector> {
  /**
   * Assigned only after the super constructor returns, and read by makeKpiModel for every model it
   * creates.
   */
  TaskContext tctxt;
  
  public ProductionPlanCostKpiView(IloViewDescription viewDesc, IloODMApplication application) {
    super(createDescription(viewDesc, application));
    super.setViewType(2);
    tctxt = TaskContextProvider.createTaskContext(this);
  }
  
  public static IloDomScenarioViewDescription<PpsCollector> createDescription(IloViewDescription description, IloODMApplication application) {
    IloDomScenarioViewDescription<PpsCollector> desc = new IloDomScenarioViewDescription<PpsCollector>((IloCustomViewDescription)(Object)description, application, SolutionContextProvider.getSolutionModelId());
    // Allow multiscenario comparison
    desc.enableComparison(true);
    // A separate context is built from the description because no view instance is available yet
    // inside this static call.
    TaskContext tctxt = TaskContextProvider.createTaskContext((IloCustomViewDescription)(Object)description);
    // Set required entities
    desc.setEntities(ProductionPlanCostKpiModel.getEntities(tctxt));
    return desc;
  }

  @Override
  protected KpiModel makeKpiModel(PpsCollector collector) {
    return new ProductionPlanCostKpiModel(tctxt, collector);
  }
}
