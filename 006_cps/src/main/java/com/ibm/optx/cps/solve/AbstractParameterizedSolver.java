/*
 * Holds the solver settings and progress state that subclasses share. initParams fills the
 * relaxation and time flags in layers: model custom properties first, then the
 * relaxation-parameters concept, then overrides from the session context, and last the corrections
 * for concepts the model lacks. Progress text can go to two optional monitors. The static text
 * helpers add a package prefix to each key and fall back to the bare key when lookup fails. abort
 * only sets a flag that isAborted reports.
 */
package com.ibm.optx.cps.solve;

import com.ibm.optx.cps.context.CPSTaskContext;
import com.ibm.optx.cps.dmn.ActualTaskTime;
import com.ibm.optx.cps.dmn.Conflict;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.DisableFCResourceRequest;
import com.ibm.optx.cps.dmn.PreassignedTime;
import com.ibm.optx.cps.dmn.RelaxationParameters;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.dmn.config.Concept;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.model.utils.SolutionSelectionUtils;
import com.ibm.optx.shared.solution.session.SessionContext;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.processingsvc.IloCustomTaskContext;
import ilog.odm.tasksvc.IloProgressMonitor;

import java.util.Set;
import java.util.TreeSet;

/**
 * Subclasses should read the protected flags only after initParams has run. Until then, the field
 * defaults declared here are in effect.
 */
public class AbstractParameterizedSolver {

	/**
	 * Added in front of every key by both localized-text helpers, so callers pass only the short
	 * key.
	 */
	private static final String MESSAGE_PREFIX = "com.ibm.optx.cps.solve.";

	/**
	 * Every relaxation flag starts false. initParams recomputes each one from the model, and a
	 * non-null session context can override it.
	 */
	protected boolean isRelaxForbidStartOnBreakConstraint = false;
	protected boolean isRelaxAllSynchronizations = false;
	protected boolean isRelaxPreassignments = false;
	protected boolean isRelaxActuals = false;
	protected boolean isRelaxTasksSynchronizations = false;
	protected boolean isRelaxTaskModuleSynchronizations = false;
	protected boolean isRelaxModulesSynchronizations = false;
	protected boolean isRelaxBreakableTasks = false;
	protected boolean isRelaxFCResourceRequests = false;
	protected boolean isRelaxAvailabilityCalendars = false;
	protected boolean isRelaxDisableFCResourceRequests = false;
	protected boolean isRelaxTimeWindows = false;

	protected boolean ignoreIdenticalSynchronization = false;

	/**
	 * Null means that no task is ignored, and ignoreTask checks for that. It is filled from the
	 * pipe-separated "ignoredTasksIds" session property.
	 */
	protected Set<String> ignoredTasksIdsSet = null;

	// Preassignment time based parameters
	protected boolean forcePreassignedFixedTime = true;
	/**
	 * These defaults hold only when initParams gets no session. With a session, each one is reset
	 * from its own property.
	 */
	protected boolean considerPreassignedEarliestTime = true;
	protected boolean considerPreassignedLatestTime = true;
	protected boolean considerActualTime = true;
	protected boolean ignoreFixedTimeTaskSynchroSuccessors = false;
	protected boolean ignoreFixedTimeTaskSynchroPredecessors = false;
	protected boolean ignoreEarliestTimeTaskSynchroSuccessors = false;
	protected boolean ignoreLatestTimeTaskSynchroPredecessors = false;
	/**
	 * Read from the session keys "earliestpreassignedAsFixedTime" and
	 * "latestpreassignedAsFixedTime".
	 */
	protected boolean considerEarliestPreassignedAsFixedTime = false;
	protected boolean considerLatestPreassignedAsFixedTime = false;
	
	/**
	 * initParams clears this when the model does not support the Conflict concept.
	 */
	protected boolean supportConflictExtraction = true;

	/**
	 * Package-private. Both setters below assign it. initParams sets it from
	 * CPSTaskContext.applyOnBackwardSchedule only when a session context is given.
	 */
	boolean inverseTime = false;

	public void setInverseTime(boolean b) {
		inverseTime = b;
	}

	/**
	 * Has the same effect as setInverseTime.
	 */
	public void inverseTime(boolean b) {
		inverseTime = b;
	}

	// Progress Informations
	String baseProgressMessage = "Schedule tasks";
	/**
	 * Either monitor, both or neither may be set. Each notifyProgress overload reports to every
	 * non-null one.
	 */
	IloProgressMonitor progressMonitor = null;
	IloCustomTaskContext taskProgressMonitor  = null;
	
