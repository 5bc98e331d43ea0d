package com.ibm.optx.server.web.core.xml.view.model;

/**
 * YTable models y-table element in the chart view
 * 
 */
public interface YTable {

    boolean isEditable();

    boolean isShowCompare();

    String getLabel();

    StandardMode getStandardMode();

    /**
     * Returns the foreign key linking y rows to the x table.
     */
    String getxForeignKey();
}
