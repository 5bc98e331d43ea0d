/*
 * Converts between ODM data-service objects and the web layer's plain values: persistent ids for
 * workspaces and scenarios, text parsed into typed values by IloDataType, lowercase type names,
 * and WorkspaceModel instances. It also supplies a task listener that logs solve progress and
 * accepts the current solution as soon as the controller reports a feasible one. The class holds
 * no state.
 */
package com.ibm.optx.server.web.core.impl;

import com.ibm.optx.server.web.core.model.WorkspaceModel;
import com.ibm.optx.server.web.core.model.impl.WorkspaceModelI;
import com.ibm.optx.server.web.core.utils.WebLogger;

import ilog.odm.datasvc.IloDataType;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloWorkspace;
import ilog.odm.processingsvc.IloSolveTaskController;
import ilog.odm.processingsvc.IloTaskCompletionEvent;
import ilog.odm.processingsvc.IloTaskEvent;
import ilog.odm.processingsvc.IloTaskListener;

import java.text.DateFormat;
import java.text.ParseException;

public class OdmeServiceHelper {

	public String getId(IloWorkspace workspace) {
		if (workspace == null)
			return null;
		// Casts to the internal workspace type to read its persistent id; a null workspace yields
		// null.
		return ((ilog.odm.datasvc.internal.IloWorkspace) workspace).getPersistentID();
	}

	public String getId(IloScenario scenario) {
		if (scenario == null)
			return null;
		return ((ilog.odm.datasvc.internal.IloScenario) scenario).getPersistentID();
	}

	/**
	 * Checks the types in the same order as getDataTypeString, and any type not matched falls
	 * through to the raw string. Bad numeric text, such as "1.5" for INTEGER, throws
	 * NumberFormatException, while an unparsable date prints a stack trace and yields null.
	 * dataType must not be null.
	 */
	public Object getDataByDataType(String data, IloDataType dataType) {
		if (dataType.equals(IloDataType.BOOLEAN)) {
			return Boolean.valueOf(data);
		} else if (dataType.equals(ilog.odm.datasvc.internal.IloDataType.DATE)) {
			try {
				// Uses the default locale's short date-time format, so the accepted text depends
				// on the JVM locale.
				return DateFormat.getInstance().parse(data);
			} catch (ParseException e) {
				e.printStackTrace();
				return null;
			}
		} else if (dataType.equals(IloDataType.DOUBLE)) {
			return Double.valueOf(data);
		} else if (dataType.equals(IloDataType.INTEGER)) {
			return Integer.valueOf(data);
		} else if (dataType.equals(IloDataType.LONG)) {
			return Long.valueOf(data);
		} else {
			// IloDataType.STRING
			return data;
		}
	}

	/**
	 * Maps the type to a lowercase name, for example INTEGER to "int"; unmatched types report
	 * "string".
	 */
	public String getDataTypeString(IloDataType dataType) {
		if (dataType.equals(IloDataType.BOOLEAN)) {
			return "boolean";
		} else if (dataType.equals(ilog.odm.datasvc.internal.IloDataType.DATE)) {
			return "date";
		} else if (dataType.equals(IloDataType.DOUBLE)) {
			return "double";
		} else if (dataType.equals(IloDataType.INTEGER)) {
			return "int";
		} else if (dataType.equals(IloDataType.LONG)) {
			return "long";
		} else {
			// IloDataType.STRING
			return "string";
		}
	}

	public IloTaskListener getDefaultTaskListener() {
		// Each call returns a new anonymous listener; apart from completionChanged, its callbacks
		// only log the event name.
		IloTaskListener listener = new IloTaskListener() {
			@Override
			public void completionChanged(IloTaskCompletionEvent e) {
				printCompletionLevelAndPhase(e);
				IloSolveTaskController taskController = (IloSolveTaskController) e.getTaskController();
				// Stop solve
				if (taskController.hasFeasibleSolution()) {
					WebLogger.info("Stopping solve and accepting current solution");
					try {
						Thread.sleep(50);
					} catch (InterruptedException ex) {
						ex.printStackTrace();
					}
					taskController.acceptCurrentSolution();
				}
			}

			private void printCompletionLevelAndPhase(IloTaskCompletionEvent event) {
				WebLogger.info("Current phase:" + event.getPhase() + " ; Completion level:" + event.getCompletion());
			}

			@Override
			public void taskCancelled(IloTaskEvent event) {
				WebLogger.info("taskCancelled");
			}

			@Override
			public void taskCancelledbyOtherUser(IloTaskEvent event) {
				WebLogger.info("taskCancelledbyOtherUser");
			}

			@Override
			public void taskCompleted(IloTaskEvent event) {
				WebLogger.info("taskCompleted");
			}

			@Override
			public void taskStarted(IloTaskEvent event) {
				WebLogger.info("taskStarted");
			}

			@Override
			public void taskSubmitted(IloTaskEvent event) {
				WebLogger.info("taskSubmitted");
			}
		};
		return listener;
	}

	public WorkspaceModel toWorkspaceModel(IloWorkspace iloWorkspace, boolean isCurrent) {
		// Copies the id and name from the ODM workspace; iloWorkspace must be non-null because
		// getName is called on it directly, even though getId accepts null.
		WorkspaceModelI workspace = new WorkspaceModelI();
		workspace.setId(getId(iloWorkspace));
		workspace.setName(iloWorkspace.getName());
		workspace.setCurrent(isCurrent);
		return workspace;
	}

}
