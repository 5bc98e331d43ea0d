/*
 * Set of resource constraints that a recipe can reference, holding an id and its constraint list.
 */
package com.ibm.optx.pps.dmn;

import java.util.List;

public interface ProductionResourceConstraintSet
        extends Production
{

    String getId();

    void setId(String value);

    List<ProductionResourceConstraint> getConstraints();

    @Override
    PpsCollector getCollector();

}
