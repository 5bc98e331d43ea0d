/*
 * Supplies the filter actions for the plan Gantt view. A location filter is always included, and
 * the product group, subgroup and type filters depend on ModelUtils switches.
 */
package com.ibm.optx.pps.view.gantt.actions;

import com.ibm.optx.client.gantt.actions.GanttActionProvider;
import com.ibm.optx.pps.utils.ModelUtils;
import com.ibm.optx.shared.solution.tasks.TaskContext;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.studio.views.IloGanttView;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.Action;

public class PlanGanttActionProvider implements GanttActionProvider {

	/**
	 * The provider has no properties, so this returns null for every key.
	 */
	public String getProperty(String key) {
		return null;
	}

    public void setProperty(String key, String value) {
        // No properties
    }

	public String getProviderName() {
		return getClass().getName();
	}

	public Collection<Action> getActions(TaskContext context, IloGanttView<? extends IloDomCollector> ganttView) {
		Collection<Action> actions = new ArrayList<Action>();
		actions.add(new LocationFilter());
   		ModelUtils modelUtils = ModelUtils.getInstance();
		if (modelUtils.useProductGroup()) {
			actions.add(new ProductGroupFilter());
			// The subgroup filter is added only when product groups are also enabled.
			if (modelUtils.useProductSubGroup()) actions.add(new ProductSubGroupFilter());
		}
		if (modelUtils.useProductType()) actions.add(new ProductTypeFilter());
		return actions;
	}

}
