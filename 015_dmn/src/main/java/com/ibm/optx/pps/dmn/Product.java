/*
 * Master data for a product: comment, id, name and color strings, two boolean flags, a shelf time
 * as a Duration, and links to its group, type and package format feature. It also exposes lists of
 * its BOM items, on-hand and planned availabilities and recipes.
 */
package com.ibm.optx.pps.dmn;

import com.ibm.optx.shared.utils.Duration;

import java.util.List;

public interface Product
        extends Master
{

    String getComment();

    void setComment(String value);

    String getId();

    void setId(String value);

    boolean isAllowNegativeInventory();

    void setAllowNegativeInventory(boolean value);

    void unsetAllowNegativeInventory();

    /**
     * Each boolean flag pairs with an isSet method, so false from the getter doesn't show whether
     * the flag was given.
     */
    boolean isSetAllowNegativeInventory();

    boolean isDiscrete();

    void setDiscrete(boolean value);

    void unsetDiscrete();

    boolean isSetDiscrete();

    String getColor();

    void setColor(String value);

    String getName();

    void setName(String value);

    Duration getShelfTime();

    void setShelfTime(Duration value);

    /**
     * The list relations have getters only; no setter for them is declared here.
     */
    List<BillOfMaterialsItem> getBomItems();

    List<OnHandProductAvailability> getOnHandAvailabilities();

    List<PlannedProductAvailability> getPlannedAvailabilities();

    ProductGroup getGroup();

    void setGroup(ProductGroup value);

    ProductType getType();

    void setType(ProductType value);

    ProductFeature getPackageFormat();

    void setPackageFormat(ProductFeature value);

    List<Recipe> getRecipes();

    @Override
    PpsCollector getCollector();

}
