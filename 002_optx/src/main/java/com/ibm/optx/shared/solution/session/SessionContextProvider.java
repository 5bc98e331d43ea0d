/*
 * Static factory for SessionContextImpl, backed either by a caller-supplied task context or by the
 * global solution context.
 */
package com.ibm.optx.shared.solution.session;

import com.ibm.optx.shared.solution.global.SolutionContextProvider;
import com.ibm.optx.shared.solution.tasks.TaskContext;

public final class SessionContextProvider {

	private SessionContextProvider() {
	}

	public static SessionContext createSessionContext(TaskContext taskContext) {
		if (taskContext == null) {
			throw new IllegalArgumentException("Error: can not create a session context with a null task context");
		}
		// A task context backing is what lets the session context apply task-scoped overrides.
		SessionContext context = new SessionContextImpl(taskContext);
		return context;
	}

	public static SessionContext createSessionContext() {
		SessionContext context = new SessionContextImpl(
				SolutionContextProvider.getSolutionContext());
		return context;
	}

}
