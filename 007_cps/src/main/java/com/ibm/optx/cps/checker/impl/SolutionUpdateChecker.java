/*
 * Validates a proposed plan change by first logging its task moves and then passing it to each
 * registered change set handler that accepts the session and the delta. A non-null string from a
 * handler is an error message and ends the loop; null means the change passed. Handlers are
 * fetched from the service factory on first use and kept on the instance.
 */
package com.ibm.optx.cps.checker.impl;

import com.ibm.optx.cps.checker.SolutionChangeSetValidation;
import com.ibm.optx.cps.checker.SolutionChangeSetValidationHandler;
import com.ibm.optx.cps.checker.service.CPSServiceFactory;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.solution.update.SolutionChangeSetImpl;
import com.ibm.optx.cps.solution.update.TaskUpdate;
import com.ibm.optx.shared.solution.session.SessionContext;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Checker that delegates solution change set checks to the registered change set validation handlers.
 */
public class SolutionUpdateChecker extends AbstractChecker implements SolutionChangeSetValidation<CpsCollector , SolutionChangeSetImpl> {

	protected final static Logger logger = Logger.getLogger(SolutionUpdateChecker.class.getName());

	List<SolutionChangeSetValidationHandler<CpsCollector, SolutionChangeSetImpl>> constraintsHandlers = null;
	
	@Override
	public String validatePlanChange(CpsCollector pschedModel ,SolutionChangeSetImpl delta,
			SessionContext context) {

		traceChangeSet(delta);

		// Records whether any handler accepted the change, used only to log when none did; the
		// method still returns null in that case.
		boolean accepted = false;
		try {
			// Fetched inside the try, so a lookup failure is returned as the message and the list
			// stays null, to be fetched again on the next call.
			if (constraintsHandlers==null) {
				constraintsHandlers = CPSServiceFactory.getAllConstraintChangeSetViolationHandler();
			}
			for (SolutionChangeSetValidationHandler<CpsCollector, SolutionChangeSetImpl> handler: constraintsHandlers) {
				if (handler.accept(context, delta)) {
					String errorMessage = handler.validatePlanChange(pschedModel, delta, context);
					accepted=true;
					if (errorMessage != null) return errorMessage;
				}
			}
		} catch (Exception e) {
			logger.log(Level.SEVERE, e.toString(), e);
			// Exceptions from the lookup or from a handler become the returned message, falling
			// back to toString when the exception carries no message.
			return e.getMessage() != null ? e.getMessage() : e.toString();
		}
		
		if (!accepted) {
			logger.log(Level.SEVERE, "No compatible SolutionChangeSetValidationHandler");
		}
		return null;		
	}


	protected void traceChangeSet(SolutionChangeSetImpl delta) {
		// Logs each move at the shared logLevel with task name, new interval, pool resource (or
		// "unknown poolResource" when none is set) and the new and old individual index.
		for (TaskUpdate taskMove : delta.getTaskUpdates()){
			logger.log(logLevel, "Moving " + ModelDataAccess.getLongName(taskMove.getTask()) + " to  " +
					taskMove.getNewStart().toString() + "-" + taskMove.getNewEnd().toString() + 
					" " +  (taskMove.getPoolResource() == null ? "unknown poolResource" : taskMove.getPoolResource().getLongName()) +
					" index new:" + taskMove.getNewIndividualIndex() + " old " + taskMove.getCurrentIndividualIndex());    				
		}
	}

}
