package com.ibm.optx.cps.dmn;

/**
 * The base interface for resource requests made by a module rather than by a task.
 */
public interface ModuleResourceRequest extends ResourceConcept {
	/**
	 * @return the module
	 */
	Module getModule();

	/**
	 * @param module
	 *            the module to set
	 */
	void setModule(Module module);

	/**
	 * @return the collector
	 */
	@Override
	CpsCollector getCollector();
}
