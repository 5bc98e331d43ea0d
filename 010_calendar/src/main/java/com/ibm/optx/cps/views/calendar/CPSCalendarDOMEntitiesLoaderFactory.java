/*
 * Supplies the DOM entity classes to load for the calendar. It takes the base factory's entities
 * and appends the concrete entities that the current solution model's DOM manager resolves for
 * ProjectPlanningParameters. The solution model is read from the shared solution context on every
 * call, so that context must be set before getEntities runs.
 */
package com.ibm.optx.cps.views.calendar;

import com.ibm.optx.calendar.dmn.config.SolutionModel;
import com.ibm.optx.calendar.dmn.config.Task;
import com.ibm.optx.calendar.service.BaseDOMEntitiesLoaderFactory;
import com.ibm.optx.cps.dmn.ProjectPlanningParameters;
import com.ibm.optx.shared.solution.global.SolutionContext;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.IloDomModelManager;
import ilog.odm.dom.IloDomObject;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class CPSCalendarDOMEntitiesLoaderFactory extends BaseDOMEntitiesLoaderFactory {

 private static final Logger logger = Logger.getLogger(CPSCalendarDOMEntitiesLoaderFactory.class.getName());
	
	@SuppressWarnings("unchecked")
	@Override
	public List<Class<? extends IloDomObject>> getEntities() {
	    List<Class<? extends IloDomObject>> entities = new ArrayList<Class<? extends IloDomObject>>();
		SolutionContext solContext = SolutionContextProvider.getSolutionContext();
		// The context only returns a general solution model, so this cast is unchecked; that is
		// why the method suppresses the warning.
		SolutionModel<Task<SolutionModel.Feature>, SolutionModel.Feature> solutionModel = (SolutionModel<Task<SolutionModel.Feature>, SolutionModel.Feature>) solContext.getSolutionModel();
		IloDomModelManager<IloDomCollector> manager = solutionModel.getDomManager();
		// Base entities are added first, so the planning parameter classes follow them in the
		// returned list.
		entities.addAll(super.getEntities());
		entities.addAll(solutionModel.getConcreteEntities(manager, ProjectPlanningParameters.class));
		return entities;
	}
}
