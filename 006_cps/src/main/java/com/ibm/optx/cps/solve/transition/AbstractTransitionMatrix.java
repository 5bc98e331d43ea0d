package com.ibm.optx.cps.solve.transition;

import com.ibm.optx.cps.dmn.Task;

import ilog.concert.IloTransitionDistance;
import ilog.cp.IloCP;

import java.util.Collection;

/**
 * Base class for the computation of the matrix .
 *
 */
public abstract class AbstractTransitionMatrix implements TransitionMatrixManager {

	/** Transition time matrix between types.
	 * index a and b are the transition types.
	 * get a,b is t the transition time from type a to type b
	 * index 0 is for undefined i.e. no transition
	 * transition time is a number of timeUnit 
	 */
	protected IloTransitionDistance iloTransitionDistanceTime = null;
	/**
	 * Null until createIloTransitionDistanceType has been called on the subclass.
	 */
	public  IloTransitionDistance getIloTransitionDistanceTime() { return iloTransitionDistanceTime; }
	
	/** Transition cost matrix between types. see iloTransitionDistanceTime */
	protected IloTransitionDistance iloTransitionDistanceCost = null;
	public  IloTransitionDistance getIloTransitionDistanceCost() { return iloTransitionDistanceCost; }
	
	/**
	 * Only TransitionTypeMatrix reads this, and it must be set before creating the matrix or
	 * iteration fails on null.
	 */
	Collection<Task> consideredTasks = null;
	
	/** constraint programming engine  */
	protected IloCP cp = null;

	/** 1 time unit of the plan in second */
	protected double secondsPerTimeUnit = 0;
	
	
	public AbstractTransitionMatrix(IloCP theCp, double secondsPerTimeUnit)
	{
		cp = theCp;
		this.secondsPerTimeUnit = secondsPerTimeUnit;
	}
	
	public void setConsideredTasks(Collection<Task> tasks)
	{
		this.consideredTasks = tasks;
	}
}
