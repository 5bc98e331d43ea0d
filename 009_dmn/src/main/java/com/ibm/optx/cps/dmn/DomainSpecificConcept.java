/*
 * Merges Concept with the base, calendar, eie and kpi domain-specific concepts into one type whose
 * collector is a CpsCollector.
 */
package com.ibm.optx.cps.dmn;

public interface DomainSpecificConcept extends Concept, com.ibm.optx.base.dmn.DomainSpecificConcept, com.ibm.optx.calendar.dmn.DomainSpecificConcept, com.ibm.optx.eie.dmn.DomainSpecificConcept, com.ibm.optx.kpi.dmn.DomainSpecificConcept {
	public abstract CpsCollector getCollector();
}
