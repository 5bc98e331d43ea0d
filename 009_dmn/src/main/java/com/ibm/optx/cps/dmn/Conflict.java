/*
 * A conflict with an id and a constraint string, linked to a task, a pool, a finite capacity
 * resource and a target module.
 */
package com.ibm.optx.cps.dmn;

public interface Conflict extends CheckerConcept {
	
	String getId();
	
	void setId(String string);
	
	String getConstraint();
	
	void setConstraint(String string);
	
	FiniteCapacityResource getFiniteCapacityResource();
	
	void setFiniteCapacityResource(FiniteCapacityResource finiteCapacityResource);
	
	PoolResource getPool();
	
	void setPool(PoolResource poolResource);
	
	Module getTargetModule();
	
	void setTargetModule(Module targetModule);
	
	Task getTask();
	
	void setTask(Task task);
	
	CpsCollector getCollector();

}
