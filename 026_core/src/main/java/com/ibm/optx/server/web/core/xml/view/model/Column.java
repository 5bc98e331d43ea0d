package com.ibm.optx.server.web.core.xml.view.model;

/**
 * Column object models the column element
 * 
 */
public interface Column {
    /**
     * Return the output column name
     * 
     * @return
     */
    String getColumnId();
}
