/*
 * Returns the view's styles as a new list of nine newly created instances on every call, in the
 * fixed order they are added, and ignores both the task context and the view passed in. Because
 * every call builds new objects, per-activity state held in fields, as OverallStyle and
 * RepairStyle do, is not shared between views.
 */
package com.ibm.optx.cps.views.gantt.style;

import com.ibm.optx.client.gantt.style.GanttStyleProvider;
import com.ibm.optx.shared.solution.service.AbstractSolutionServiceProvider;
import com.ibm.optx.shared.solution.tasks.TaskContext;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.studio.views.IloGanttView;
import ilog.odm.studio.views.gantt.style.IloGanttStyle;

import java.util.ArrayList;
import java.util.Collection;

public class PSchedGanttStyleProvider extends AbstractSolutionServiceProvider implements GanttStyleProvider {

	@Override
	public Collection<IloGanttStyle<?, ?, ?>> getStyles(TaskContext taskContext,
			IloGanttView<? extends IloDomCollector> view) {
		Collection<IloGanttStyle<?, ?, ?>> styles = new ArrayList<IloGanttStyle<?, ?, ?>>();
		styles.add(new CriticalPathStyle());
		styles.add(new SetupCostStyle());
		styles.add(new OverallStyle());
		styles.add(new RepairStyle());
		styles.add(new VisibleRepairStyle());
		styles.add(new ShowScopeStyle());
		styles.add(new UnavailableStyle());
		styles.add(new ActivityTimeViolationStyle());
		styles.add(new DateResourceAvailabilityStyle());
		
		return styles;
	}

}
