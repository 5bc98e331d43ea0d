package com.ibm.optx.cps.repair;

import com.ibm.optx.cps.solution.update.SolutionChangeSet;
import com.ibm.optx.shared.solution.session.SessionContext;

import ilog.odm.dom.IloDomCollector;

/**
 * Generic interface to implement the local repair process of a task movement
 * within a schedule
 * @param <C> The collector of elements, will use the interface {@link IloDomCollector}
 * @param <D> The type of change sets, will use the interface {@link SolutionChangeSet}
 */
public interface OnTheFlyRepair<C extends IloDomCollector,D extends SolutionChangeSet > {

	/**
	 * Provide a proposal of repair for a specific change set considering a specific collector
	 * @param collector
	 * @param changeSet
	 * @param context
	 * @return the change set including the repair proposal
	 * @throws Exception
	 */
	D proposeRepair(C collector, D changeSet, SessionContext context ) throws Exception;
	
	}
