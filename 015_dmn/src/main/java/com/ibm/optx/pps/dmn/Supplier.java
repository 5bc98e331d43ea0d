/*
 * Supplier with an id and a name, and the inbound lanes listed through getInLanesFrom.
 */
package com.ibm.optx.pps.dmn;

import java.util.List;

public interface Supplier
        extends SupplyChain
{

    String getId();

    void setId(String value);

    String getName();

    void setName(String value);

    List<LaneIn> getInLanesFrom();

    @Override
    PpsCollector getCollector();

}
