package com.ibm.optx.cps.dmn;

/**
 * This is a group of pool resources.
 */
public interface PoolResourceGroup extends Resource {
	/**
	 * @return the long name
	 */
	@Override
	String getLongName();

	/**
	 * @param longName
	 *            the long name to set
	 */
	@Override
	void setLongName(String longName);

	/**
	 * @return the id
	 */
	@Override
	String getId();

	/**
	 * @param id
	 *            the id to set
	 */
	@Override
	void setId(String id);

	/**
	 * @return the internal data
	 */
	@Override
	String getInternalData();

	/**
	 * @param internalData
	 *            the internal data to set
	 */
	@Override
	void setInternalData(String internalData);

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
	 * @return the calendar
	 */
	@Override
	ResourceCalendar getCalendar();

	/**
	 * @param calendar
	 *            the calendar to set
	 */
	@Override
	void setCalendar(ResourceCalendar calendar);

	/**
	 * @return the parent pool group
	 */
	PoolResourceGroup getParentPoolGroup();

	/**
	 * @param parentPoolGroup
	 *            the parent pool group to set
	 */
	void setParentPoolGroup(PoolResourceGroup parentPoolGroup);
	
	/**
	 * @return the collector
	 */
	@Override
	CpsCollector getCollector();
}
