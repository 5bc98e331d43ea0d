package com.ibm.optx.server.web.core.xml.view.model;

/**
 * ColumnDisplay object models the column-display element
 * 
 */
public interface ColumnDisplay extends DisplayItem {
    /**
     * Return the output column name
     * 
     * @return
     */
    String getColumnId();

    /**
     * Return formatting expression for the display value
     * 
     * @return
     */
    String getValueFormat();
}
