package com.ibm.optx.client.gantt.style;

import com.ibm.optx.shared.solution.service.SolutionServiceProvider;
import com.ibm.optx.shared.solution.tasks.TaskContext;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.studio.views.IloGanttView;
import ilog.odm.studio.views.gantt.style.IloGanttStyle;

import java.util.Collection;

/**
 * Plug-in point for the SPI.
 * <p>
 * Custom implementations of this interface provide {@link GanttStyle}-s for an {@link IloGanttView}
 */
public interface GanttStyleProvider extends SolutionServiceProvider {
	
	/**
	 * Called once per enabled provider for each load; every returned style is added to the result,
	 * and iterating it fails if null is returned.
	 */
	Collection<IloGanttStyle<?,?,?>> getStyles(TaskContext ctx, IloGanttView<? extends IloDomCollector> view);

}
