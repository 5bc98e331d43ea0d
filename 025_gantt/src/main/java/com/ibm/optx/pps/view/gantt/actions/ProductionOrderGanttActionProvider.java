package com.ibm.optx.pps.view.gantt.actions;

import com.ibm.optx.base.dmn.config.SolutionModel;
import com.ibm.optx.client.gantt.actions.GanttActionProvider;
import com.ibm.optx.pps.dmn.config.Task;
import com.ibm.optx.pps.utils.ModelUtils;
import com.ibm.optx.shared.solution.tasks.TaskContext;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.studio.views.IloGanttView;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.Action;

/**
 * The class ProductionOrderGanttActionProvider is in charge 
 * of providing the Production Gantt
 * with the production order actions.
 */

public class ProductionOrderGanttActionProvider implements GanttActionProvider {
	
	@Override
	public String getProperty(String key) {
		return null;
	}
	
	@Override
	public void setProperty(String key, String value){
	}
	
	@Override
	public String getProviderName() {
		return this.getClass().getName();
		}

	
	/**
	 * Builds a new list on every call, so order matters: schedule actions first, then the location
	 * filter, then optional product filters.
	 */
	@Override
	public Collection<Action> getActions(TaskContext tctxt,
			IloGanttView<? extends IloDomCollector> ganttView) {

		ModelUtils modelUtils = ModelUtils.getInstance();
		Collection<Action> actions = new ArrayList<Action>();
		// The cast assumes the task context always holds a SolutionModel.
		SolutionModel solutionModel = (SolutionModel)tctxt.getSolutionModel();
	
		// Add the check and repair schedule mode actions.
		if (solutionModel.isSelectedTask(Task.CheckSchedule.class))
			actions.add(new CheckScheduleAction());
		// The repair action and its auto-repair toggle are added together, so neither appears
		// without the other.
		if (solutionModel.isSelectedTask(Task.RepairSchedule.class)) {
			actions.add(new RepairScheduleAction());
			actions.add(new AutoRepairScheduleMode(false));
		}
		
		//Always add the location filter, it is always used.
		actions.add(new LocationFilter());

		// Add the product group, product sub group and product type filters
		// if they're used
		if (modelUtils.useProductGroup()) {
			// Group and sub group filters come as a pair, unlike the styles, which check
			// useProductSubGroup separately.
			actions.add(new ProductGroupFilter());
			actions.add(new ProductSubGroupFilter());
		}
		if (modelUtils.useProductType()) {
			actions.add(new ProductTypeFilter());
		}
		
		return actions;
	}

}
