/*
 * Selects one DOMEntitiesLoaderFactory implementation and lists the concrete DOM entity classes of
 * the calendar model. The shared factory comes from ServiceLoaderFactory, with this class as the
 * second argument, and is kept in a static field so that later getFactory calls reuse it.
 * getEntities gets the current solution model from SolutionContextProvider, takes its DOM manager,
 * and collects the concrete entities for each base class.
 */
package com.ibm.optx.calendar.service;

import com.ibm.optx.calendar.dmn.CalendarContext;
import com.ibm.optx.calendar.dmn.CalendarParameters;
import com.ibm.optx.calendar.dmn.config.SolutionModel;
import com.ibm.optx.calendar.dmn.config.Task;
import com.ibm.optx.shared.solution.global.SolutionContext;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;
import com.ibm.optx.shared.utils.ServiceLoaderFactory;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.IloDomModelManager;
import ilog.odm.dom.IloDomObject;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class BaseDOMEntitiesLoaderFactory implements DOMEntitiesLoaderFactory {

	private static final Logger logger = Logger.getLogger(BaseDOMEntitiesLoaderFactory.class.getName());

	/**
	 * Runs during class initialization, when singleton is still null, so the loader is called
	 * here.
	 */
	static DOMEntitiesLoaderFactory singleton = getFactory();

	public static DOMEntitiesLoaderFactory getFactory() {
		if (singleton==null) {
			singleton = ServiceLoaderFactory.loadSelectedImplementation(DOMEntitiesLoaderFactory.class, BaseDOMEntitiesLoaderFactory.class);
		}
		return singleton;
	}
	

	/**
	 * The order of this array sets the order of the entity groups in the returned list.
	 */
	private static Class<?>[] baseRelatedDOMClasses = { CalendarContext.class, CalendarParameters.class };

	@Override
	public List<Class<? extends IloDomObject>> getEntities() {
		ArrayList<Class<? extends IloDomObject>> entities = new ArrayList<>();

		SolutionContext solContext = SolutionContextProvider.getSolutionContext();
		SolutionModel<Task<SolutionModel.Feature>, SolutionModel.Feature> solutionModel = (SolutionModel<Task<SolutionModel.Feature>, SolutionModel.Feature>) solContext
				.getSolutionModel();
		IloDomModelManager<IloDomCollector> manager = solutionModel.getDomManager();
		for (Class<?> cls : baseRelatedDOMClasses) {
			// The raw Class cast lets the wildcard element pass to the generic getConcreteEntities
			// parameter.
			entities.addAll(solutionModel.getConcreteEntities(manager, (Class) cls));
		}
		logger.fine("BaseDOMEntitiesLoaderFactory.getEntities " + entities.size());
		for (Class<?> c : entities) {
			logger.fine("entity = " + c.toString());
		}
		return entities;
	}
}
