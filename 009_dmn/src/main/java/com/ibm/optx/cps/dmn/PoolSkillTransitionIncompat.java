/*
 * Declares an incompatibility that pairs a PoolResource with a Skill under a String transition
 * type, extending AbstractPoolResourceTaskIncompatibility. It adds effective and expiration dates,
 * a description and an active flag.
 */
package com.ibm.optx.cps.dmn;

import java.util.Date;

public interface PoolSkillTransitionIncompat extends
		AbstractPoolResourceTaskIncompatibility {

	public abstract Date getExpirationDate();

	public abstract void setExpirationDate(Date value);

	public abstract Date getEffectiveDate();

	public abstract void setEffectiveDate(Date value);

	public abstract String getDescription();

	public abstract void setDescription(String value);

	public abstract boolean isActive();

	public abstract void setActive(boolean value);

	public abstract void unsetActive();

	public abstract boolean isSetActive();

	public abstract String getTransitionType();

	public abstract void setTransitionType(String value);

	/**
	 * Unlike PoolResourceTaskIncompat, this interface declares no individual index.
	 */
	public abstract Skill getSkill();

	public abstract void setSkill(Skill value);

	public abstract PoolResource getPool();

	public abstract void setPool(PoolResource value);

	public abstract CpsCollector getCollector();

}
