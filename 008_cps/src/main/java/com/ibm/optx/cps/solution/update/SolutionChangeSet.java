package com.ibm.optx.cps.solution.update;

/**
 * Interface encapsulating a set of task updates.
 *
 */
public interface SolutionChangeSet {
}
