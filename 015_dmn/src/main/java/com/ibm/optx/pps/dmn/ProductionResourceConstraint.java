/*
 * Integer minimum and maximum quantities for one resource type, grouped into a
 * ProductionResourceConstraintSet.
 */
package com.ibm.optx.pps.dmn;

public interface ProductionResourceConstraint
        extends Production
{

    String getId();

    void setId(String value);

    int getMaxQuantity();

    void setMaxQuantity(int value);

    void unsetMaxQuantity();

    /**
     * Each bound pairs unset and isSet, so a missing bound is told apart from a bound of zero.
     */
    boolean isSetMaxQuantity();

    int getMinQuantity();

    void setMinQuantity(int value);

    void unsetMinQuantity();

    boolean isSetMinQuantity();

    ProductionResourceType getType();

    void setType(ProductionResourceType value);

    ProductionResourceConstraintSet getSet();

    void setSet(ProductionResourceConstraintSet value);

    @Override
    PpsCollector getCollector();

}
