package com.ibm.optx.tperiod.dmn.config;

public class SolutionModelI<T extends com.ibm.optx.shared.solution.config.Task<com.ibm.optx.tperiod.dmn.config.Feature>, F extends com.ibm.optx.tperiod.dmn.config.SolutionModel.Feature> 
	extends com.ibm.optx.base.dmn.config.SolutionModelI<T, F> implements SolutionModel<T, F> {

	/**
	 * Holds either the instance given to setSingleton or the one created lazily by getSingleton;
	 * both methods lock on the class, so reads and writes never interleave.
	 */
	static SolutionModel<?, ?> singleton = null;
	
	/**
	 * Set singleton instance, replacing the default SolutionModel implementation.
	 * @param s a SolutionModel implementation
	 */
	public synchronized static void setSingleton(SolutionModel<?, ?> s) {
		// A null argument is accepted and makes the next getSingleton call create a fresh default
		// instance.
		singleton = s;
	}

	/**
	 * @return singleton instance of this class.
	 */
	public synchronized static SolutionModel<?, ?> getSingleton() {
		// Created on first request only, and only if nothing was installed through setSingleton
		// beforehand.
		if (singleton == null) {
			singleton = new SolutionModelI<>();
		}
		return singleton;
	}

	/**
	 * Default constructor
	 */
	protected SolutionModelI() {
		// The namespace URI and name passed up identify the time period domain to the shared
		// solution model.
		super("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0", "Time_period_1.0");
	}

}
