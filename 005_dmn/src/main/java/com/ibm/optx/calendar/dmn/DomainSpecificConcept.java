/*
 * Calendar concept that is also a base-domain domain-specific concept.
 */
package com.ibm.optx.calendar.dmn;

public interface DomainSpecificConcept extends Concept, com.ibm.optx.base.dmn.DomainSpecificConcept
{
	public CalendarCollector getCollector();
}
