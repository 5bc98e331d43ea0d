package com.ibm.optx.server.web.core.xml.view.model;

import java.util.Collection;

/**
 * PivotLayout models the pivot-layout element
 * 
 */
public interface PivotLayout {
    /**
     * Return row fields for this layout
     * 
     * @return
     */
    Collection<Field> getRowFields();

    /**
     * Return column fields for this layout
     * 
     * @return
     */
    Collection<Field> getColumnFields();

    /**
     * Return data table elements for this layout
     * 
     * @return
     */
    Collection<Field> getDataFields();

    /**
     * Return filter fields
     * 
     * @return
     */
    Collection<Field> getFilterFields();
}
