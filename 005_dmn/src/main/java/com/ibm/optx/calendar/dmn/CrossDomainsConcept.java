/*
 * Calendar concept that is also a base-domain cross-domains concept.
 */
package com.ibm.optx.calendar.dmn;

public interface CrossDomainsConcept extends Concept, com.ibm.optx.base.dmn.CrossDomainsConcept
{
	public CalendarCollector getCollector();
}
