/*
 * Declares the link between a PoolResource and a Skill, extending ResourceConcept. It carries an
 * hourly cost and an individual index, both primitives with unset and isSet.
 */
package com.ibm.optx.cps.dmn;

public interface ResourceSkill extends ResourceConcept {

	public abstract double getCostPerHour();

	public abstract void setCostPerHour(double value);

	public abstract void unsetCostPerHour();

	public abstract boolean isSetCostPerHour();

	public abstract int getIndividualIndex();

	public abstract void setIndividualIndex(int value);

	public abstract void unsetIndividualIndex();

	public abstract boolean isSetIndividualIndex();

	public abstract PoolResource getPool();

	public abstract void setPool(PoolResource value);

	public abstract Skill getSkill();

	public abstract void setSkill(Skill value);

	public abstract CpsCollector getCollector();

}
