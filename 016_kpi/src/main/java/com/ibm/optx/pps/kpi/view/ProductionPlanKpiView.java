package com.ibm.optx.pps.kpi.view;

import com.ibm.optx.kpi.model.KpiModel;
import com.ibm.optx.kpi.view.AbstractKpiView;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.kpi.model.ProductionPlanKpiModel;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;

import ilog.odm.dom.IloDomObject;
import ilog.odm.dom.ui.IloDomScenarioViewDescription;
import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.viewconfig.IloCustomViewDescription;
import ilog.odm.viewconfig.IloViewDescription;

import java.util.ArrayList;
import java.util.List;

/**
 * Production Plan KPI view
 */
public class ProductionPlanKpiView extends AbstractKpiView<PpsCollector>
{
  /**
   * Constructor
   * @param viewDesc the view description
   * @param application the hosting application
   */
  public ProductionPlanKpiView(IloViewDescription viewDesc, IloODMApplication application)
  {
    // The description is built in a static method because the superclass constructor needs it
    // before this object exists, so it cannot depend on instance state.
    super(createDescription(viewDesc,application));
    // View type 2 is passed unexplained; it matches the schedule KPI view, so change both together
    // if the meaning changes.
    super.setViewType(2);
  }
    
  /**
   * Creating the view description
   * @param description the view description
   * @param application the hosting application
   */
  public static IloDomScenarioViewDescription<PpsCollector> createDescription(IloViewDescription description, IloODMApplication application)
  {
    // The cast requires the incoming description to be an IloCustomViewDescription, otherwise
    // construction fails with a ClassCastException.
    IloDomScenarioViewDescription<PpsCollector> desc = new IloDomScenarioViewDescription<PpsCollector>((IloCustomViewDescription)description,
        											                                                   application,
        											                                                   SolutionContextProvider.getSolutionModelId());
    // The entities are copied into a fresh list, so later changes to the model's entity list do
    // not reach this description.
    List<Class<? extends IloDomObject>> results = new ArrayList<Class<? extends IloDomObject>>();
    results.addAll(ProductionPlanKpiModel.getEntities());
    desc.setEntities(results);    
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
    return(new ProductionPlanKpiModel(collector));
  }
}
