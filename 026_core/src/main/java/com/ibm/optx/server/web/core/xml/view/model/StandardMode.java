package com.ibm.optx.server.web.core.xml.view.model;

/**
 * StandardMode object models the standard mode of a y-table
 * 
 */
public interface StandardMode {

    /**
     * How y values are computed from the y-table.
     */
    public enum CalculationModeEnum {
        PRECISE_KEY, SELECT_AND_COUNT, SELECT_AND_SUM
    };

    /**
     * Returns the ref id of the table read for the y values.
     */
    String getTable();

    String getYColumn();

    CalculationModeEnum getCalculationMode();
}
