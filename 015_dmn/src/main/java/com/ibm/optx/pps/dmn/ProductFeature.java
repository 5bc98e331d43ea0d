/*
 * Master product feature, used as the package format of a product, with an id and two lists of
 * SetupForProductFeatures named for the from and to sides.
 */
package com.ibm.optx.pps.dmn;

import java.util.List;

public interface ProductFeature
        extends Master
{

    String getId();

    void setId(String value);

    List<SetupForProductFeatures> getSetupsFrom();

    List<SetupForProductFeatures> getSetupsTo();

    @Override
    PpsCollector getCollector();

}
