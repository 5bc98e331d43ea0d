package com.ibm.optx.kpi.dmn;

/**
 * The Parameters entity is held once per collector, through getKpiParameters and setKpiParameters,
 * rather than as a list.
 */
public interface Parameters extends Concept, com.ibm.optx.base.dmn.Parameters {
	
	/** Returns the owner collector of this Concept.
	 * @return A KpiCollector.
	 */
	@Override
	public KpiCollector getCollector();

}
