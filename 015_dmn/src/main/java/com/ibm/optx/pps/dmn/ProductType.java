/*
 * Master product type with a color and an id, and two lists of SetupForProductTypes named for the
 * from and to sides.
 */
package com.ibm.optx.pps.dmn;

import java.util.List;

public interface ProductType
        extends Master
{

    String getColor();

    void setColor(String value);

    String getId();

    void setId(String value);

    List<SetupForProductTypes> getSetupsFrom();

    List<SetupForProductTypes> getSetupsTo();

    @Override
    PpsCollector getCollector();

}
