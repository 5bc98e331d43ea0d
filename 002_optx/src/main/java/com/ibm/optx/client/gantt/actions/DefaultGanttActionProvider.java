/*
 * Adds the primary gantt context's fit-to-content, zoom-in and zoom-out actions, tagged with ids,
 * and then five mode commands built from the view configuration, in that fixed order. The task
 * context is not used.
 */
package com.ibm.optx.client.gantt.actions;

import com.ibm.optx.client.gantt.view.GanttCommands;
import com.ibm.optx.shared.solution.service.AbstractSolutionServiceProvider;
import com.ibm.optx.shared.solution.tasks.TaskContext;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.studio.views.IloGanttView;
import ilog.odm.studio.views.gantt.configuration.GanttConfiguration;
import ilog.odm.studio.views.gantt.model.IloGanttContext;
import ilog.views.gantt.action.IlvAction;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.Action;

/**
 * A provider for the default set of actions on a view:
 * <ul>
 * <li>Fit to content layout</li>
 * <li>Zoom in</li>
 * <li>Zoom out</li>
 * <li>Gantt edition modes (horizontal move, vertical move, ...)</li>
 * </ul>
 * 
 *
 */
public class DefaultGanttActionProvider extends AbstractSolutionServiceProvider implements GanttActionProvider {

	@Override
	public Collection<Action> getActions(TaskContext taskContext, IloGanttView<? extends IloDomCollector> view) {
		Collection<Action> defaultActions = new ArrayList<>();

		IloGanttContext primaryGanttContext = view.getPrimaryGanttContext();
		GanttConfiguration config = view.getViewConfiguration();

		// The actions array and actionIds are index-aligned: entry i of one gets entry i of the
		// other, for example the zoom-in action gets "zoomIn". Both arrays must be kept the same
		// length.
		IlvAction[] actions = { primaryGanttContext.getFitToContentAction(),
				primaryGanttContext.getZoomInAction(), primaryGanttContext.getZoomOutAction() };
		String[] actionIds = { "fitToContents", "zoomIn", "zoomOut" };

		for (int i = 0; i < actions.length; i++) {
			AbstractGanttAction.setActionId(actions[i], actionIds[i]);
			defaultActions.add(actions[i]);
		}

		// These mode commands are added without an id set here, so they carry whatever id, if any,
		// the command factory gave them.
		defaultActions.add(GanttCommands.getMagnetMode(config));
		defaultActions.add(GanttCommands.getMoveHorizontalMode(config));
		defaultActions.add(GanttCommands.getMoveVerticalMode(config));
		defaultActions.add(GanttCommands.getSyncHorizontalMode(config));
		defaultActions.add(GanttCommands.getSyncVerticalMode(config));

		return defaultActions;
	}
}
