package com.ibm.optx.pps.kpi.view.dashboard;

import com.ibm.optx.kpi.view.dashboard.DashboardChartItem;
import com.ibm.optx.kpi.view.dashboard.DashboardTableItem;
import com.ibm.optx.kpi.view.dashboard.KpiDashboardView;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.kpi.model.ProductionPlanKpiModel;
import com.ibm.optx.pps.kpi.model.ProductionPlanKpiModelBuilder;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.dom.ui.IloDomScenarioViewDescription;
import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.viewconfig.IloCustomViewDescription;
import ilog.odm.viewconfig.IloViewDescription;

/**
 * Dashboard view for Production Plan KPIs 
 */
public class DashboardView extends KpiDashboardView<PpsCollector>
{

  /**
   * Constructor
   * @param viewDesc the view description
   * @param application the hosting application
   */
  public DashboardView(IloViewDescription viewDesc, IloODMApplication application)
  {
    // The description is created statically because it must exist before the superclass
    // constructor runs; the dashboard items are added only afterwards.
    super(createDescription(viewDesc,application));
    // This cast fails the same way as the one in createDescription if the description is not a
    // custom one.
    IloCustomViewDescription myDescription = (IloCustomViewDescription)viewDesc;

    // One builder instance is shared by all four items, so they all present the same production
    // plan KPI data.
    ProductionPlanKpiModelBuilder builder = new ProductionPlanKpiModelBuilder();
    // The localized KPI dimension name is used both as a row and as a column dimension below, so
    // it must match the name the builder produces.
    MessageHandler.addMessageBundle("com.ibm.optx.kpi.view.kpiviewmessages");
    String kpiDimensionName = MessageHandler.getLocalizedText("com.ibm.optx.kpi.view.kpi");
    
    // Chart of the KPIs by period (chart style 0, orientation 0)
    this.addItem(new DashboardChartItem(this,builder,0,kpiDimensionName,"Period",0,false));

    // Table
    this.addItem(new DashboardTableItem(this,builder,kpiDimensionName,null));
    
    // Chart of the KPIs (chart style 2, orientation 0)
    this.addItem(new DashboardChartItem(this,builder,2,kpiDimensionName,null,0,true));
    
    // Chart by period, detailed by KPI (chart style 0, orientation 2)
    this.addItem(new DashboardChartItem(this,builder,0,"Period",kpiDimensionName,2,true));
  } 

  /**
   * Creating the view description
   * @param description the view description
   * @param application the hosting application
   */
  public static IloDomScenarioViewDescription<PpsCollector> createDescription(IloViewDescription description, IloODMApplication application)
  {
    IloDomScenarioViewDescription<PpsCollector> desc = new IloDomScenarioViewDescription<PpsCollector>((IloCustomViewDescription)description,
        											                                                    application,
        											                                                    SolutionContextProvider.getSolutionModelId());
    // The dashboard shows the production plan entities, not the schedule ones, despite sharing the
    // collector type.
    desc.setEntities(ProductionPlanKpiModel.getEntities());
    // Comparison is enabled only for the dashboard, not for the single KPI views.
    desc.enableComparison(true);
    return(desc);
  } 
}
