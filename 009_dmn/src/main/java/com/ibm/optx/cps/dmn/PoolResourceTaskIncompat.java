/*
 * Declares a dated incompatibility between a PoolResource and a Task on top of
 * PoolResourceIncompatibility. It carries effective and expiration dates, a description, an active
 * flag and an individual index, and implementations hold the values.
 */
package com.ibm.optx.cps.dmn;

import java.util.Date;

public interface PoolResourceTaskIncompat extends PoolResourceIncompatibility {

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

	/**
	 * Like the active flag, the index is a primitive with unset and isSet methods, because an int
	 * cannot be null to mark it as absent.
	 */
	public abstract int getIndividualIndex();

	public abstract void setIndividualIndex(int value);

	public abstract void unsetIndividualIndex();

	public abstract boolean isSetIndividualIndex();

	public abstract PoolResource getPool();

	public abstract void setPool(PoolResource value);

	public abstract Task getTask();

	public abstract void setTask(Task value);

	public abstract CpsCollector getCollector();

}
