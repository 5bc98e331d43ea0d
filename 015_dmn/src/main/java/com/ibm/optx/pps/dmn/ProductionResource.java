/*
 * Resource at a location, typed by ProductionResourceType, with an id and a cardinality held as a
 * double with unset and isSet.
 */
package com.ibm.optx.pps.dmn;

public interface ProductionResource
        extends Production
{

    double getCardinality();

    void setCardinality(double value);

    void unsetCardinality();

    boolean isSetCardinality();

    String getId();

    void setId(String value);

    ProductionResourceType getType();

    void setType(ProductionResourceType value);

    Location getLocation();

    void setLocation(Location value);

    @Override
    PpsCollector getCollector();

}
