package com.ibm.optx.cps.repair.service;

import com.ibm.optx.cps.checker.SolutionValidation;
import com.ibm.optx.cps.checker.service.CPSServiceFactory;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.FCResourceRequest;
import com.ibm.optx.cps.dmn.FiniteCapacityResource;
import com.ibm.optx.cps.dmn.FiniteCapacityResourceViolation;
import com.ibm.optx.cps.dmn.Module;
import com.ibm.optx.cps.dmn.PreassignedRequestType;
import com.ibm.optx.cps.dmn.PreassignedTime;
import com.ibm.optx.cps.dmn.ScheduledTask;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.dmn.Violation;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.shared.solution.session.SessionContext;
import com.ibm.optx.shared.solution.session.SessionContextProvider;
import com.ibm.optx.shared.utils.Duration;

import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Manage the creation and removal of authorized {@link FiniteCapacityResourceViolation finite capacity resource (FCR)
 * overlaps} among Tasks.
 * It implements the :
 * <ul>
 * <li> creation of a dummy task covering the overlap interval, with a preassigned time and a scheduled time on that interval.
 * <li> creation of a FiniteCapacityResourceRequest with negative quantity on the dummy task, offsetting the excess
 * required capacity of the FCR.
 * <li> removal of the FiniteCapacityResourceRequest and, optionally, of the dummy task and its associated objects.
 * </ul>
 */
public class FCResourceAuthorizedViolationManager {

	private final static Logger logger = Logger
			.getLogger(FCResourceAuthorizedViolationManager.class.getName());

	private static final String AUTHORIZATION_REQUEST_DEFAULT_ID = "AUTO-AUTH";
	private static final String AUTHORIZATION_REQUEST_DEFAULT_DESCRIPTION = "Automatic authorization";
	private static final String AUTHORIZATION_REQUEST_DEFAULT_MANUAL_DESCRIPTION = "Authorized overlap ";
	/**
	 * Priority level given to the preassignment of the dummy task.
	 */
	private static final int AUTHORIZATION_PRIORITY_LEVEL = 10000;

	/**
	 * Add an authorization of over assignment for every finite capacity resource overlap found by the solution checker.
	 * The authorization is a FiniteCapacityResourceRequest with negative capacity on a dummy task covering the overlap.
	 * @param pschedModel the model where the overlaps need to be authorized
	 * @param considerNotPressignedTasks set to false to consider only preassigned tasks, otherwise consider all tasks.
	 * @param description the description used in the long name of the dummy tasks
	 * @param moduleId the id of the module holding the dummy tasks
	 */
	public static void addAllAuthorizationRequests(CpsCollector pschedModel, boolean considerNotPressignedTasks, String description, String moduleId) {
		List<Violation> violations = null;
		try {
			// 1 - Evaluate all finite capacity overlap of assigned tasks
			SolutionValidation<CpsCollector> checker = CPSServiceFactory.getSolutionChecker();
			SessionContext scope = SessionContextProvider.createSessionContext();

			if (! considerNotPressignedTasks) {
				// Without this property, the checker evaluates all tasks.
				scope.setProperty("preassignedOnly", true);
			}

			violations = checker.validatePlan(pschedModel, scope);
		} catch(Exception e) {
			logger.log(Level.SEVERE, e.toString(),e);
		}
		// Null when the checker threw; the exception is only logged and nothing is added.
		if (violations == null) {
			return;
		}
		// 2- for each FiniteCapacityResource overlap create an authorization request.
		for (Violation violation: violations) {
			// The cast assumes every violation returned by the checker is a
			// FiniteCapacityResourceViolation; any other type throws ClassCastException and stops
			// the loop, leaving the earlier authorizations in place.
			FiniteCapacityResourceViolation fcrViolation = (FiniteCapacityResourceViolation)violation;
			createAuthorizationRequest(pschedModel, fcrViolation, description, moduleId);
		}
	}

	/**
	 * Add an authorization of over assignment for every finite capacity resource overlap found by the solution checker,
	 * using the default description and module id.
	 * @param pschedModel the model where the overlaps need to be authorized
	 * @param considerNotPressignedTasks set to false to consider only preassigned tasks, otherwise consider all tasks.
	 */
	public static void addAllAuthorizationRequests(CpsCollector pschedModel, boolean considerNotPressignedTasks) {
		addAllAuthorizationRequests(pschedModel, considerNotPressignedTasks, AUTHORIZATION_REQUEST_DEFAULT_DESCRIPTION, AUTHORIZATION_REQUEST_DEFAULT_ID);
	}

	/**
	 * Add an authorization of over assignment on the FiniteCapacityResource of the given violation, over the
	 * violation time interval, for the capacity in excess.
	 * @param pschedModel the model where the overlap needs to be authorized
	 */
	public static void createAuthorizationRequest(CpsCollector pschedModel, FiniteCapacityResourceViolation fcrViolation, String description, String moduleId) {
		FiniteCapacityResource resource = fcrViolation.getFiniteCapacityResource();
		Date startDate = fcrViolation.getStartDate();
		Date endDate = fcrViolation.getEndDate();
		// Excess of required over available capacity, e.g. 5 required on 3 available gives 2.
		double deltaCapacity = fcrViolation.getRequiredCapacity() - fcrViolation.getCapacity();
		createAuthorizationRequest(pschedModel, resource, startDate, endDate, description, deltaCapacity, moduleId);
	}


	/**
	 * The int delta widens to double; the dummy tasks go in the default AUTO-AUTH module.
	 */
	public static void createAuthorizationRequest(CpsCollector pschedModel, FiniteCapacityResource resource, Date startDate, Date endDate, String description, int deltaCapacity) {
		createAuthorizationRequest(pschedModel, resource, startDate, endDate, description, deltaCapacity, AUTHORIZATION_REQUEST_DEFAULT_ID);
	}

