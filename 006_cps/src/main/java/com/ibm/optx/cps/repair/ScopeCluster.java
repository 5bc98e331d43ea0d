package com.ibm.optx.cps.repair;

/**
 * Interface to define the cluster of elements impacted by the repair scope.
 */
public interface ScopeCluster {
	
}
