package com.ibm.optx.cps.dmn;

/**
 * A synchronization violation between two modules. The origin and target module references mirror
 * the ones on ModulesSynchronization.
 */
public interface ModulesSynchronizationViolation extends SynchronizationViolation {
	/**
	 * @return the on backward schedule
	 */
	@Override
	boolean isOnBackwardSchedule();

	/**
	 * @param onBackwardSchedule
	 *            the on backward schedule to set
	 */
	@Override
	void setOnBackwardSchedule(boolean onBackwardSchedule);

	/**
	 * Clears the backward schedule flag. After this call, isOnBackwardSchedule returns its default
	 * rather than a stated value.
	 */
	@Override
	public void unsetOnBackwardSchedule();
	
	/**
	 * Reports whether the backward schedule flag was set explicitly. This lets a stated false be
	 * told apart from the default.
	 */
	@Override
	public boolean isSetOnBackwardSchedule();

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
	 * @return the is relaxed
	 */
	@Override
	boolean isIsRelaxed();

	/**
	 * @param isRelaxed
	 *            the is relaxed to set
	 */
	@Override
	void setIsRelaxed(boolean isRelaxed);

	/**
	 * Clears the relaxed flag. After this call, isIsRelaxed returns its default.
	 */
	@Override
	public void unsetIsRelaxed();
	
	/**
	 * Reports whether the relaxed flag was stated explicitly, as opposed to holding its default
	 * value.
	 */
	@Override
	public boolean isSetIsRelaxed();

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
	 * @return the origin module
	 */
	Module getOriginModule();

	/**
	 * @param originModule
	 *            the origin module to set
	 */
	void setOriginModule(Module originModule);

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
	 * @return the collector
	 */
	@Override
	CpsCollector getCollector();
}
