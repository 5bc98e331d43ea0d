/*
 * Builds the session contexts that checkers read their scope from. Each factory starts from the
 * given task context, or from a new session when that is null, and sets either the "forward" or
 * the "backward" property to true. One variant also sets one named requirement. Another copies the
 * model's "solutionValidation.checkAll" custom property onto the session, where
 * AbstractChecker.acceptAllConstraints reads it.
 */
package com.ibm.optx.cps.checker.impl;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.shared.solution.session.SessionContext;
import com.ibm.optx.shared.solution.session.SessionContextProvider;
import com.ibm.optx.shared.solution.tasks.TaskContext;

import java.util.logging.Logger;

public abstract class SolutionCheckerScopeImpl {
	
	private static final String ACTION_CHECKER = "com.ibm.optx.cps.checker.actions.checkPlan";
	protected static Logger logger = Logger.getLogger(SolutionCheckerScopeImpl.class.getName());

	/**
	 * Task context of the local plan checker action.
	 */
	public static TaskContext getCheckerTaskContext(CpsCollector model) {
		// Looks up the task context of the local checkPlan action by its action id; the factories
		// below also work when it is null.
		return ModelDataAccess.getLocalActionTaskContext(model, ACTION_CHECKER);
	}

	public static SessionContext getSolutionCheckerScopeOneReq(
			TaskContext taskContext, boolean applyOnBackwardSchedule, String booleanRequirement) {
		SessionContext context = null;
		if (taskContext != null)
			context = SessionContextProvider.createSessionContext(taskContext);
		else
			context = SessionContextProvider.createSessionContext();
		// Only the chosen direction is set; the other stays unset, which includesRequirement reads
		// as false.
		String requirement = (applyOnBackwardSchedule ? "backward" : "forward");
		context.setProperty(requirement, true);
		// The named requirement is set alongside the direction; for example (ctx, false, "r")
		// marks both "forward" and "r" as true.
		context.setProperty(booleanRequirement, true);
		return context;
	}

	public static SessionContext getSolutionCheckerScope(
			TaskContext taskContext, boolean applyOnBackwardSchedule){
		SessionContext context = null;
		if (taskContext != null)
			context = SessionContextProvider.createSessionContext(taskContext);
		else
			context = SessionContextProvider.createSessionContext();
		String requirement = (applyOnBackwardSchedule ? "backward" : "forward");
		context.setProperty(requirement, true);
		return context;
	}

	public static SessionContext getSolutionCheckerScope(CpsCollector model,
			TaskContext taskContext, boolean applyOnBackwardSchedule)
	{
		SessionContext context = null;
		if (taskContext != null)
			context = SessionContextProvider.createSessionContext(taskContext);
		else
			context = SessionContextProvider.createSessionContext();
		String requirement = (applyOnBackwardSchedule ? "backward" : "forward");
		context.setProperty(requirement, true);

		// Custom boolean value used to check all violations types
		if (ModelDataAccess.getBooleanCustomProperty(model, "solutionValidation.checkAll", false)) {
			// Copied only when true, so a false or unset model property leaves the session without
			// it.
			context.setProperty("solutionValidation.checkAll", true);
		}

		return context;
	}
}
