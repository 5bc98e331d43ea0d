/*
 * Layers session-local properties over a backing context. Setters store values in a local map.
 * Getters look up a task-scoped key, then the plain key, and only then fall back to the backing
 * context. Task and model queries are delegated to the backing context, and a task is only
 * available when that context is a TaskContext.
 */
package com.ibm.optx.shared.solution.session;

import com.ibm.optx.shared.solution.config.Feature;
import com.ibm.optx.shared.solution.config.SolutionModel;
import com.ibm.optx.shared.solution.config.Task;
import com.ibm.optx.shared.solution.global.SolutionContext;
import com.ibm.optx.shared.solution.tasks.AbstractPropertyContext;
import com.ibm.optx.shared.solution.tasks.TaskContext;

import ilog.odm.dom.IloDomObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Implementation of a session context to manage session specific data
 * for the current solution session. Should not be constructed directly,
 * but rather only created via a {@link SessionContextProvider}. 
 * <p>
 * The session context is intended to expose and manage the details of the
 * solution configuration, the current model that this session executes
 * on and any session specific properties.
 */
final class SessionContextImpl extends AbstractPropertyContext implements SessionContext {

	/**
	 * Backing context for every fallback read and for model data, never null after construction.
	 */
	private final SolutionContext context;
	/**
	 * Holds String, Boolean, Long or Double values as boxed by the setProperty overloads; a key
	 * may already carry a task local-name prefix.
	 */
	private final Map<String, Object> properties;

	private final Map<Class<? extends IloDomObject>, Class<? extends IloDomObject>> concreteClassMap;
	
	/**
	 * Rejects a null context with IllegalArgumentException, so the delegating methods below need
	 * no null checks.
	 */
	public SessionContextImpl(SolutionContext context) {
		this.context = context;
		if (this.context == null) {
			throw new IllegalArgumentException("Error: can not create a session context without a solution context");
		}
		this.properties = new HashMap<String, Object>();
		this.concreteClassMap = new HashMap<Class<? extends IloDomObject>, Class<? extends IloDomObject>>();
	}

	/**
	 * Returns the value stored under the task local name joined directly to the key with no
	 * separator, else under the plain key, else null; for local name solver and key limit it tries
	 * solverlimit, then limit.
	 */
	private Object getOverriddenProperty(String key) {
		// Check name of current task as well as property name
		final Task<?> task = getTask();
		if (task != null) {
    		final String localTaskName = task.getLocalName();
    		if (localTaskName != null) {
    			Object prop = properties.get(localTaskName + key);
    			if (prop != null) {
    				return prop;
    			}
    		}			
		}
		// Check property name
		return properties.get(key);
	}
	
	@Override
	public String getProperty(String key, String defaultValue) {
		Object prop = getOverriddenProperty(key);
		if (prop != null) {
			// Any stored type is accepted here, so a stored Long 5 comes back as the string 5.
			return prop.toString();
		}
		return context.getProperty(key, defaultValue);
	}

	@Override
	public boolean getProperty(String key, boolean defaultValue) {
		Object prop = getOverriddenProperty(key);
		// Only a stored Boolean is used; a stored String such as true is not parsed here, and the
		// lookup falls through to the backing context.
		if (prop instanceof Boolean) {
			return ((Boolean) prop).booleanValue();
		}
		return context.getProperty(key, defaultValue);
	}

	@Override
	public long getProperty(String key, long defaultValue) {
		Object prop = getOverriddenProperty(key);
		// A stored Double or Boolean under this key is ignored and the backing context is asked
		// instead.
		if (prop instanceof Long) {
			return ((Long)prop).longValue();
		}
		return context.getProperty(key, defaultValue);
	}

	@Override
	public double getProperty(String key, double defaultValue) {
		Object prop = getOverriddenProperty(key);
		// A stored Long 5 is not widened; the backing context is consulted instead.
		if (prop instanceof Double) {
			return ((Double)prop).doubleValue();
		}
		return context.getProperty(key, defaultValue);
	}

	@Override
	public Set<String> getPrefixedProperties(String prefix) {
		// Builds a fresh set on each call: local and context keys merge, duplicates collapse, and
		// task-prefixed keys appear exactly as stored.
		Set<String> prefixedProperties = new HashSet<String>();
		for(String propertyName : properties.keySet()) {
			if(propertyName.startsWith(prefix)) {
				prefixedProperties.add(propertyName);
			}
		}
		Set<String> contextProps = context.getPrefixedProperties(prefix);
		if(contextProps != null) {
			prefixedProperties.addAll(contextProps);
		}
		return prefixedProperties;
	}

	@Override
	public Set<String> getAllProperties() {
		Set<String> allProperties = new HashSet<String>();
		for(String propertyName : properties.keySet()) {
			allProperties.add(propertyName);
		}
		Set<String> contextProps = context.getAllProperties();
		if(contextProps != null) {
			allProperties.addAll(contextProps);
		}
		return allProperties;
	}

	@Override
	public void setProperty(String key, String value) {
		properties.put(key, value);
	}

	@Override
	public void setProperty(String key, boolean value) {
		properties.put(key, value);
	}

	@Override
	public void setProperty(String key, long value) {
		properties.put(key, value);
	}

	@Override
	public void setProperty(String key, double value) {
		properties.put(key, value);
	}

	@Override
	public Task<? extends Feature> getTask() {
		// Only a task context can supply a task; with a plain solution context this returns null
		// and task-scoped lookups are skipped.
		if (context instanceof TaskContext) {
			// return the task based on the input task context
			return ((TaskContext) context).getTask();
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <F extends Feature, T extends Task<F>> T getTask(Class<T> taskClazz, Class<F> featureClazz) {
		Task<?> t = getTask();
		// Returns the current task only when it is an instance of taskClazz, otherwise null.
		if (t != null && taskClazz.isAssignableFrom(t.getClass())) {
			return (T)t;
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IloDomObject> Class<? extends T> getConcreteClass(Class<T> forClass) {
		return (Class<? extends T>) concreteClassMap.get(forClass);
	}

	@Override
	public SolutionModel<?,?> getSolutionModel() {
		return this.context.getSolutionModel();
	}

	@Override
	public String getModelId() {
		return this.context.getModelId();
	}
}
