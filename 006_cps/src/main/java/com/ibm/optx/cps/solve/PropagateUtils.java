package com.ibm.optx.cps.solve;

import ilog.concert.IloAnd;
import ilog.concert.IloConstraint;
import ilog.concert.IloException;
import ilog.cp.IloCP;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class PropagateUtils 
{
	private static Logger logger = Logger.getLogger (PropagateUtils.class.getName ());
	
	/*
	 * extractFirstInconsitencySet()
	 * Given a list of constraints, this method tries to identify a the first inconsistency set 
	 * found in the list.
	 * The order of the constraints in the list is used as a hint for the search strategy.
	 * Not exactly the minimal-inconsistency set is returned.
	 * But at least its cardinality is low and its constraints are close in the list.
	 */
	public static List<IloConstraint> extractFirstInconsitencySet (IloCP cp, List<IloConstraint> constraints) throws IloException
	{
		logger.info ("look for inconsistency on  " + constraints.size () + " constraints");
		List<IloConstraint> inconsistencySet = new ArrayList<IloConstraint> ();
		List<IloConstraint> candidateConstraints = new ArrayList<IloConstraint> ();
		// Works on a copy so the caller's list is never changed when candidates are dropped below.
		candidateConstraints.addAll (constraints);
		while (true)
		{
			// Stopping at the first failing constraint means all constraints before it in the list
			// stay added to the model, and that constraint is the one whose addition breaks
			// propagation.
			IloConstraint firstSurelyInfeasCt = applyOrRemoveConstraints (cp, candidateConstraints, true, null);
			if (firstSurelyInfeasCt == null)
			{
				logger.severe ("The problem is not inconsistent !");
				break;
			}
			if (firstSurelyInfeasCt != null)
			{
				// Removes constraints from the model in list order up to and including the failing
				// one, so only constraints after it remain added.
				int indexOfInfeasCt = 0;
				for (IloConstraint ct : candidateConstraints)
				{
					cp.remove (ct);
					if (ct == firstSurelyInfeasCt)
					{
						break;
					}
					indexOfInfeasCt++;
				}
				// The failing constraint is kept in the model as part of the growing set. If
				// propagation fails with just the set, the set alone is inconsistent.
				inconsistencySet.add (firstSurelyInfeasCt);
				cp.add (firstSurelyInfeasCt);
				// If propagation still succeeds, the set is not inconsistent yet, so the loop
				// searches again among the remaining candidates with the set already in the model.
				if (! cp.propagate () )
				{
					// is a inconsistent set !
					logger.warning ("Found inconsistency set:");
					int index = 0;
					for (IloConstraint ct : inconsistencySet)
					{
						logger.warning (++index + ">  " + ct.getName ());
						// On success the set's constraints are removed again, so the model no
						// longer holds any constraint from the search.
						cp.remove (ct);
					}
					break;
				}
				// Drops the found constraint from the candidates so it is not added twice in the
				// next round.
				candidateConstraints.remove (firstSurelyInfeasCt);
			}
		}
		return inconsistencySet;
	}
	
	// =================================================================================================================
	/**
	 * applyOrRemoveConstraints()
	 * Try to apply a list of constraints to a CP problem.
	 * If the constraints cannot all be propagated, they are removed from the CP again and the method
	 * is called recursively on each half of the list.
	 * At the end the unfeasible constraints are left out of the CP, the remaining ones are applied.
	 * The method will return true if all the provided constraints could be applied.
	 * 
	 * @param cp
	 * @param constraints
	 * @return
	 */
	public static boolean applyOrRemoveConstraints (IloCP cp, List<IloConstraint> constraints)
	{
		// Null means every constraint propagated. Constraints that failed are left out of the
		// model, and the accepted ones stay in it.
		return (applyOrRemoveConstraints (cp, constraints, false, null) == null);
	}
	
	/**
	 * Returns only the number of constraints that stayed in the model. Which ones were rejected is
	 * not reported.
	 */
	public static int applyOrRemoveConstraintsAndCount (IloCP cp, List<IloConstraint> constraints)
	{
		PropagateResult res = new PropagateResult ();
		applyOrRemoveConstraints (cp, constraints, false, res);
		return res.noOfAcceptedConstraints;
	}

	/**
	 * Accumulator shared across the recursive calls. Only the first failing constraint found is
	 * recorded in firstUnfeasibleConstraint.
	 */
	static class PropagateResult
	{
		IloConstraint firstUnfeasibleConstraint = null;
		int noOfAcceptedConstraints = 0;
		List<IloConstraint> removedConstraints = new ArrayList<IloConstraint> (); 
		List<IloConstraint> acceptedConstraints = new ArrayList<IloConstraint> (); 
	}
	
	/**
	 * Constraints from earlier successful halves stay in the model, so each later half is
	 * propagated on top of them. List order therefore decides which constraint is blamed. With
	 * stopAtFirstInfeasible, every constraint after the first failing one is never added.
	 */
	public static IloConstraint applyOrRemoveConstraints (IloCP cp, List<IloConstraint> constraints, boolean stopAtFirstInfeasible, PropagateResult result)
	{
		if (result == null)
		{
			result = new PropagateResult ();
		}
		logger.fine ("try applyOrRemoveConstraints for  " + constraints.size () + " constraints");
		int size = constraints.size ();
		// no constraints
		if (size == 0)
		{
			return null;
		}
		try {
				// add all the provided constraints
				for (IloConstraint constraint : constraints)
				{
					cp.add (constraint);
				}
				// propagate the added constraints
				if (cp.propagate ())
				{
					logger.info (" added succesfully  " + constraints.size () + " constraints");
					// Counts are added across recursion levels. For example, with 8 constraints
					// where one fails, the result is 7.
					result.noOfAcceptedConstraints += constraints.size ();
					return null;
				} 
				// report all the provided constraints as removed
				logger.info (" not possible to add all of the  " + constraints.size () + " constraints");
				for (IloConstraint constraint : constraints)
				{
					// All constraints of a failing batch are removed before splitting, so each
					// half is tried on the model as it was before this batch.
					cp.remove (constraint);
				}

				// here the constraints are not feasible
	
				// anyway only one of the constraints
				if (size == 1)
				{
					IloConstraint ctToRemove = constraints.get (0);
					if (result.firstUnfeasibleConstraint == null)
					{
						result.firstUnfeasibleConstraint = ctToRemove;
					}
					result.removedConstraints.add (ctToRemove);
					return ctToRemove; // remove the only one constraint  because it was the unfeasible one
				}
			} catch (IloException e) {
				// The checked exception is wrapped in an unchecked one, so callers of the
				// two-argument overloads do not declare IloException.
				throw new RuntimeException ("Exception in propagate !! " + e.toString ());
			}
		
		// more than one
		// apply /remove only half of the provided constraints and recursively go on a smaller list
	
		// apply constraints in part 1 (up to half of the list)
		ArrayList<IloConstraint> constraintsPart1 = new ArrayList<IloConstraint> ();
		// apply constraints in part 2 (from  half of the list up to the end)
		ArrayList<IloConstraint> constraintsPart2 = new ArrayList<IloConstraint> ();
	
	
		int index = 0;
		for (IloConstraint constraint : constraints)
		{
			// Part 1 gets the first size/2 elements. For example, 5 constraints split into 2 and
			// 3, so part 2 is never empty.
			if (index < (size / 2))
			{
				constraintsPart1.add (constraint);
			} else {
				constraintsPart2.add (constraint);
			}
			index++;
		}
		
		IloConstraint firstInfeasible1 = applyOrRemoveConstraints (cp, constraintsPart1, stopAtFirstInfeasible, result);
		if (stopAtFirstInfeasible && (firstInfeasible1 != null))
		{
			return firstInfeasible1; // return ASAP 
		}
		IloConstraint firstInfeasible2 = applyOrRemoveConstraints (cp, constraintsPart2, stopAtFirstInfeasible, result);
		// Returns the first failing constraint in list order, preferring part 1 over part 2.
		return (firstInfeasible1 == null ? firstInfeasible2 : firstInfeasible1);
	}
	
	
	/**
	 * Same search as applyOrRemoveConstraints, but the model is untouched until the end. Only the
	 * constraints accepted in the result are then added to it.
	 */
	public static IloConstraint applyOrRemoveConstraints2 (IloCP cp, List<IloConstraint> constraints, boolean stopAtFirstInfeasible, PropagateResult result)
	{
		if (result == null)
		{
			result = new PropagateResult ();
		}
		logger.info ("applyOrRemoveConstraints2 for  " + constraints.size () + " constraints");


		// Constraints accepted by a result passed in from an earlier call are added to the model
		// again below.
		IloConstraint ct = testConstraints (cp, constraints, stopAtFirstInfeasible, result);

				
		// finally add to the real model all the constraints reported as accepted.
		
		try {
			for (IloConstraint constraint : result.acceptedConstraints)
			{
				cp.add (constraint);
			}
			
			return ct;
		} catch (IloException e) {
			throw new RuntimeException ("Exception in propagate !! " + e.toString ());
		}
		
	}
	
	// test whether the list of provided constraints can be satisfied (when added to the previous ones).
	// if there is a inconsistency, the returned value will be either the first inconsistent constraint or the first out of a inconsistent list.
	
	
	public static IloConstraint testConstraints (IloCP cp, List<IloConstraint> constraints, boolean stopAtFirstInfeasible, PropagateResult result)
	{
		if (result == null)
		{
			result = new PropagateResult ();
		}
		logger.fine ("try testConstraints for  " + constraints.size () + " constraints");


		int size = constraints.size ();
		// no constraints
		if (size == 0)
		{
			return null;
		}
		
		try {
				
				// get new constraints to be checked
				IloConstraint[] constrArray = new IloConstraint[constraints.size ()];
				constrArray = constraints.toArray (constrArray);
				// Constraints are wrapped in an and-expression and passed to propagate, instead of
				// being added to the model.
				IloAnd constrArrayAnd = cp.and (constrArray);
				
				// get previously accepted constraints
				IloAnd constrArrayAnd2 = cp.and ();
				// Previously accepted constraints are combined with the new batch. The empty and
				// stands in when there are none yet.
				if (result.acceptedConstraints.size () > 0)
				{
					constrArray = new IloConstraint[result.acceptedConstraints.size ()];
					constrArray = result.acceptedConstraints.toArray (constrArray);
					constrArrayAnd2 = cp.and (constrArray);
				}
				
				boolean propateRes = cp.propagate (cp.and (constrArrayAnd, constrArrayAnd2)); 
				// propagate the added constraints
				if (propateRes)
				{
					for (IloConstraint constraint : constraints)
					{
						// Only accepted batches enter acceptedConstraints, and later tests build
						// on them in list order.
						result.acceptedConstraints.add (constraint); 
					}
					logger.info (" added succesfully  " + constraints.size () + " constraints");
					result.noOfAcceptedConstraints += constraints.size ();
					return null;
				} 
				logger.info (" not possible to add all of the  " + constraints.size () + " constraints");

				// here the constraints are not all feasible

				// anyway only one of the constraints
				if (size == 1)
				{
					IloConstraint ctToRemove = constraints.get (0);
					if (result.firstUnfeasibleConstraint == null)
					{
						result.firstUnfeasibleConstraint = ctToRemove;
					}
					result.removedConstraints.add (ctToRemove);
					return ctToRemove; // remove the only one constraint  because it was the unfeasible one
				}
			} catch (IloException e) {
				throw new RuntimeException ("Exception in propagate !! " + e.toString ());
			}
		
		// more than one
		// apply /remove only half of the provided constraints and recursively go on a smaller list
	
		// apply constraints in part 1 (up to half of the list)
		ArrayList<IloConstraint> constraintsPart1 = new ArrayList<IloConstraint> ();
		// apply constraints in part 2 (from  half of the list up to the end)
		ArrayList<IloConstraint> constraintsPart2 = new ArrayList<IloConstraint> ();
 
	
		int index = 0;
		for (IloConstraint constraint : constraints)
		{
			if (index < (size / 2))
			{
				constraintsPart1.add (constraint);
			} else {
				constraintsPart2.add (constraint);
			}
			index++;
		}
		
		// Same halving as applyOrRemoveConstraints. A single failing constraint is reported once
		// its batch shrinks to size 1.
		IloConstraint firstInfeasible1 = testConstraints (cp, constraintsPart1, stopAtFirstInfeasible, result);
		if (stopAtFirstInfeasible && (firstInfeasible1 != null))
		{
			return firstInfeasible1; // return ASAP 
		}
		IloConstraint firstInfeasible2 = testConstraints (cp, constraintsPart2, stopAtFirstInfeasible, result);
		return (firstInfeasible1 == null ? firstInfeasible2 : firstInfeasible1);
	}
	
}
