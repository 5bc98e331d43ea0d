/*
 * Base for production concepts; it only redeclares getCollector to return PpsCollector.
 */
package com.ibm.optx.pps.dmn;

public interface Production
        extends DomainSpecificConcept
{

    @Override
    PpsCollector getCollector();

}
