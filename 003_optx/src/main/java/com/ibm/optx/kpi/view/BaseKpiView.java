/*
 * Shows KPI data from a KpiCollector as a tree map by default and can compare it against a
 * reference scenario. Its models are GenericKpiModel instances built from a task context created
 * for this view.
 */
package com.ibm.optx.kpi.view;

import com.ibm.optx.kpi.dmn.KpiCollector;
import com.ibm.optx.kpi.model.GenericKpiModel;
import com.ibm.optx.kpi.model.KpiModel;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;
import com.ibm.optx.shared.solution.tasks.TaskContext;
import com.ibm.optx.shared.solution.tasks.TaskContextProvider;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.dom.ui.IloDomScenarioViewDescription;
import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.viewconfig.IloCustomViewDescription;
import ilog.odm.viewconfig.IloViewDescription;

public class BaseKpiView extends AbstractKpiView<KpiCollector> {

    TaskContext tctxt;
    
    public BaseKpiView(IloViewDescription viewDesc, IloODMApplication application) {
        super(createDescription(viewDesc, application));
        // Set before any panel exists, so it only changes the type that the first view item will
        // use.
        super.setViewType(TREEMAP_TYPE);
        tctxt = TaskContextProvider.createTaskContext(this);
        MessageHandler.addMessageBundle("com.ibm.optx.kpi.view.messages");
    }

    public static IloDomScenarioViewDescription<KpiCollector> createDescription(IloViewDescription description, IloODMApplication application) {
        IloDomScenarioViewDescription<KpiCollector> desc;
        // The generic description is cast through Object to the custom description type.
        desc = new IloDomScenarioViewDescription<KpiCollector>((IloCustomViewDescription) (Object) description, application, SolutionContextProvider.getSolutionModelId());
        desc.enableComparison(true);
        // A separate task context, built from the description, decides the entity list before the
        // view exists.
        TaskContext taskContext = TaskContextProvider.createTaskContext((IloCustomViewDescription) (Object) description);
        desc.setEntities(GenericKpiModel.getEntities(taskContext));
        return desc;
    }

    @Override
    protected KpiModel makeKpiModel(KpiCollector collector) {
        // A new model is built on each call, using the task context created in the constructor.
        return new GenericKpiModel<KpiCollector>(tctxt, collector);
    }
}
