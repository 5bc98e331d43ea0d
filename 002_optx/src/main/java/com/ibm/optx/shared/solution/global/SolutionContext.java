package com.ibm.optx.shared.solution.global;

import com.ibm.optx.shared.solution.config.SolutionModel;
import com.ibm.optx.shared.solution.tasks.PropertyContext;

/**
 * This interface is used as the context shared by all entity pipeline and task components.
 */
public interface SolutionContext extends PropertyContext {

	/**
	 * The solution model (i.e."fitted" to the holding solution
	 * @return the solution model
	 */
	SolutionModel<?,?> getSolutionModel();

	/**
	 * Returns the solution ID, i.e. the string form of the solution model URI.
	 * @return the solution id
	 */
	String getModelId();

}