	/**
	 * Only abort sets this, and nothing here resets it, so an aborted instance stays aborted.
	 */
	boolean isAborted = false;
	
	 public boolean  isAborted() {
		  return isAborted;
	 }
	 
	/**
	 * Returns false when no ignored set exists. Otherwise it requires an exact match of the task
	 * id against the set.
	 */
	public boolean ignoreTask(Task task) {
		if (ignoredTasksIdsSet == null)
			return false;
		return (ignoredTasksIdsSet.contains(task.getId()));
	}

	protected void initParams(CpsCollector pschedModel, SessionContext sessionTaskContext) {

		// Reads the model custom properties with the current field values as defaults. The session
		// properties read later can override both.
		isRelaxForbidStartOnBreakConstraint = ModelDataAccess.getBooleanCustomProperty(pschedModel, "optim.relaxStartForbidStartOnBreakConstraint", isRelaxForbidStartOnBreakConstraint);
		ignoreIdenticalSynchronization = ModelDataAccess.getBooleanCustomProperty(pschedModel, "optim.ignoreIdenticalSynchronization", ignoreIdenticalSynchronization);

		// Solution selection concept parameters
		RelaxationParameters relaxationParameters = pschedModel.getCpsRelaxationParameters();
		// A flag becomes true only if the property is selected in the concept and its stored value
		// is also true. For example, a property that is not selected gives false even when its
		// value is true.
		isRelaxAllSynchronizations = SolutionSelectionUtils.isPropertySelected(relaxationParameters, Concept.RelaxationParameters.relaxAllSynchronizations)
				&& relaxationParameters.isRelaxAllSynchronizations();
		isRelaxPreassignments = SolutionSelectionUtils.isPropertySelected(relaxationParameters, Concept.RelaxationParameters.relaxPreassignments)
				&& relaxationParameters.isRelaxPreassignments();
		isRelaxActuals = SolutionSelectionUtils.isPropertySelected(relaxationParameters, Concept.RelaxationParameters.relaxActuals) && relaxationParameters.isRelaxActuals();
		isRelaxTasksSynchronizations = SolutionSelectionUtils.isPropertySelected(relaxationParameters, Concept.RelaxationParameters.relaxTasksSynchronizations)
				&& relaxationParameters.isRelaxTasksSynchronizations();
		isRelaxTaskModuleSynchronizations = SolutionSelectionUtils.isPropertySelected(relaxationParameters, Concept.RelaxationParameters.relaxTaskModuleSynchronizations)
				&& relaxationParameters.isRelaxTaskModuleSynchronizations();
		isRelaxModulesSynchronizations = SolutionSelectionUtils.isPropertySelected(relaxationParameters, Concept.RelaxationParameters.relaxModulesSynchronizations)
				&& relaxationParameters.isRelaxModulesSynchronizations();
		isRelaxBreakableTasks = SolutionSelectionUtils.isPropertySelected(relaxationParameters, Concept.RelaxationParameters.relaxBreakableTasks)
				&& relaxationParameters.isRelaxBreakableTasks();
		isRelaxFCResourceRequests = SolutionSelectionUtils.isPropertySelected(relaxationParameters, Concept.RelaxationParameters.relaxFcResourceRequests)
				&& relaxationParameters.isRelaxFcResourceRequests();
		isRelaxAvailabilityCalendars = SolutionSelectionUtils.isPropertySelected(relaxationParameters, Concept.RelaxationParameters.relaxAvailabilityCalendars)
				&& relaxationParameters.isRelaxAvailabilityCalendars();
		isRelaxDisableFCResourceRequests = SolutionSelectionUtils.isPropertySelected(relaxationParameters, Concept.RelaxationParameters.relaxDisableFcResourceRequests)
				&& relaxationParameters.isRelaxDisableFcResourceRequests();
		isRelaxTimeWindows = SolutionSelectionUtils.isPropertySelected(relaxationParameters, Concept.RelaxationParameters.relaxTimeWindows)
				&& relaxationParameters.isRelaxTimeWindows();

		// With a null session, only the model-derived relaxation flags change. The time-based
		// flags, inverseTime and ignoredTasksIdsSet keep whatever they held before.
		if (sessionTaskContext != null) {
			// Each session lookup uses the value computed above as its default, so a missing key
			// keeps the model-derived setting.
			isRelaxAllSynchronizations = sessionTaskContext.getProperty("relaxAllSynchronizations", isRelaxAllSynchronizations);
			isRelaxPreassignments = sessionTaskContext.getProperty("relaxPreassignments", isRelaxPreassignments);
			isRelaxActuals = sessionTaskContext.getProperty("relaxActuals", isRelaxActuals);
			isRelaxTasksSynchronizations = sessionTaskContext.getProperty("relaxTasksSynchronizations", isRelaxTasksSynchronizations);
			isRelaxTaskModuleSynchronizations = sessionTaskContext.getProperty("relaxTaskModuleSynchronizations", isRelaxTaskModuleSynchronizations);
			// Read under the session key "relaxTaskModulesSynchronizations".
			isRelaxModulesSynchronizations = sessionTaskContext.getProperty("relaxTaskModulesSynchronizations", isRelaxModulesSynchronizations);
			isRelaxBreakableTasks = sessionTaskContext.getProperty("relaxBreakableTasks", isRelaxBreakableTasks);
			isRelaxFCResourceRequests = sessionTaskContext.getProperty("relaxFCResourceRequests", isRelaxFCResourceRequests);
			isRelaxAvailabilityCalendars = sessionTaskContext.getProperty("relaxAvailabilityCalendars", isRelaxAvailabilityCalendars);
			isRelaxDisableFCResourceRequests = sessionTaskContext.getProperty("relaxDisableFCResourceRequests", isRelaxDisableFCResourceRequests);
			isRelaxTimeWindows = sessionTaskContext.getProperty("relaxTimeWindows", isRelaxTimeWindows);

			isRelaxForbidStartOnBreakConstraint = sessionTaskContext.getProperty("relaxForbidStartOnBreakConstraint", isRelaxForbidStartOnBreakConstraint);
			ignoreIdenticalSynchronization = sessionTaskContext.getProperty("ignoreIdenticalSynchronization",  ignoreIdenticalSynchronization);

			setInverseTime(CPSTaskContext.applyOnBackwardSchedule(sessionTaskContext));

			// Unlike the relaxation flags, these use fixed defaults rather than the current field
			// values. Each call with a session therefore replaces any earlier setting.
			considerActualTime = sessionTaskContext.getProperty("considerActualTime", true);
			considerPreassignedEarliestTime = sessionTaskContext.getProperty("considerPreassignedEarliestTime", true);
			considerPreassignedLatestTime = sessionTaskContext.getProperty("considerPreassignedLatestTime", true);
			forcePreassignedFixedTime = sessionTaskContext.getProperty("forcePreassignedFixedTime", true);
			ignoreFixedTimeTaskSynchroSuccessors = sessionTaskContext.getProperty("ignoreFixedTimeTaskSynchroSuccessors", false);
			ignoreFixedTimeTaskSynchroPredecessors = sessionTaskContext.getProperty("ignoreFixedTimeTaskSynchroPredecessors", false);
			ignoreEarliestTimeTaskSynchroSuccessors = sessionTaskContext.getProperty("ignoreEarliestTimeTaskSynchroSuccessors", false);
			ignoreLatestTimeTaskSynchroPredecessors = sessionTaskContext.getProperty("ignoreLatestTimeTaskSynchroPredecessors", false);
			considerEarliestPreassignedAsFixedTime = sessionTaskContext.getProperty("earliestpreassignedAsFixedTime", false);
			considerLatestPreassignedAsFixedTime = sessionTaskContext.getProperty("latestpreassignedAsFixedTime", false);

			// Reset first, so that a session without the property clears a set left by an earlier
			// call.
			ignoredTasksIdsSet = null;
			String ignoredTasksIds = sessionTaskContext.getProperty("ignoredTasksIds", null);
			if (ignoredTasksIds != null) {
				ignoredTasksIdsSet = new TreeSet<>();
				// split takes a regular expression, so the pipe is escaped. For example,
				// "T1|T2|T1" yields T1 and T2, because the TreeSet drops the duplicate and keeps
				// the ids sorted.
				String[] ids = ignoredTasksIds.split("\\|");
				for (String id: ids) {
					ignoredTasksIdsSet.add(id);
				}
			}
		}
		
		// These concept checks run after the session overrides, so they win over any session
		// setting.
		if ( ! SolutionSelectionUtils.supportConcept(pschedModel, Conflict.class) ) {
			supportConflictExtraction = false; // No conflict concept in the model
		}
		
		if ( !SolutionSelectionUtils.supportConcept(pschedModel, DisableFCResourceRequest.class)) {
			// Forces relaxation to true when the model has no DisableFCResourceRequest concept,
			// even if settings asked for false.
			isRelaxDisableFCResourceRequests = true; // No disable request concept in the model
		}
		
		if ( ! SolutionSelectionUtils.supportConcept(pschedModel, ActualTaskTime.class) ) {
			considerActualTime = false; // No actual concept in the model
		}	
		
		// Only the earliest-time flag is cleared, and only when neither the concept nor the
		// isEarliestDate property is supported. considerPreassignedLatestTime is left as set
		// above.
		if ( ! (SolutionSelectionUtils.supportConcept(pschedModel, PreassignedTime.class)||
				SolutionSelectionUtils.supportProperty(Concept.PreassignedTime.SINGLETON, Concept.PreassignedTime.isEarliestDate))) {
			considerPreassignedEarliestTime = false; // No preassignments times concept in the model
		}		
	}

