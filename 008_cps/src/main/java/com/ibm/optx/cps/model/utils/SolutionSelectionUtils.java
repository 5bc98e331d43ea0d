/*
 * Answers whether parts of the data model are switched on in the current solution configuration.
 * Every query reads the solution model from SolutionContextProvider again, except the
 * critical-path check, which keeps its first answer. There are three kinds of check. Concept
 * checks ask whether a domain class is selected for a model manager. Property checks map a domain
 * object to its concept through its entity class, then ask whether one property is selected.
 * Concrete-class lookups map a domain class to the concrete entity classes configured for it. Most
 * support* helpers are one-line wrappers that name a fixed property or class.
 */
package com.ibm.optx.cps.model.utils;

import com.ibm.optx.cps.dmn.ActivitiesSynchronization;
import com.ibm.optx.cps.dmn.ActivityWithTimeWindow;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.CriticalPathInfo;
import com.ibm.optx.cps.dmn.DisableFCResourceRequest;
import com.ibm.optx.cps.dmn.FCResourceRequest;
import com.ibm.optx.cps.dmn.FiniteCapacityResource;
import com.ibm.optx.cps.dmn.OptimizationWeightedKPI;
import com.ibm.optx.cps.dmn.ProjectPlanKPI;
import com.ibm.optx.cps.dmn.ProjectTimeWindowViolation;
import com.ibm.optx.cps.dmn.RichActivity;
import com.ibm.optx.cps.dmn.TaskDurationViolation;
import com.ibm.optx.cps.dmn.TaskTimeWindow;
import com.ibm.optx.cps.dmn.config.SolutionModel;
import com.ibm.optx.cps.dmn.config.Task;
import com.ibm.optx.shared.solution.config.Concept;
import com.ibm.optx.shared.solution.config.Feature;
import com.ibm.optx.shared.solution.config.Property;
import com.ibm.optx.shared.solution.global.SolutionContext;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;
import com.ibm.optx.shared.solution.tasks.TaskContext;

import ilog.odm.dom.IloDomEntityClass;
import ilog.odm.dom.IloDomModelManager;
import ilog.odm.dom.IloDomObject;
import ilog.odm.dom.scenario.IloDomScenarioModelManager;

import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

public class SolutionSelectionUtils {

	private static Logger logger = Logger.getLogger(SolutionSelectionUtils.class.getName());

	/**
	 * The context is fetched on every call and the result is cast raw to the CPS generic type, so
	 * the type arguments are not checked.
	 */
	public static SolutionModel<Task<SolutionModel.Feature>, SolutionModel.Feature> getCPSSolutionModel() {
		SolutionContext solContext = SolutionContextProvider.getSolutionContext();

		return (SolutionModel) solContext.getSolutionModel();
	}

	/**
	 * Checks in two steps: the concept must be selected, and then the selected concept returned
	 * for it must have the property selected. A null selected concept gives false.
	 */
	public static boolean isPropertySelected(Concept domainConcept, Property property) {

		if (!getCPSSolutionModel().isSelectedConcept(domainConcept))
			return false;

		Concept concept = getCPSSolutionModel().getSelectedConcept(domainConcept);

		if (concept == null) {
			return false;
		}

		if (concept.isSelectedProperty(property)) {
			return true;
		} else
			return false;

	}

	/**
	 * Alias of isPropertySelected for a domain object; the next overload does the same for a
	 * concept.
	 */
	static public boolean supportProperty(IloDomObject domObject, Property property) {

		return isPropertySelected(domObject, property);
	}

	static public boolean supportProperty(Concept domainConcept, Property property) {

		return isPropertySelected(domainConcept, property);
	}

