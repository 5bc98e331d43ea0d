package com.ibm.optx.pps.solve;

import com.ibm.optx.pps.dmn.PpsCollector;

import ilog.concert.IloException;
import ilog.cp.IloCP;
import ilog.odm.processingsvc.IloCustomTaskContext;

/**
 * Base for an Engine performing the schedule solve steps:
 * data preparation, variables, objective, constraints and data export.
 */
public abstract class AbstractScheduleStepsEngine {
	
	/**
	 * Receives the collector, task context and CP model that the getters below expose; it has to
	 * run before any solve step.
	 */
	protected abstract void init(PpsCollector collector, IloCustomTaskContext context, IloCP cp);
	protected abstract PpsCollector getCollector();
	protected abstract IloCP getCP();

	public abstract void prepareData();
	/**
	 * Decision variables must exist before the objective and constraints that refer to them.
	 */
	public abstract void defineVariables() throws IloException;
	public abstract void defineObjective() throws IloException;
	public abstract void subjectTo() throws IloException;
	/**
	 * Runs after solving to export results.
	 */
	public abstract void exportData() throws IloException;

	
}
