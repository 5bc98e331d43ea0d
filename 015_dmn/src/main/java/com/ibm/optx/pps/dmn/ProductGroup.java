/*
 * Master product group with group and subgroup strings, a color and an id, plus two lists of
 * SetupForProductGroups named for the from and to sides.
 */
package com.ibm.optx.pps.dmn;

import java.util.List;

public interface ProductGroup
        extends Master
{

    String getSubGroup();

    void setSubGroup(String value);

    String getColor();

    void setColor(String value);

    String getId();

    void setId(String value);

    String getGroup();

    void setGroup(String value);

    List<SetupForProductGroups> getSetupsTo();

    List<SetupForProductGroups> getSetupsFrom();

    @Override
    PpsCollector getCollector();

}
