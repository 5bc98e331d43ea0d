package com.ibm.optx.cps.kpi;

import com.ibm.optx.cps.dmn.CpsCollector;

/**
 * Service contract for KPI evaluation of a CPS plan, resolved through
 * CPSServiceFactory.getKPICalculator.
 */
public interface KPICalculator {

	/**
	 * <p>
	 * This method couples a specific CPS solution with each KPI.
	 * </p>
	 * 
	 * 
	 * @param collector
	 *            the plan passed to the the KPI engine.
	 * @param rebuild
	 *            indicates whether the maps storing the KPIs should be rebuilt.
	 * @throws Exception
	 */
	public void evaluatePlan(CpsCollector collector, boolean rebuild) throws Exception;

	/**
	 * <p>
	 * This method must be called to update the table for evaluating conditions
	 * or for exporting values.
	 * </p>
	 * 
	 * @throws Exception
	 */
	public void updateTable(CpsCollector collector) throws Exception;

}
