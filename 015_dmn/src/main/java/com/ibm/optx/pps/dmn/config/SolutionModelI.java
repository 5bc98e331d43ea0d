package com.ibm.optx.pps.dmn.config;

/**
 * Concrete model for this domain; normally reached through getSingleton rather than built
 * directly.
 */
public class SolutionModelI<T extends com.ibm.optx.shared.solution.config.Task<com.ibm.optx.pps.dmn.config.Feature>, F extends SolutionModel.Feature>
		extends com.ibm.optx.base.dmn.config.SolutionModelI<T, F>
		implements SolutionModel<T, F> {

	/**
	 * Guarded by the class lock; written only in setSingleton and getSingleton.
	 */
	static SolutionModel<?, ?> singleton = null;

	/**
	 * Protected, so new instances come from getSingleton or a subclass.
	 */
	protected SolutionModelI() {
		// Model namespace and name passed to the shared base class.
		super(
				"http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0",
				"Production_planning_scheduling_1.0");
	}

	/**
	 * Set a new SolutionModel as the shared instance
	 */
	public static synchronized void setSingleton(SolutionModel<?, ?> solutionModel) {
		// Replaces the shared instance for every later caller; passing null makes the next
		// getSingleton build a fresh default.
		singleton = solutionModel;
	}
	
	/**
	 * Returns the shared SolutionModel, creating it on first use
	 */
	public static synchronized SolutionModel<?, ?> getSingleton() {
		// Lazy creation under the class lock, so concurrent first calls get one instance.
		if (singleton == null)
			singleton = new SolutionModelI<>();
		return singleton;
	}

}
