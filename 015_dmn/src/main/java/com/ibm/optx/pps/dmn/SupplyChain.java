/*
 * Base for supply chain records, redeclaring getCollector to return PpsCollector.
 */
package com.ibm.optx.pps.dmn;

public interface SupplyChain
        extends DomainSpecificConcept
{

    @Override
    PpsCollector getCollector();

}