	private static String getUniqueNewTaskId(CpsCollector pschedModel, String prefix, int candidateSuffix) {
		String candidateId;
		int index = candidateSuffix;
		// Tries prefix-index, prefix-index+1, and so on until no task has that id. The callers'
		// prefix already ends with "-", so ids take the form R1-AUTO-AUTH--12.
		for (candidateId = prefix+ "-"+ index; ModelDataAccess.getTask(pschedModel, candidateId) != null; candidateId = prefix + "-" + index) {
			index++;
		}
		return candidateId;
	}

	/**
	 * Add an authorization of over assignment on a FiniteCapacityResource requested during a specific time interval.
	 * The authorization is a FiniteCapacityResourceRequest with negative capacity on a dummy task which is
	 * preassigned and scheduled over the time interval.
	 * @param pschedModel the model where the overlap needs to be authorized
	 */
	public static void createAuthorizationRequest(CpsCollector pschedModel, FiniteCapacityResource resource, Date startDate, Date endDate, String description, double deltaCapacity, String moduleId) {
		Module module = ModelDataAccess.getModule(pschedModel, moduleId);
		// The module is created on first use and attached to the first project, so the project
		// collection must not be empty.
		if (module == null) {
			module = pschedModel.createCpsModule();
			module.setProject(pschedModel.getCpsProjectCollection().get(0));
			module.setId(moduleId);
			module.setLongName(moduleId);
			pschedModel.getCpsModuleCollection().add(module);
		}

		// Add a fake task to be scheduled between the start and end of the overlap
		Task newDummyTask = pschedModel.createCpsTask();
		// The search starts at the current task count; with 12 tasks on resource R1 the first
		// candidate is R1-AUTO-AUTH--12.
		newDummyTask.setId(getUniqueNewTaskId(pschedModel, resource.getId() + "-" + AUTHORIZATION_REQUEST_DEFAULT_ID+"-", pschedModel.getCpsTaskCollection().size()));
		// Date difference in milliseconds, divided to seconds with integer division: a 90,500 ms
		// overlap gives a 90 second duration. The code does not check that endDate is after
		// startDate.
		newDummyTask.setFixedDuration(new Duration((endDate.getTime() - startDate.getTime())/1000));
		// A null description falls back to "Authorized overlap ", and the long name becomes that
		// text, a space, then the task id.
		if (description == null) {
			description = AUTHORIZATION_REQUEST_DEFAULT_MANUAL_DESCRIPTION;
		}
		newDummyTask.setLongName(description +" "+ newDummyTask.getId());
		newDummyTask.setModule(module);
		pschedModel.getCpsTaskCollection().add(newDummyTask);
		// The fake task requests a negative quantity of the resource, offsetting the excess capacity
		FCResourceRequest authorization = pschedModel.createCpsFCResourceRequest();
		authorization.setFiniteCapacityResource(resource);
		authorization.setTask(newDummyTask);
		// Always negative whatever the sign of deltaCapacity: 3 and -3 both give -3.0.
		authorization.setQuantity(-1.0 * Math.abs(deltaCapacity));
		authorization.setIsReleasedAtEnd(true);

		pschedModel.getCpsFCResourceRequestCollection().add(authorization);

		// The request type is looked up with the fixed AUTO-AUTH id even when a different moduleId
		// is given.
		PreassignedRequestType type = ModelDataAccess.getPreassignedRequestType(pschedModel, AUTHORIZATION_REQUEST_DEFAULT_ID);

		PreassignedTime preassignment = pschedModel.createCpsPreassignedTime();
		preassignment.setTask(newDummyTask);
		preassignment.setStartDate(startDate);
		preassignment.setEndDate(endDate);
		preassignment.setPriorityLevel(AUTHORIZATION_PRIORITY_LEVEL);
		preassignment.setRequestType(type);
		pschedModel.getCpsPreassignedTimeCollection().add(preassignment);

		// The task is scheduled exactly on the overlap, matching its preassigned interval.
		ScheduledTask schedTask = pschedModel.createCpsScheduledTask();
		schedTask.setTask(newDummyTask);
		schedTask.setStartDate(startDate);
		schedTask.setEndDate(endDate);
		pschedModel.getCpsScheduledTaskCollection().add(schedTask);
	}

	/**
	 * Remove a FCResourceRequest
	 * @param authorization the FCResourceRequest to remove
	 * @param removeAssociatedObjects set to true to also remove its task, scheduled time and preassigned time
	 * when the task has no other resource request
	 */
	public static void removeAuthorizationRequest(FCResourceRequest authorization, boolean removeAssociatedObjects) {
		CpsCollector model = authorization.getCollector();

		// The request is removed first, so the size check below no longer counts it when the
		// task's request list mirrors the collection.
		model.getCpsFCResourceRequestCollection().remove(authorization);
		if (removeAssociatedObjects) {
			Task task = authorization.getTask();
			if (task == null) {
				return;
			}

			// The task is kept while it still has other resource requests; only its last
			// authorization removes it.
			if (task.getFiniteCapacityResourceRequests().size() > 0) {
				return;
			}

			ScheduledTask schedTask = null;
			if (task.getScheduledTime() != null) {
				schedTask = task.getScheduledTime();
			}
			// Looked up before the task is removed from the collection.
			PreassignedTime preassignment = ModelDataAccess.getPreassignedTime(task);

			model.getCpsTaskCollection().remove(task);
			if (schedTask != null) {
				model.getCpsScheduledTaskCollection().remove(schedTask);
			}
			if (preassignment != null) {
				model.getCpsPreassignedTimeCollection().remove(preassignment);
			}
		}
	}
}
