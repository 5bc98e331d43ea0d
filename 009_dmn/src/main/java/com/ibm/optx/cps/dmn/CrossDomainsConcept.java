/*
 * Cross-domain type that merges the base, calendar, eie and kpi CrossDomainsConcept interfaces;
 * the @Override getCollector returns CpsCollector.
 */
package com.ibm.optx.cps.dmn;

public interface CrossDomainsConcept extends Concept, com.ibm.optx.base.dmn.CrossDomainsConcept, com.ibm.optx.calendar.dmn.CrossDomainsConcept, com.ibm.optx.eie.dmn.CrossDomainsConcept, com.ibm.optx.kpi.dmn.CrossDomainsConcept {

	@Override
	CpsCollector getCollector();
	
}