	/**
	 * A null object gives false without logging. A missing entity class is logged as severe and
	 * also gives false.
	 */
	public static boolean isPropertySelected(IloDomObject domObject, Property property) {
		if (domObject == null) {
			return false;
		}

		IloDomEntityClass domEntityClass = domObject.getDomEntityClass();

		if (domEntityClass == null) {
			logger.severe("IloDomEntityClass is null for " + domObject.getClass().toString() + " "
					+ domObject.toString());
			return false;
		}
		// A concept lookup that returns null is logged and the property is reported as not
		// selected.
		Concept concept = getCPSSolutionModel().getConcept(domEntityClass);

		if (concept == null) {
			logger.severe(
					"Concept is null for " + domObject.getClass().toString() + " " + domObject.toString());

			return false;
		}

		if (concept.isSelectedProperty(property)) {
			return true;
		} else
			return false;
	}

	/**
	 * Returns null when the list is null or empty. With several classes it logs a severe message
	 * and returns the first one in list order.
	 */
	public static Class<? extends IloDomObject> getCPSConcreteClass(CpsCollector collector,
			Class<? extends IloDomObject> domainClass) {
		List<Class<? extends IloDomObject>> concreteClasses = getCPSSolutionModel()
				.getConcreteEntities(collector.getModelManager(), domainClass);
		if (concreteClasses == null || concreteClasses.size() == 0) {
			return null;
		} else {
			if (concreteClasses.size() > 1) {
				logger.severe("More than one concrete class for " + domainClass.toString());

			}
			return concreteClasses.get(0);
		}
	}

	/**
	 * Same lookup as the previous method, but it takes the model manager directly instead of
	 * reading it from a collector.
	 */
	public static Class<? extends IloDomObject> getCPSConcreteClass(
			IloDomModelManager<CpsCollector> modelManager, Class<? extends IloDomObject> domainClass) {
		List<Class<? extends IloDomObject>> concreteClasses = getCPSSolutionModel()
				.getConcreteEntities(modelManager, domainClass);
		if (concreteClasses == null || concreteClasses.size() == 0) {
			return null;
		} else {
			if (concreteClasses.size() > 1) {
				logger.severe("More than one concrete class for " + domainClass.toString());

			}
			return concreteClasses.get(0);
		}
	}

	/**
	 * Returns the solution model's list unchanged, including null or empty results.
	 */
	public static List<Class<? extends IloDomObject>> getCPSConcreteClasses(CpsCollector collector,
			Class<? extends IloDomObject> domainClass) {

		return getCPSSolutionModel().getConcreteEntities(collector.getModelManager(), domainClass);
	}

	public static List<Class<? extends IloDomObject>> getCPSConcreteClasses(
			IloDomModelManager<CpsCollector> modelManager, Class<? extends IloDomObject> domainClass) {

		return getCPSSolutionModel().getConcreteEntities(modelManager, domainClass);
	}

	/**
	 * The flag belongs to the task's own concept, so tasks of different concrete classes can
	 * answer differently.
	 */
	public static boolean supportActualTimes(com.ibm.optx.cps.dmn.Task task) {

		return isPropertySelected(task, com.ibm.optx.cps.dmn.config.Concept.Task.actualTimes);
	}

	/**
	 * Concept-level check: asks whether the TaskTimeWindow class is selected, not a property of
	 * any one task.
	 */
	public static boolean supportTaskTimeWindow(CpsCollector collector) {
		return getCPSSolutionModel().isSelected(collector.getModelManager(), TaskTimeWindow.class);
	}

	public static boolean supportEarliestStartDate(ActivityWithTimeWindow activity) {

		return isPropertySelected(activity, com.ibm.optx.cps.dmn.config.Concept.ActivityWithTimeWindow.earliestStartDate);
	}

	public static boolean supportLatestEndDate(ActivityWithTimeWindow activity) {
		return isPropertySelected(activity, com.ibm.optx.cps.dmn.config.Concept.ActivityWithTimeWindow.latestEndDate);
	}

	public static boolean supportProjectTimeWindowViolation(CpsCollector model) {

		return supportConcept(model, ProjectTimeWindowViolation.class);
	}

