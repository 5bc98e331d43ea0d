package com.ibm.optx.shared.solution.global;

import com.ibm.optx.shared.solution.MessageHandler;
import com.ibm.optx.shared.solution.SolutionExecutionException;
import com.ibm.optx.shared.solution.config.SolutionModel;
import com.ibm.optx.shared.solution.tasks.AbstractPropertyContext;
import com.ibm.optx.shared.solution.tasks.PropertyBaseContext;

import java.util.Set;

/**
 * This class contains all the configuration maintained by the solution executor to allow
 * access by user code components. It provides accessors to :
 * <ul>
 * <li>The component configuration properties</li>
 * <li>The model ID</li>
 * <li>The Selected solution model</li>
 * </ul>
 * 
 */
final class SolutionContextImpl extends AbstractPropertyContext implements SolutionContext {

	/**
	 * Message keys are prefixed with the fully qualified class name, such as the name followed by
	 * ".no.context".
	 */
	private static final String STR_PREFIX = SolutionContextImpl.class.getName() + ".";
	private final static String STR_NO_GLOBAL_CONTEXT = STR_PREFIX + "no.context";
	private final static String STR_NO_SOLUTION_MODEL = STR_PREFIX + "no.solution.model";

	final private SolutionModel<?,?> solutionModel;
	final private PropertyBaseContext context;

	/**
	 * Creates a new instance of this context.
	 * @param context The property context.
	 * @param model The solution model.
	 * @throws SolutionExecutionException if problems encountered
	 */
	public SolutionContextImpl(PropertyBaseContext context, SolutionModel<?,?> model) throws SolutionExecutionException {
		// Both arguments are checked eagerly, so a built context always has a non-null property
		// source and model.
		if (context == null) {
			throw new SolutionExecutionException(MessageHandler.getString(STR_NO_GLOBAL_CONTEXT));
		} else {
			this.context = context;
		}
		if (model == null) {
			throw new SolutionExecutionException(MessageHandler.getString(STR_NO_SOLUTION_MODEL));
		} else {
			this.solutionModel = model;
		}
	}

	/*
	 * Returns the component property for a given key
	 * @param key the property key
	 * @param defaultValue the property default value
	 * @return the property value
	 */
	@Override
	public String getProperty(String key, String defaultValue) {
		// Property lookups are delegated to the wrapped context; the default handling is its
		// responsibility.
		return this.context.getProperty(key, defaultValue);
	}

	/**
	 * Returns all properties with names starting with a given prefix. 
	 * @param prefix the prefix string to use as a filter selection criterion
	 * @return the properties set
	 */
	public Set<String> getPrefixedProperties(String prefix) {
		return this.context.getPrefixedProperties(prefix);
	}

	/**
	 * Returns all component properties. 
	 */
	public Set<String> getAllProperties() {
		return this.context.getAllProperties();
	}

	/**
	 * The solution model (i.e."fitted" to the holding solution
	 * @return the solution model
	 */
	@Override
	public SolutionModel<?,?> getSolutionModel() {
		return this.solutionModel;
	}

	@Override
	public String getModelId() {
		// The model ID is the string form of the model's URI, and getDomManager uses it to pick
		// the DOM model.
		return getSolutionModel().getURI().toString();
	}
}
