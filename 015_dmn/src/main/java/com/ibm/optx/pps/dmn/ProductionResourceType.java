/*
 * Resource type identified by an id, referenced by resources and constraints.
 */
package com.ibm.optx.pps.dmn;

public interface ProductionResourceType
        extends Production
{

    String getId();

    void setId(String value);

    @Override
    PpsCollector getCollector();

}
