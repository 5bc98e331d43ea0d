package com.ibm.optx.pps.solve;

import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.shared.solution.config.Feature;
import com.ibm.optx.shared.solution.config.Task;

import ilog.concert.IloException;
import ilog.cplex.IloCplex;
import ilog.odm.processingsvc.IloCustomTaskContext;

/**
 * Engine contract driven by PlanProductionTask in a fixed order: init, prepareData,
 * defineVariables, defineObjective, subjectTo, then exportData only after a successful solve.
 */
public abstract class AbstractPlanProductionEngine {
	/**
	 * This initialize method is called when the engine is loaded by the PlanProductionTask. It contains the collector
	 * access and the Cplex object.
	 * 
	 * @param collector
	 * @param context
	 * @param cplex
	 */
	protected abstract void init(PpsCollector collector, IloCustomTaskContext context, IloCplex cplex);

	/**
	 * Return a reference to the collector.
	 */
	protected abstract PpsCollector getCollector();

	/**
	 * Return a reference to the CPLEX modeler
	 */
	protected abstract IloCplex getCplex();

	/**
	 * This is used to do some preprocessing on the data to produce more efficient data structures from the data source.
	 */
	public abstract void prepareData();
	

	/**
	 * In this methods, the decisions variables are defined.
	 * @throws IloException 
	 */
	public abstract void defineVariables() throws IloException;
	

	/**
	 * In this method, the objective is added to the Cplex model.
	 * @throws IloException 
	 */
	public abstract void defineObjective() throws IloException;
	

	/**
	 * In this methods, the constraints are added to the Cplex model.
	 * @throws IloException 
	 */
	public abstract void subjectTo() throws IloException;
	

	/**
	 * In this methods, the results are extracted from Cplex and put in the collector.
	 * @throws IloException 
	 */
	public abstract void exportData() throws IloException;
	
	/**
	 * Exposes the engine's task configuration; its features are typed by the task's generic
	 * parameter.
	 */
	public abstract Task<? extends Feature> getTask();
	
}
