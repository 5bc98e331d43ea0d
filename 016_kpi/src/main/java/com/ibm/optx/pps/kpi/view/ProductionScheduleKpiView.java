package com.ibm.optx.pps.kpi.view;

import com.ibm.optx.kpi.model.KpiModel;
import com.ibm.optx.kpi.view.AbstractKpiView;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.kpi.model.ProductionScheduleKpiModel;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;

import ilog.odm.dom.ui.IloDomScenarioViewDescription;
import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.viewconfig.IloCustomViewDescription;
import ilog.odm.viewconfig.IloViewDescription;

/**
 * Production Schedule KPI view
 */
public class ProductionScheduleKpiView extends AbstractKpiView<PpsCollector>
{
  /**
   * Constructor
   * @param viewDesc the view description
   * @param application the hosting application
   */
  public ProductionScheduleKpiView(IloViewDescription viewDesc, IloODMApplication application)
  {
    // The description must come from a static call since nothing of this view is initialized
    // before the superclass constructor runs.
    super(createDescription(viewDesc,application));
    // View type 2 is shared with the production plan KPI view.
    super.setViewType(2);
  }
    
  /**
   * Creating the view description
   * @param description the view description
   * @param application the hosting application
   */
  public static IloDomScenarioViewDescription<PpsCollector> createDescription(IloViewDescription description, IloODMApplication application)
  {
    // The incoming description must be an IloCustomViewDescription or the cast throws.
    IloDomScenarioViewDescription<PpsCollector> desc = new IloDomScenarioViewDescription<PpsCollector>((IloCustomViewDescription)description,
        											                                                   application,
        											                                                   SolutionContextProvider.getSolutionModelId());
    // Unlike the plan view, the model's entity list is handed over directly, so the description
    // and the model share the same list.
    desc.setEntities(ProductionScheduleKpiModel.getEntities());
    return(desc);
  }
  
  /**
   * Creating the KPI model for a collector
   * @param collector the collector to build the KPI model with
   * @return the KPI model
   */
  @Override
  protected KpiModel makeKpiModel(PpsCollector collector)
  {
    return(new ProductionScheduleKpiModel(collector));
  }
}
