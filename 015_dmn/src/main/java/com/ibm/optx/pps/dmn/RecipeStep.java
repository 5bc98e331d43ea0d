/*
 * Step of a recipe with id, type, step and next strings, plus an optional units-per-second rate,
 * and a link back to its recipe.
 */
package com.ibm.optx.pps.dmn;

public interface RecipeStep
        extends Production
{

    String getType();

    void setType(String value);

    String getId();

    void setId(String value);

    /**
     * next is held as a String, not as a RecipeStep reference.
     */
    String getNext();

    void setNext(String value);

    String getStep();

    void setStep(String value);

    double getUnitsPerSecond();

    void setUnitsPerSecond(double value);

    void unsetUnitsPerSecond();

    boolean isSetUnitsPerSecond();

    Recipe getRecipe();

    void setRecipe(Recipe value);

    @Override
    PpsCollector getCollector();

}
