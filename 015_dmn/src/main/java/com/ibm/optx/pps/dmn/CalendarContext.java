/*
 * Merges the PPS cross-domain concept with the calendar context type.
 */
package com.ibm.optx.pps.dmn;

/** PPS domain context. 
 *
 */
public interface CalendarContext extends CrossDomainsConcept, com.ibm.optx.calendar.dmn.CalendarContext {

	
  PpsCollector getCollector();
}
