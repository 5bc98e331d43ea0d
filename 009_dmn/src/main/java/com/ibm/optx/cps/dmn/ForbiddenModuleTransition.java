/*
 * Declares an activity concept naming a from module and a to module on a pool resource. It has a
 * description and an active flag that can be unset, which is distinct from false.
 */
package com.ibm.optx.cps.dmn;

public interface ForbiddenModuleTransition extends ActivityConcept {

	public abstract String getDescription();
	public abstract void setDescription(String value);

	public abstract boolean isActive();
	public abstract void setActive(boolean value);
	public abstract void unsetActive();
	public abstract boolean isSetActive();

	public abstract Module getToModule();
	public abstract void setToModule(Module value);

	public abstract Module getFromModule();
	public abstract void setFromModule(Module value);

	public abstract PoolResource getPool();
	public abstract void setPool(PoolResource value);

	public abstract CpsCollector getCollector();

}
