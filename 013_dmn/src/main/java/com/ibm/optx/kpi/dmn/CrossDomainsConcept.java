package com.ibm.optx.kpi.dmn;

/**Entities in this concept are crossing various domains. 
 *
 */
public interface CrossDomainsConcept extends Concept, com.ibm.optx.base.dmn.CrossDomainsConcept {
	
	
	/** Returns the owner collector of this Concept.
	 * @return A KpiCollector.
	 */
	@Override
	public KpiCollector getCollector();

}
