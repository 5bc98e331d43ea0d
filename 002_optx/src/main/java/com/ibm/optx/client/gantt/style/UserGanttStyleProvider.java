/*
 * Builds the Gantt styles for a view from the user style file named in its Gantt configuration,
 * one UserGanttStyle per user style built from that file, in the order they are built. A missing
 * or blank file name gives an empty collection and a FINE log message.
 */
package com.ibm.optx.client.gantt.style;

import com.ibm.optx.client.gantt.user.style.UserStyle;
import com.ibm.optx.shared.solution.service.AbstractSolutionServiceProvider;
import com.ibm.optx.shared.solution.tasks.TaskContext;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.studio.views.IloGanttView;
import ilog.odm.studio.views.gantt.style.IloGanttStyle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

public class UserGanttStyleProvider extends AbstractSolutionServiceProvider implements GanttStyleProvider {
	private static final Logger logger;
	private static final Level logLevel;

	static {
		logger = Logger.getLogger(UserGanttStyleProvider.class.getName());
		logLevel = Level.FINE;
	}

	@Override
	public Collection<IloGanttStyle<?, ?, ?>> getStyles(TaskContext tcontext, IloGanttView<? extends IloDomCollector> view) {
		final Collection<IloGanttStyle<?, ?, ?>> result = new ArrayList<IloGanttStyle<?,?,?>>();
		final String fileName = view.getViewConfiguration().getGanttProperties().getUserStyleFile();
		// The name must keep at least one character after trimming; the trimmed name is what is
		// passed on.
		if (fileName != null && fileName.trim().length() >= 1) {
			for (UserStyle userStyle : UserStyleManager.buildUserStyles(fileName.trim(), null)) {
				result.add(new UserGanttStyle(userStyle));
			}
		} else {
			logger.log(logLevel, "No user styles file specified");
		}
		return result;
	}
}