	public static boolean supportRelativeDelay(ActivitiesSynchronization taskSyncro) {

		return isPropertySelected(taskSyncro, com.ibm.optx.cps.dmn.config.Concept.ActivitiesSynchronization.relativeDelay);
	}

	public static boolean supportIsDelayIsPositive(ActivitiesSynchronization taskSyncro) {

		return isPropertySelected(taskSyncro, com.ibm.optx.cps.dmn.config.Concept.ActivitiesSynchronization.delayIsPositive);
	}

	public static boolean supportAbsoluteDelay(ActivitiesSynchronization taskSyncro) {

		return isPropertySelected(taskSyncro, com.ibm.optx.cps.dmn.config.Concept.ActivitiesSynchronization.absoluteDelay);
	}

	public static boolean supportDisabledResourceRequests(CpsCollector collector) {

		return supportConcept(collector, DisableFCResourceRequest.class);
	}

	/**
	 * Checks the DisableFCResourceRequest concept for the resource's collector first. Only if it
	 * is selected does it test the resource's disabledResourceRequests property.
	 */
	public static boolean supportDisabledResourceRequests(FiniteCapacityResource res) {

		if (!supportConcept(res.getCollector(), DisableFCResourceRequest.class)) {
			return false;
		}

		return isPropertySelected(res, com.ibm.optx.cps.dmn.config.Concept.FiniteCapacityResource.disabledResourceRequests);
	}

	public static boolean supportTaskDurationViolation(CpsCollector collector) {
		return supportConcept(collector, TaskDurationViolation.class);

	}

	public static boolean supportTaskTransitionCost(ProjectPlanKPI kpis) {

		return isPropertySelected(kpis, com.ibm.optx.cps.dmn.config.Concept.ProjectPlanKPI.taskTardinessCost);
	}

	/**
	 * Each ProjectPlanKPI helper tests one named property on the concept of the given KPI object.
	 */
	public static boolean supportMakespanCost(ProjectPlanKPI kpis) {
		return isPropertySelected(kpis, com.ibm.optx.cps.dmn.config.Concept.ProjectPlanKPI.makespanCost);
	}

	public static boolean supportPoolActivationCost(ProjectPlanKPI kpis) {
		return isPropertySelected(kpis, com.ibm.optx.cps.dmn.config.Concept.ProjectPlanKPI.poolActivationCost);
	}

	public static boolean supportDescription(com.ibm.optx.cps.dmn.Task t) {
		return isPropertySelected(t, com.ibm.optx.cps.dmn.config.Concept.Task.description);
	}

	public static boolean supportDescription(RichActivity act) {
		return isPropertySelected(act, com.ibm.optx.cps.dmn.config.Concept.RichActivity.description);
	}

	public static boolean supportAllocationCost(ProjectPlanKPI kpis) {
		return isPropertySelected(kpis, com.ibm.optx.cps.dmn.config.Concept.ProjectPlanKPI.allocationCost);
	}

	public static boolean supportUnperformedCost(ProjectPlanKPI kpis) {
		return isPropertySelected(kpis, com.ibm.optx.cps.dmn.config.Concept.ProjectPlanKPI.unperformedCost);
	}

	public static boolean supportTotalTardinessCost(ProjectPlanKPI kpis) {
		return isPropertySelected(kpis, com.ibm.optx.cps.dmn.config.Concept.ProjectPlanKPI.totalTardinessCost);
	}

	public static boolean supportProjectTardinessCost(ProjectPlanKPI kpis) {
		return isPropertySelected(kpis, com.ibm.optx.cps.dmn.config.Concept.ProjectPlanKPI.projectTardinessCost);
	}

	public static boolean supportModuleTardinessCost(ProjectPlanKPI kpis) {
		return isPropertySelected(kpis, com.ibm.optx.cps.dmn.config.Concept.ProjectPlanKPI.moduleTardinessCost);
	}

	public static boolean supportNumberOfUnperformed(ProjectPlanKPI kpis) {
		return isPropertySelected(kpis, com.ibm.optx.cps.dmn.config.Concept.ProjectPlanKPI.numberOfUnperformed);
	}

