/*
 * Provides a task-aware property view over the global solution context. String reads first try a
 * key qualified by the current task's local name. The inherited typed getters parse that string,
 * so task overrides also reach boolean, long and double reads. Task lookups go to the
 * TaskProvider, and model data comes from the solution context.
 */
package com.ibm.optx.shared.solution.tasks;

import com.ibm.optx.shared.solution.config.Feature;
import com.ibm.optx.shared.solution.config.SolutionModel;
import com.ibm.optx.shared.solution.config.Task;
import com.ibm.optx.shared.solution.global.SolutionContext;

import ilog.odm.dom.IloDomObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Basic implementation of a {@link TaskContext}. Instances should not be
 * constructed directly, rather they should be created via a
 * {@link TaskContextProvider}.
 */
final class TaskContextImpl extends AbstractPropertyContext implements TaskContext {
	
	private final SolutionContext solutionContext;
	private final TaskProvider provider;
	private final Map<Class<? extends IloDomObject>, Class<? extends IloDomObject>> concreteClassMap;
	
	/**
	 * Neither argument is null-checked; a null provider fails at the first task or property read.
	 */
	public TaskContextImpl(SolutionContext solutionContext, TaskProvider provider) {
		this.solutionContext = solutionContext;
		this.provider = provider;
		this.concreteClassMap = new HashMap<Class<? extends IloDomObject>, Class<? extends IloDomObject>>();
	}

	@Override
	public String getProperty(String key, String defaultValue) {
		// A property specified for the task takes precedence over the
		// plain property name.
		// Property can be specified either as propName = xxxxx
		// OR
		// instanceName.propName = xxxxx
		if (getTask() != null) {
    		final String localTaskName = getTask().getLocalName();
    		if (localTaskName != null) {
    			// A null default marks a miss; for local name solver and key limit this reads
    			// solver.limit, then plain limit with the caller's default.
    			String prop = solutionContext.getProperty(localTaskName + "." + key, null);
    			if (prop != null) {
    				return prop;
    			}
    		}			
		}
    	return solutionContext.getProperty(key, defaultValue);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IloDomObject> Class<? extends T> getConcreteClass(Class<T> forClass) {
		// Exact-class lookup with no superclass matching.
		return (Class<? extends T>) concreteClassMap.get(forClass);
	}

	@Override
	public Set<String> getPrefixedProperties(String prefix) {
		// Keys come unfiltered from the solution context, so task-qualified keys are listed with
		// their prefix.
		return solutionContext.getPrefixedProperties(prefix);
	}
	
	@Override
	public Set<String> getAllProperties() {
		return solutionContext.getAllProperties();
	}

	@Override
	public Task<? extends Feature> getTask() {
		return provider.getTask();
	}

	@Override
	public <F extends Feature, T extends Task<F>> T getTask(Class<T> taskClazz,
			Class<F> featureClazz) {
		return provider.getTask(taskClazz, featureClazz);
	}

	@Override
	public SolutionModel<?,?> getSolutionModel() {
		return this.solutionContext.getSolutionModel();
	}

	@Override
	public String getModelId() {
		return this.solutionContext.getModelId();
	}

}
