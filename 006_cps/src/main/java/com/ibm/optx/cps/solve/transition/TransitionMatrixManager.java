package com.ibm.optx.cps.solve.transition;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.Task;

import ilog.concert.IloException;
import ilog.concert.IloTransitionDistance;

import java.util.Collection;

/**
 * The usual call order is setConsideredTasks, then createIloTransitionDistanceType, then
 * getTransitionType for each task. The type ids returned must index the created matrices.
 */
public interface TransitionMatrixManager {
	
	/** returns time: Transition time matrix between types.
	 * index a and b are the transition types.
	 * get a,b is t the transition time from type a to type b
	 * index 0 is for undefined i.e. no transition
	 * transition time is a number of timeUnit 
	 */
	public IloTransitionDistance getIloTransitionDistanceTime();
	
	/** Transition cost matrix between types. see iloTransitionDistanceTime */
	public  IloTransitionDistance getIloTransitionDistanceCost();
	
	/**
	 * Create an ILOG object containing all among pre-calculations .
	 * Transition time and costs are summariesd between theyr sources of varaition: task, module, resource.
	 * Only one varaition tupe is expected.
	 * Any pre-existing ILOG modeler object must be in place.
	 * @param pschedModel Contains the transition data
	 * @return Transition time matrix between types in time unit.
	 * @throws IloException
	 */
	public IloTransitionDistance createIloTransitionDistanceType(CpsCollector pschedModel) throws IloException;
	
	/**
	 * Among precalculated data, return the id of solver among defined transition types specific to the given task
	 * @param task
	 * @return the transition type, 0 if undefined
	 */
	public int getTransitionType(Task task);
	
	/** 
	 * Number of different transition types. E.g. types 1 to getNumberOfTransitionTypes.
	 * The identifier 0 is re-servedfor undefined
	 */
	public int getNumberOfTransitionTypes();
	
	/**
	 * The only tasks taken into account in calculations
	 * @param tasks
	 */
	public void setConsideredTasks(Collection<Task> tasks);

}
