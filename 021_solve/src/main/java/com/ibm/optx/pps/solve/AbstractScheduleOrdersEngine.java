package com.ibm.optx.pps.solve;

import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.shared.solution.config.Feature;
import com.ibm.optx.shared.solution.config.Task;

import ilog.concert.IloException;
import ilog.cp.IloCP;
import ilog.odm.processingsvc.IloCustomTaskContext;

/**
 * Abstract class for ScheduleOrdersEngine
 *
 * It is used by ServiceLoaderFactory as a slot that can be filled with different implementations.
 */
public abstract class AbstractScheduleOrdersEngine {

	/**
	 * Set up ScheduleOrdersEngine.
	 *
	 * @param ppsCollector
	 * @param ctx
	 * @param cp
	 */
	protected abstract void init(PpsCollector ppsCollector, IloCustomTaskContext ctx, IloCP cp);

	/**
	 *
	 * @return PpsCollector
	 */
	protected abstract PpsCollector getCollector();

	/**
	 *
	 * @return IloCP object
	 */
	protected abstract IloCP getCP();

	/**
	 * Prepares import data for solve process
	 */
	public abstract void prepareData();

	/**
	 * Defines variables to be used in the solving process
	 *
	 * @throws IloException
	 */
	public abstract void defineVariables() throws IloException;


	/**
	 * Defines objective used in solve process
	 *
	 * @throws IloException
	 */
	public abstract void defineObjective() throws IloException;


	/**
	 * Defines constraints used in solve process
	 *
	 * @throws IloException
	 */
	public abstract void subjectTo() throws IloException;

	/**
	 * Exports solution to decision model
	 *
	 * @throws IloException
	 */
	public abstract void exportData() throws IloException;


	/**
	 * Returns the task handled by this engine
	 *
	 * @return Task
	 */
	public abstract Task<? extends Feature> getTask();
}
