/*
 * Reports which concepts and properties the selected solution model supports, and reads typed
 * settings from a task context. Each instance stores a task context, which defaults to a new
 * session context, together with the solution model taken from the global solution context.
 * Construction also decides, once, whether resource availabilities may carry a description. The
 * calendar helpers read that flag through supportResourceAvailabilityDescription. getInstance
 * keeps one lazily created instance, while createInstance builds a separate one on every call.
 */
package com.ibm.optx.calendar.utils;

import com.ibm.optx.calendar.dmn.CalendarCollector;
import com.ibm.optx.calendar.dmn.config.Concept;
import com.ibm.optx.calendar.dmn.config.SolutionModel;
import com.ibm.optx.shared.solution.config.Property;
import com.ibm.optx.shared.solution.config.Task;
import com.ibm.optx.shared.solution.global.SolutionContext;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;
import com.ibm.optx.shared.solution.session.SessionContext;
import com.ibm.optx.shared.solution.session.SessionContextProvider;
import com.ibm.optx.shared.solution.tasks.TaskContext;

import ilog.odm.dom.IloDomEntityClass;
import ilog.odm.dom.IloDomObject;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ContextUtils {
	private static final Logger logger = Logger
			.getLogger(ContextUtils.class.getName());

	/**
	 * Overwritten by initialize on every construction, so the initializer value is never what
	 * callers see.
	 */
	boolean supportResourceAvailabilityDescription = true;

	TaskContext taskContext = null;

	static ContextUtils singleton = null;

	public static ContextUtils getInstance() {
		if (singleton != null) {
			return singleton;
		}
		// The shared instance uses a default session context. Instances made by createInstance are
		// never stored here.
		singleton = createInstance(null);
		return singleton;
	}

	public static ContextUtils createInstance(TaskContext initContext) {
		ContextUtils context = new ContextUtils(initContext);
		return context;
	}

	protected ContextUtils() {
		SessionContext sessionTaskContext = SessionContextProvider
				.createSessionContext();
		initialize(sessionTaskContext);
	}

	protected ContextUtils(TaskContext initTaskContext) {
		if (initTaskContext == null) {
			initTaskContext = SessionContextProvider.createSessionContext(); // default
		}
		initialize(initTaskContext);
	}

	protected void initialize(TaskContext initTaskContext) {
		this.taskContext = initTaskContext;
		SolutionContext solContext = SolutionContextProvider
				.getSolutionContext();
		// The model must be set before the supportProperty calls below, because they read it
		// through getSolutionModel.
		this.solutionModel = (SolutionModel) solContext.getSolutionModel();
		supportResourceAvailabilityDescription = supportProperty(
				Concept.AbstractResourceAvailability.SINGLETON,
				Concept.AbstractResourceAvailability.description);

		// Let's check if we can at least support the description in one of the
		// resource availability class, to validate the DMN
		if (!supportResourceAvailabilityDescription
				&& getSolutionModel().isSelectedConcept(
						Concept.DateResourceAvailability.SINGLETON)) {
			// We potentially found an issue in the DMN
			supportResourceAvailabilityDescription = supportProperty(
					Concept.DateResourceAvailability.SINGLETON,
					Concept.DateResourceAvailability.description);
			// This branch is reached only when the abstract availability concept lacks the
			// description property but the selected date availability concept has it. That
			// combination is logged and construction fails with a RuntimeException.
			if (supportResourceAvailabilityDescription) {
				RuntimeException e = new RuntimeException(
						"SolutionModel<Task<?>.getSelectedConcepts(Concept concept)");
				logger
						.log(Level.SEVERE,
								"ERRROR - in SolutionModelI.allConcepts");
				throw e;
			}
		}
	}

	/**
	 * All four getProperty overloads delegate to the stored task context and return the type of
	 * their defaultValue.
	 */
	public String getProperty(String key, String defaultValue) {
		return taskContext.getProperty(key, defaultValue);
	}

	public double getProperty(String key, double defaultValue) {
		return taskContext.getProperty(key, defaultValue);
	}

	public long getProperty(String key, long defaultValue) {
		return taskContext.getProperty(key, defaultValue);
	}

	public boolean getProperty(String key, boolean defaultValue) {
		return taskContext.getProperty(key, defaultValue);
	}

	/**
	 * Set in initialize and read by every support check below.
	 */
	SolutionModel<Task<?>, SolutionModel.Feature> solutionModel = null;

	public boolean supportConcept(CalendarCollector model,
			Class<? extends IloDomObject> domEntity) {
		return getSolutionModel().isSelected(model.getModelManager(), domEntity);
	}

	/**
	 * Returns the first concrete entity class the model lists for domEntity, or null when the list
	 * is null or empty.
	 */
	public Class<? extends IloDomObject> getConcreteClass(
			CalendarCollector model, Class<? extends IloDomObject> domEntity) {
		List<Class<? extends IloDomObject>> listClass = getSolutionModel()
				.getConcreteEntities(model.getModelManager(), domEntity);
		if (listClass == null || listClass.size() == 0) {
			return null;
		} else {
			return listClass.get(0);
		}
	}

	private SolutionModel<Task<?>, SolutionModel.Feature> getSolutionModel() {
		return solutionModel;
	}

	/**
	 * Finds the concept through the object's entity class. A null object counts as unsupported.
	 */
	public boolean supportProperty(
			IloDomObject domObject,
			Property property) {
		if (domObject == null) {
			return false;
		}
		IloDomEntityClass domEntityClass = domObject.getDomEntityClass();
		com.ibm.optx.shared.solution.config.Concept concept = getSolutionModel()
				.getConcept(domEntityClass);
		if (concept.isSelectedProperty(property)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Checks only the first selected concept returned for domainConcept. A null or empty list
	 * means unsupported.
	 */
	public boolean supportProperty(
			com.ibm.optx.shared.solution.config.Concept domainConcept,
			Property property) {
		List<com.ibm.optx.shared.solution.config.Concept> concepts = getSolutionModel()
				.getSelectedConcepts(domainConcept);
		if (concepts == null || concepts.size() == 0) {
			return false;
		} else {
			if (concepts.get(0).isSelectedProperty(property)) {
				return true;
			} else {
				return false;
			}
		}
	}

	public boolean supportResourceAvailabilityDescription() {
		return supportResourceAvailabilityDescription;
	}

	/**
	 * True when at least one concept is selected for domainConcept.
	 */
	public boolean supportConcept(com.ibm.optx.shared.solution.config.Concept domainConcept) {
		List<com.ibm.optx.shared.solution.config.Concept> concepts = getSolutionModel()
				.getSelectedConcepts(domainConcept);
		if (concepts == null || concepts.size() == 0) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Static, so it queries the given task context rather than this instance's own.
	 */
	public static <F extends SolutionModel.Feature, T extends Task<F>> boolean isSelectedFeature(
			TaskContext taskContext, Class<T> taskClass, Class<F> featureClass) {
		return taskContext.getTask(taskClass, featureClass).isSelectedFeature(featureClass);

	}

}
