/*
 * Declares an incompatibility between a PoolResource and a transition type given as a plain
 * String, extending PoolResourceIncompatibility. It adds effective and expiration dates, a
 * description, an active flag and an individual index.
 */
package com.ibm.optx.cps.dmn;

import java.util.Date;

public interface PoolResourceTransitionTypeIncompat extends
		PoolResourceIncompatibility {

	public abstract Date getExpirationDate();

	public abstract void setExpirationDate(Date value);

	/**
	 * The transition type is a free String, so nothing at this level restricts which values it may
	 * take.
	 */
	public abstract String getTransitionType();

	public abstract void setTransitionType(String value);

	public abstract Date getEffectiveDate();

	public abstract void setEffectiveDate(Date value);

	public abstract String getDescription();

	public abstract void setDescription(String value);

	public abstract boolean isActive();

	public abstract void setActive(boolean value);

	public abstract void unsetActive();

	public abstract boolean isSetActive();

	public abstract int getIndividualIndex();

	public abstract void setIndividualIndex(int value);

	public abstract void unsetIndividualIndex();

	public abstract boolean isSetIndividualIndex();

	public abstract PoolResource getPool();

	public abstract void setPool(PoolResource value);

	public abstract CpsCollector getCollector();

}
