package com.ibm.optx.shared.solution.tasks;

import com.ibm.optx.shared.solution.global.SolutionContext;

import ilog.odm.dom.IloDomObject;

/**
 * A Task Context is used to manage session specific data. In
 * cases where tasks are being executed outside of a session
 * the task context may provide a view of the overall solution
 * context, i.e. temporary scope data will not be shared, but
 * global scope data is available. 
 */
public interface TaskContext extends TaskProvider, SolutionContext {
	/**
	 * Retrieves the concrete class registered for the specified type.
	 * 
	 * @see IloDomObject
	 * @param forClass the class that is being mapped.
	 * @return {@link Class} that corresponds to the specified forClass.
	 */
	public <T extends IloDomObject> Class<? extends T> getConcreteClass(Class<T> forClass);
}
