/*
 * Collects actions from every GanttActionProvider registered for ServiceLoader and appends them in
 * the order the providers are found.
 */
package com.ibm.optx.client.gantt.actions;

import com.ibm.optx.shared.solution.tasks.TaskContext;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.studio.views.IloGanttView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ServiceLoader;

import javax.swing.Action;

/**
 * Action loader
 * 
 */
public abstract class GanttActionLoader {
	/**
	 * Created once when the class loads and reused by every call, so provider instances created
	 * during the first iteration are cached and shared across all views.
	 */
	private static ServiceLoader<GanttActionProvider> ganttActionProviderLoader = ServiceLoader.load(GanttActionProvider.class,
			GanttActionLoader.class.getClassLoader());
	
	private GanttActionLoader() {
		// make it all static
	}
	
	public static Collection<Action> loadGanttActions(TaskContext taskContext, IloGanttView<? extends IloDomCollector> view) {
		Collection<Action> actions = new ArrayList<>();
		
		for (GanttActionProvider currentGanttActionProvider : ganttActionProviderLoader) {
			if (currentGanttActionProvider != null) {
				Collection<Action> currentActions = currentGanttActionProvider.getActions(taskContext, view);
				// A provider returning null adds nothing, so it does not stop the other providers
				// from contributing.
				if (currentActions != null) {
					actions.addAll(currentActions);
				}
			}
		}

		return actions;
	}
}
