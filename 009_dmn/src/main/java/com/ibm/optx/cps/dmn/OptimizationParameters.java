package com.ibm.optx.cps.dmn;

import com.ibm.optx.shared.utils.Duration;

import java.util.Date;

/**
 * Parameters that control the behavior of the optimization, for instance, solve
 * time limit, max solutions, etc.
 */
public interface OptimizationParameters extends Parameters {
	/**
	 * @return the consider cyclic maintenance
	 */
	boolean isConsiderCyclicMaintenance();

	/**
	 * @param considerCyclicMaintenance
	 *            the consider cyclic maintenance to set
	 */
	void setConsiderCyclicMaintenance(boolean considerCyclicMaintenance);

	/**
	 * Unsets the value of the "considerCyclicMaintenance" attribute
	 */
	public void unsetConsiderCyclicMaintenance();

	/**
	 * Checks if the "considerCyclicMaintenance" attribute is set
	 * 
	 * @return {@code true} if the "considerCyclicMaintenance" attribute is set,
	 *         {@code false} otherwise
	 */
	public boolean isSetConsiderCyclicMaintenance();

	/**
	 * @return the F/C quantity multiplier
	 */
	double getFcQuantityMultiplier();

	/**
	 * @param fcQuantityMultiplier
	 *            the F/C quantity multiplier to set
	 */
	void setFcQuantityMultiplier(double fcQuantityMultiplier);

	/**
	 * Unsets the value of the "fcQuantityMultiplier" attribute
	 */
	public void unsetFcQuantityMultiplier();

	/**
	 * Checks if the "fcQuantityMultiplier" attribute is set
	 * 
	 * @return {@code true} if the "fcQuantityMultiplier" attribute is set,
	 *         {@code false} otherwise
	 */
	public boolean isSetFcQuantityMultiplier();

	/**
	 * @return the solution limit
	 */
	int getSolutionLimit();

	/**
	 * @param solutionLimit
	 *            the solution limit to set
	 */
	void setSolutionLimit(int solutionLimit);

	/**
	 * Unsets the value of the "solutionLimit" attribute
	 */
	public void unsetSolutionLimit();

	/**
	 * Checks if the "solutionLimit" attribute is set
	 * 
	 * @return {@code true} if the "solutionLimit" attribute is set, {@code false}
	 *         otherwise
	 */
	public boolean isSetSolutionLimit();

	/**
	 * @return the threads
	 */
	int getThreads();

	/**
	 * @param threads
	 *            the threads to set
	 */
	void setThreads(int threads);

	/**
	 * Unsets the value of the "threads" attribute
	 */
	public void unsetThreads();

	/**
	 * Checks if the "threads" attribute is set
	 * 
	 * @return {@code true} if the "threads" attribute is set, {@code false}
	 *         otherwise
	 */
	public boolean isSetThreads();

	/**
	 * @return the extra pool resource
	 */
	int getExtraPoolResource();

	/**
	 * @param extraPoolResource
	 *            the extra pool resource to set
	 */
	void setExtraPoolResource(int extraPoolResource);

	/**
	 * Unsets the value of the "extraPoolResource" attribute
	 */
	public void unsetExtraPoolResource();

	/**
	 * Checks if the "extraPoolResource" attribute is set
	 * 
	 * @return {@code true} if the "extraPoolResource" attribute is set,
	 *         {@code false} otherwise
	 */
	public boolean isSetExtraPoolResource();

	/**
	 * @return the use warm start
	 */
	boolean isUseWarmStart();

	/**
	 * @param useWarmStart
	 *            the use warm start to set
	 */
	void setUseWarmStart(boolean useWarmStart);

	/**
	 * Unsets the value of the "useWarmStart" attribute
	 */
	public void unsetUseWarmStart();

	/**
	 * Checks if the "useWarmStart" attribute is set
	 * 
	 * @return {@code true} if the "useWarmStart" attribute is set, {@code false}
	 *         otherwise
	 */
	public boolean isSetUseWarmStart();

	/**
	 * @return the last run start date
	 */
	Date getLastRunStartDate();

	/**
	 * @param lastRunStartDate
	 *            the last run start date to set
	 */
	void setLastRunStartDate(Date lastRunStartDate);

	/**
	 * @return the dump file name
	 */
	String getDumpFileName();

	/**
	 * @param dumpFileName
	 *            the dump file name to set
	 */
	void setDumpFileName(String dumpFileName);

	/**
	 * @return the fail limit
	 */
	int getFailLimit();

	/**
	 * @param failLimit
	 *            the fail limit to set
	 */
	void setFailLimit(int failLimit);

	/**
	 * Unsets the value of the "failLimit" attribute
	 */
	public void unsetFailLimit();

	/**
	 * Checks if the "failLimit" attribute is set
	 * 
	 * @return {@code true} if the "failLimit" attribute is set, {@code false}
	 *         otherwise
	 */
	public boolean isSetFailLimit();

	/**
	 * @return the check data before solve
	 */
	boolean isCheckDataBeforeSolve();

	/**
	 * @param checkDataBeforeSolve
	 *            the check data before solve to set
	 */
	void setCheckDataBeforeSolve(boolean checkDataBeforeSolve);

	/**
	 * Unsets the value of the "checkDataBeforeSolve" attribute
	 */
	public void unsetCheckDataBeforeSolve();

	/**
	 * Checks if the "checkDataBeforeSolve" attribute is set
	 * 
	 * @return {@code true} if the "checkDataBeforeSolve" attribute is set,
	 *         {@code false} otherwise
	 */
	public boolean isSetCheckDataBeforeSolve();

	/**
	 * @return the time limit
	 */
	Duration getTimeLimit();

	/**
	 * @param timeLimit
	 *            the time limit to set
	 */
	void setTimeLimit(Duration timeLimit);

	/**
	 * @return the deactivate odm monitoring
	 */
	boolean isDeactivateOdmMonitoring();

	/**
	 * @param deactivateOdmMonitoring
	 *            the deactivate odm monitoring to set
	 */
	void setDeactivateOdmMonitoring(boolean deactivateOdmMonitoring);

	/**
	 * Unsets the value of the "deactivateOdmMonitoring" attribute
	 */
	public void unsetDeactivateOdmMonitoring();

	/**
	 * Checks if the "deactivateOdmMonitoring" attribute is set
	 * 
	 * @return {@code true} if the "deactivateOdmMonitoring" attribute is set,
	 *         {@code false} otherwise
	 */
	public boolean isSetDeactivateOdmMonitoring();

	/**
	 * @return the run mode
	 */
	RunMode getRunMode();

	/**
	 * @param runMode
	 *            the run mode to set
	 */
	void setRunMode(RunMode runMode);

	/**
	 * @return the collector
	 */
	@Override
	CpsCollector getCollector();
}
