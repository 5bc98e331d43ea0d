/*
 * Activity Gantt view whose constraint display follows a toggle action when one exists, or
 * otherwise a task-context property.
 */
package com.ibm.optx.cps.views.gantt;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.config.Feature;
import com.ibm.optx.cps.views.gantt.actions.ShowConstraintsMode;

import ilog.odm.dom.ui.IloDomScenarioViewDescription;
import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.studio.views.gantt.model.IloGanttContext;
import ilog.odm.viewconfig.IloViewDescription;
import ilog.views.gantt.IlvGanttModel;

public class ActivitiesGantt extends AbstractPSchedGantt {

	
	private static final String APPLICATION_PROPERTY_SHOW_CONSTRAINTS = "com.ibm.optx.cps.views.gantt.activity.gantt.show.constraints";


	public ActivitiesGantt(IloViewDescription viewDescription,IloODMApplication odmApplication){
		super(viewDescription,odmApplication);
	}
	
	public ActivitiesGantt(IloDomScenarioViewDescription<CpsCollector> desc) {
		super(desc);
	}
	
	protected boolean isDisplayingConstraints(IloGanttContext ganttContext,IlvGanttModel ganttModel)
	{
		return showConstraints();
	}
	
	/**
	 * The action's state takes precedence. Without the action, the property is read, defaulting to
	 * whether the task selects the synchronizations-as-arcs feature.
	 */
	public boolean showConstraints()
	{
		ShowConstraintsMode show = getAction(ShowConstraintsMode.class);
		if (show != null)
		{
			return show.getBooleanState();
		}
		return getTaskContext().getProperty(APPLICATION_PROPERTY_SHOW_CONSTRAINTS, getTaskContext().getTask().isSelectedFeature(Feature.DisplaySynchronizationsAsArcs.class));
	}


}
