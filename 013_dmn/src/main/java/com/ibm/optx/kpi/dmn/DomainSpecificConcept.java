package com.ibm.optx.kpi.dmn;

/**Entities in this concept are related to one target domain.<br/>
 *
 */
public interface DomainSpecificConcept extends Concept, com.ibm.optx.base.dmn.DomainSpecificConcept {
	/** Returns the owner collector of this Concept.
	 * @return A KpiCollector.
	 */
	@Override
	public KpiCollector getCollector();

}
