package com.ibm.optx.server.web.core.xml.view.model;

/**
 * XTable models x-table element in the chart view
 * 
 */
public interface XTable {
    /**
     * Returns the ref id of the table providing the x range.
     */
    String getTableId();

    /**
     * Returns the column whose values form the x axis range.
     */
    String getRangeColumnId();
}
