package com.ibm.optx.cps.repair;

import com.ibm.optx.cps.solution.update.SolutionChangeSet;

import ilog.odm.dom.IloDomCollector;

/**
 * Interface to handle element extraction relative to a scope
 *
 * @param <C> the type of collector storing tasks, modules etc.
 * @param <D> the type of collector managing changes made to the collector
 * @param <S> the scope of elements to repair
 * @param <E> the subset of elements of the collector to be considered to propose a repair solution
 */
public interface ScopeClusterExtractorHandler<C extends IloDomCollector, D extends SolutionChangeSet, S extends RepairScope, E extends ScopeCluster> {
	
	/**
	 * Called before extendsCluster so the handler holds the collector, change set, scope and
	 * cluster it works on.
	 */
	void initialize(C collector, D changeset, S scope, E cluster);

    /**
     * Adds to the given cluster the elements reached from the scope; the boolean is the handler's
     * own result.
     */
    boolean extendsCluster(C collector, D changeset, S scope, E cluster);

}
