package com.ibm.optx.cps.solve.allocation;

/**
 * Public methods implemented by Allocation Engine Orchestrator.
 */
public interface AllocationEngineOrchestrator {
	
}
