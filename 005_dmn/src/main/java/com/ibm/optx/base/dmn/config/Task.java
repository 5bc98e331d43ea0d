/*
 * Declares the root task type and eleven task kinds nested in it, all as empty generic interfaces.
 * They are parameterized by a feature type bounded by the shared Feature, and none of them adds a
 * method, so an implementing type owes only the shared Task contract.
 */
package com.ibm.optx.base.dmn.config;

/**
 * This task represents the topmost task (i.e. which generalizes all the tasks of all the domains)
 * for Base 1.0. The nested tasks extend the shared Task directly.
 */
public interface Task<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.shared.solution.config.Task<F> {

	/**
	 * Since each nested kind extends the shared Task and not the enclosing one, a type that
	 * implements only Analytics is not an instance of this Task. Code that tests for this Task
	 * will therefore not find it.
	 */
	public interface Analytics<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.shared.solution.config.Task<F> {
	}

	public interface ConsistencyChecking<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.shared.solution.config.Task<F> {
	}

	public interface DescriptiveAnalytics<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.shared.solution.config.Task<F> {
	}

	public interface EditPreconfiguredTables<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.shared.solution.config.Task<F> {
	}

	public interface FeasibilityCheck<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.shared.solution.config.Task<F> {
	}

	public interface ImportExport<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.shared.solution.config.Task<F> {
	}

	public interface InteractiveTask<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.shared.solution.config.Task<F> {
	}

	/**
	 * Optimization and SolutionOptimization are unrelated types here: neither extends the other,
	 * and neither extends Analytics.
	 */
	public interface Optimization<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.shared.solution.config.Task<F> {
	}

	public interface PredictiveAnalytics<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.shared.solution.config.Task<F> {
	}

	public interface Repair<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.shared.solution.config.Task<F> {
	}

	public interface SolutionOptimization<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.shared.solution.config.Task<F> {
	}

}