	/**
	 * First probes with a null default to learn whether the key exists. If the key exists, it
	 * re-reads the value; the default true given there does not apply because the key is present.
	 * If the key is absent, it returns defaultValue, which may be null. The context must be
	 * non-null.
	 */
	protected Boolean getSessionBooleanProperty(SessionContext sessionTaskContext, String name, Boolean defaultValue) {
		if (sessionTaskContext.getProperty(name, null) == null)
			return defaultValue;
		else
			return sessionTaskContext.getProperty(name, true);
	}

	
	public void setBaseProgressMessage(String baseMesssage) {
		this.baseProgressMessage = baseMesssage;
	}
	
	/**
	 * Replaces the base message as well, so it overrides any earlier setBaseProgressMessage.
	 */
	public void setProgressMonitor(IloProgressMonitor progressMonitor, String baseMessage) {
		this.progressMonitor = progressMonitor;
		this.baseProgressMessage = baseMessage;
	}
	
	public void setProgressMonitor(IloCustomTaskContext progressMonitor, String baseMessage) {
		this.taskProgressMonitor = progressMonitor;
		this.baseProgressMessage = baseMessage;	
	}
	
	/**
	 * The solution info goes on a new line after the base message. The task monitor receives this
	 * text with a percentage of 0.
	 */
	protected void notifyProgress(String solutionInfo) {
		if (progressMonitor != null)
			progressMonitor.setMessage(baseProgressMessage+"\n"+solutionInfo);
		if (taskProgressMonitor != null)
			taskProgressMonitor.notifyProgress(baseProgressMessage+"\n"+solutionInfo, 0);
	}
	
