package com.ibm.optx.shared.solution.global;

import com.ibm.optx.shared.solution.odme.OdmAppSolutionContext;

public abstract class SolutionContextProvider {

	/**
	 * One context for the whole class loader, built on first use and never replaced.
	 */
	private static SolutionContext solutionContext ;

	private  SolutionContextProvider(){
		
	}
	
	/**
	 * The lock ensures only one context is built even when first calls race.
	 */
	public static synchronized SolutionContext getSolutionContext() {
		if (solutionContext == null) {
			OdmAppSolutionContext context = OdmAppSolutionContext.getContext();
			// If the application context or its model is null, construction fails and the next
			// call retries.
			solutionContext = new SolutionContextImpl(context, context.getSolutionModel());
		}
		return solutionContext;
	}
	
	/**
	 * Returns a property value from solution configuration.
	 * @param propName the name of the property
	 * @param defaultValue the default value for the property
	 * @return the property value
	 */
	public static String getSolutionProperty(String propName, String defaultValue) {
		return getSolutionContext().getProperty(propName, defaultValue);
	}
	
	/**
	 * Returns the solution model ID
	 * @return the solution model ID
	 */
	public static String getSolutionModelId() {
		return getSolutionContext().getModelId();
	}
}
