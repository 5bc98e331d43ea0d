package com.ibm.optx.base.dmn.config;

/**
 * The nested Feature bound ties every feature of this model to the base domain features.
 */
public interface SolutionModel<T extends com.ibm.optx.shared.solution.config.Task<?>, F extends SolutionModel.Feature> extends com.ibm.optx.shared.solution.config.SolutionModel<T, F> {
	
	/**
	 * Marker interface for the features that apply to the whole solution rather than to one task.
	 */
	public interface Feature extends com.ibm.optx.base.dmn.config.Feature {}

}
