/*
 * Declares a project as an ActivityWithTimeWindow. It carries an id, names, a description,
 * internal data, an earliest start and latest end date, earliness and tardiness costs, and its
 * list of Modules.
 */
package com.ibm.optx.cps.dmn;

import java.util.Date;
import java.util.List;

public interface Project extends ActivityWithTimeWindow {

	public abstract String getInternalData();

	public abstract void setInternalData(String value);

	public abstract double getEarlinessCost();

	public abstract void setEarlinessCost(double value);

	public abstract void unsetEarlinessCost();

	public abstract boolean isSetEarlinessCost();

	public abstract Date getLatestEndDate();

	public abstract void setLatestEndDate(Date value);

	public abstract String getLongName();

	public abstract void setLongName(String value);

	public abstract double getTardinessCost();

	public abstract void setTardinessCost(double value);

	public abstract void unsetTardinessCost();

	public abstract boolean isSetTardinessCost();

	public abstract Date getEarliestStartDate();

	public abstract void setEarliestStartDate(Date value);

	public abstract String getId();

	public abstract void setId(String value);

	public abstract String getDescription();

	public abstract void setDescription(String value);

	/**
	 * Only a getter is declared for the modules, so any change to a project's modules has to go
	 * through the List returned here or through the implementing class.
	 */
	public abstract List<Module> getModules();

	public abstract CpsCollector getCollector();

}