	public static boolean supportExtraDelayBeforeRelease(FCResourceRequest request) {
		return isPropertySelected(request, com.ibm.optx.cps.dmn.config.Concept.FCResourceRequest.extraDelayBeforeRelease);
	}

	public static boolean supportOptimizationWeightedKPI(CpsCollector model) {
		return supportConcept(model, OptimizationWeightedKPI.class);
	}

	/**
	 * Concept selection for a domain class, taking the model manager from the collector; the next
	 * overload takes a manager directly.
	 */
	public static boolean supportConcept(CpsCollector model, Class<? extends IloDomObject> domClass) {
		return getCPSSolutionModel().isSelected(model.getModelManager(), domClass);
	}

	public static boolean supportConcept(IloDomModelManager<CpsCollector> modelManager,
			Class<? extends IloDomObject> domClass) {
		return getCPSSolutionModel().isSelected(modelManager, domClass);
	}

	/**
	 * The unchecked cast is needed because the lookup returns a class bounded only by
	 * IloDomObject; a null result is returned as null.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends IloDomObject> Class<? extends T> getConcreteEntity(CpsCollector model,
			Class<? extends T> domClass) {
		return (Class<? extends T>) getCPSConcreteClass(model, domClass);
	}

	/**
	 * The scenario manager is passed on as a plain model manager, so it returns the same list as
	 * getCPSConcreteClasses.
	 */
	public static Collection<? extends Class<? extends IloDomObject>> getConcreteEntities(
			IloDomScenarioModelManager<CpsCollector> manager, Class<? extends IloDomObject> domClass) {

		return getCPSConcreteClasses(manager, domClass);
	}

	public static <T extends IloDomObject> Class<? extends IloDomObject> getConcreteEntity(
			IloDomModelManager<CpsCollector> modelManager, Class<? extends T> domClass) {
		return getCPSConcreteClass(modelManager, domClass);

	}

	public static boolean supportTardinessCost(ActivityWithTimeWindow activity) {
		return isPropertySelected(activity, com.ibm.optx.cps.dmn.config.Concept.ActivityWithTimeWindow.tardinessCost);
	}

	public static boolean supportIsReleasedAtEnd(FCResourceRequest resRequest) {

		return isPropertySelected(resRequest, com.ibm.optx.cps.dmn.config.Concept.FCResourceRequest.isReleasedAtEnd);

	}

	/**
	 * Cache for suppportCriticalPath. It is filled on the first call and then returned on every
	 * later call, whatever collector is passed.
	 */
	static Boolean supportCriticalPath = null;

	static boolean suppportCriticalPath(CpsCollector collec) {
		if (supportCriticalPath == null) {
			supportCriticalPath = supportConcept(collec, CriticalPathInfo.class);
		}
		return supportCriticalPath;

	}

	/**
	 * Gets the configuration task for the task and feature classes from the task context, then
	 * asks that task whether the feature class is selected.
	 */
	public static <F extends com.ibm.optx.shared.solution.config.Feature, T extends com.ibm.optx.shared.solution.config.Task<F>> boolean isSelectedFeature(
			TaskContext taskContext, Class<T> taskClass, Class<F> featureClass) {

		com.ibm.optx.shared.solution.config.Task task = taskContext.getTask(taskClass, featureClass);

		return task.isSelectedFeature(featureClass);

	}

	/**
	 * Feature selection at the level of the whole solution, not tied to a task or concept.
	 */
	public static boolean isSelectedSolutionFeature(Class<? extends Feature> featureClass) {

		return getCPSSolutionModel().isSelectedSolutionFeature(featureClass);
	}

	/**
	 * Concept-level check on a concept instance rather than on a domain class and model manager.
	 */
	public static boolean supportConcept(Concept conceptSingleton) {
		return getCPSSolutionModel().isSelectedConcept(conceptSingleton);
	}

}
