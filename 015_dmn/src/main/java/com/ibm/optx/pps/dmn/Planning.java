/*
 * Base for planning records, adding a status string and PpsCollector access.
 */
package com.ibm.optx.pps.dmn;

public interface Planning
        extends DomainSpecificConcept
{

    String getStatus();

    void setStatus(String value);

    @Override
    PpsCollector getCollector();

}
