/*
 * Base for scheduling records, redeclaring getCollector to return PpsCollector.
 */
package com.ibm.optx.pps.dmn;

public interface Scheduling
        extends DomainSpecificConcept
{

    @Override
    PpsCollector getCollector();

}
