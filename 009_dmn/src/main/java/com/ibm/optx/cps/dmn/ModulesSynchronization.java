package com.ibm.optx.cps.dmn;

import com.ibm.optx.shared.utils.Duration;

/**
 * A synchronization constraint between two modules.
 */
public interface ModulesSynchronization extends ActivitiesSynchronization {
	/**
	 * @return the description
	 */
	@Override
	String getDescription();

	/**
	 * @param description
	 *            the description to set
	 */
	@Override
	void setDescription(String description);

	/**
	 * @return the relative delay
	 */
	@Override
	double getRelativeDelay();

	/**
	 * @param relativeDelay
	 *            the relative delay to set
	 */
	@Override
	void setRelativeDelay(double relativeDelay);

	/**
	 * Clears the relative delay, after which isSetRelativeDelay reports false. Clearing the flag
	 * is the only way to tell "no relative delay" apart from an explicit delay of 0.0.
	 */
	@Override
	public void unsetRelativeDelay();
	
	/**
	 * Reports whether a relative delay was given. A value of 0.0 can be either explicit or just
	 * the unset default, and this flag is what tells them apart.
	 */
	@Override
	public boolean isSetRelativeDelay();

	/**
	 * @return the absolute delay
	 */
	@Override
	Duration getAbsoluteDelay();

	/**
	 * @param absoluteDelay
	 *            the absolute delay to set
	 */
	@Override
	void setAbsoluteDelay(Duration absoluteDelay);

	/**
	 * @return the delay is positive
	 */
	@Override
	boolean isDelayIsPositive();

	/**
	 * @param delayIsPositive
	 *            the delay is positive to set
	 */
	@Override
	void setDelayIsPositive(boolean delayIsPositive);

	/**
	 * Clears the delay sign flag. Once it is cleared, isDelayIsPositive returns the default, which
	 * is not an explicit choice.
	 */
	@Override
	public void unsetDelayIsPositive();
	
	/**
	 * Reports whether the delay sign was given explicitly. A false from isDelayIsPositive means a
	 * negative delay only when this flag is true.
	 */
	@Override
	public boolean isSetDelayIsPositive();

	/**
	 * @return the origin activity
	 */
	@Override
	BaseActivity getOriginActivity();

	/**
	 * @param originActivity
	 *            the origin activity to set
	 */
	@Override
	void setOriginActivity(BaseActivity originActivity);
	
	/**
	 * @return the synchronization type
	 */
	@Override
	SynchronizationType getSynchronizationType();

	/**
	 * @param synchronizationType
	 *            the synchronization type to set
	 */
	@Override
	void setSynchronizationType(SynchronizationType synchronizationType);

	/**
	 * @return the target module
	 */
	Module getTargetModule();

	/**
	 * @param targetModule
	 *            the target module to set
	 */
	void setTargetModule(Module targetModule);

	/**
	 * @return the origin module
	 */
	Module getOriginModule();

	/**
	 * @param originModule
	 *            the origin module to set
	 */
	void setOriginModule(Module originModule);

	/**
	 * @return the target activity
	 */
	@Override
	BaseActivity getTargetActivity();

	/**
	 * @param targetActivity
	 *            the target activity to set
	 */
	@Override
	void setTargetActivity(BaseActivity targetActivity);
	
	/**
	 * @return the collector
	 */
	@Override
	CpsCollector getCollector();
}