	/**
	 * The text monitor gets the percentage inside the message, for example "Schedule tasks 40%".
	 * The task monitor gets the base message and 40 as a separate number.
	 */
	protected void notifyProgress(int progressionPercentage) {
		if (progressMonitor != null)
			progressMonitor.setMessage(baseProgressMessage+" "+progressionPercentage+"%");
		if (taskProgressMonitor != null)
			taskProgressMonitor.notifyProgress(baseProgressMessage, progressionPercentage);
	}

	/**
	 * The argument-formatting lookup is used only when args is non-empty. Any exception returns
	 * the key without the prefix.
	 */
	public static String getLocalizedText(String key, Object... args) {
		try {
			if ( args != null && args.length > 0)
				return MessageHandler.getLocalizedText(MESSAGE_PREFIX + key, args);
			else
				return MessageHandler.getLocalizedText(MESSAGE_PREFIX + key);
		} catch (Exception e) {
			// Avoid to crash in case of bundle settings problem...
			return key;
		}
	}
	
	/**
	 * Unlike getLocalizedText, this also returns the key when the handler's result starts with
	 * "[Default message]". For example, an unresolved "noSolution" yields "noSolution". A null
	 * result throws inside the try and also yields the key.
	 */
	public static String getLocalizedTextOrKey(String key, Object... args) {
		try {
			String msg = null;
			if ( args != null && args.length > 0)
				msg = MessageHandler.getLocalizedText(MESSAGE_PREFIX + key, args);
			else
				msg = MessageHandler.getLocalizedText(MESSAGE_PREFIX + key);
			if (msg.startsWith("[Default message]"))
				return key;
			else
				return msg;
		} catch (Exception e) {
			// Avoid to crash in case of bundle settings problem...
			return key;
		}
	}
	
	/**
	 * Only sets the flag. Any stopping must come from code that polls isAborted.
	 */
	public void abort() {
		isAborted = true;
	}

}
