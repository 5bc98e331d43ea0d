/*
 * Marker subtype of the single-plan generator contract, adding no methods of its own.
 */
package com.ibm.optx.cps.planning;

public interface NotIterativeSinglePlanGenerator extends SinglePlanGenerator{
}
