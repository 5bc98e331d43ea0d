/*
 * Base for property records, redeclaring getCollector to return PpsCollector.
 */
package com.ibm.optx.pps.dmn;

public interface PropertiesContext
        extends DomainSpecificConcept
{

    @Override
    PpsCollector getCollector();

}
