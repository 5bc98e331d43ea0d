/*
 * Holds a lazily created, process-wide calendar solution model that callers may replace through
 * setSingleton.
 */
package com.ibm.optx.calendar.dmn.config;

public class SolutionModelI<T extends com.ibm.optx.shared.solution.config.Task<com.ibm.optx.calendar.dmn.config.Feature>, F extends SolutionModel.Feature> extends com.ibm.optx.base.dmn.config.SolutionModelI<T, F> implements SolutionModel<T,F>{

	/**
	 * Package-private; only the synchronized accessors lock it, and setting null makes the next
	 * get build a default instance.
	 */
	static SolutionModel<?,?> singleton = null;

	public static synchronized void setSingleton(SolutionModel<?,?> solutionModel) {
		singleton = solutionModel;
	}

	public static synchronized SolutionModel<?,?> getSingleton() {
		if (singleton == null) {
			singleton = new SolutionModelI<>();
		}
		return singleton;
	}

	protected SolutionModelI() {
		super("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0", "Calendar_1.0");
	}

}
