package com.ibm.optx.kpi.dmn.config;

/**
 * T must be a task over KPI features here, a tighter bound than the one on the interface.
 */
public class SolutionModelI<T extends com.ibm.optx.shared.solution.config.Task<com.ibm.optx.kpi.dmn.config.Feature>,F extends SolutionModel.Feature> extends com.ibm.optx.base.dmn.config.SolutionModelI<T, F> implements SolutionModel<T, F> {
	
	/** The seed singleton.
	 */
	static SolutionModel<?, ?> singleton = null;			
	
	/**
	 * Fixes this model's namespace URI and its DOM name; protected, so getSingleton and subclasses
	 * create it.
	 */
	protected SolutionModelI() {
		super("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0", "Kpi_1.0");
	}
	
	/** Allows to change the current instance of a solution model singleton. The new
	 * instance becomes effective for all later calls to <code>getSingleton()</code>.
	 * @param pModel the new singleton.
	 */
	public synchronized static void setSingleton(SolutionModel<?, ?> pModel) {
		// Passing null makes the next getSingleton call build a fresh default instance.
		singleton = pModel;
	}
	
	/** Returns a system wide singleton instance of this solution model, creating it
	 * on first use.
	 * @return the singleton instance of this solution model.
	 */
	public synchronized static SolutionModel<?, ?> getSingleton() {
		// Lazy creation under the class lock, so concurrent first callers get the same instance.
		if (singleton == null) singleton = new SolutionModelI<>();
		return singleton;
	}
}
