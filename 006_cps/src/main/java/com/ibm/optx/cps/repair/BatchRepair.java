package com.ibm.optx.cps.repair;

import com.ibm.optx.cps.solution.update.SolutionChangeSet;
import com.ibm.optx.shared.solution.session.SessionContext;

import ilog.odm.dom.IloDomCollector;

/**
 * Generic interface to implement the batch repair process 
 *
 * @param <C> The collector of modeling elements
 * @param <D> the type of collector managing changes made to the collector
 * @param <S> The scope of elements to repair
 * @param <E> The subset of elements of the collector to be considered to propose a repair solution
 */
public interface BatchRepair<C extends IloDomCollector,D extends SolutionChangeSet,S extends RepairScope,E extends ScopeCluster> {

	
	/**
	 * Extract the subset of elements of the collector impacted by the scope.
	 * @param collector 
	 * @param changeSet
	 * @param scope
	 * @param context
	 * @return the cluster of temporal elements impacted by the scope.
	 */
	E extractScopeCluster(C collector, D changeSet,S scope, SessionContext context);
	
	/**
	 * Launch a batch repair within a cluster
	 * @param collector
	 * @param changeSet
	 * @param cluster
	 * @param context
	 * @return the final change set after a repair processed
	 */
	D executeRepair(C collector, D changeSet,S  cluster, SessionContext context);

    /**
     * Message describing the last failure; BatchRepair declares no state, so when it is set is up
     * to each implementation.
     */
    String getErrorMessage();
	
}
