package com.ibm.optx.client.gantt.actions;

import com.ibm.optx.shared.solution.service.SolutionServiceProvider;
import com.ibm.optx.shared.solution.tasks.TaskContext;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.studio.views.IloGanttView;

import java.util.Collection;

import javax.swing.Action;

/**
 * Provider of actions for all gantt views.
 * 
 */
public interface GanttActionProvider extends SolutionServiceProvider {

	/**
	 * Retrieves all the actions available for the given gantt view (if applicable)
	 * 
	 * @return the list of actions
	 */
	public Collection<Action> getActions(TaskContext taskContext, IloGanttView<? extends IloDomCollector> view);
}
