package com.ibm.optx.server.web.core.xml.view.model;

/**
 * Reference object models the column-ref element
 * 
 */
public interface Reference {
    /**
     * Returns the table-ref element of this reference object defining the table
     * in which the column defined by this reference is. If table parameter is
     * not avaiblabe then this method returns the columnId element in which the
     * parameter is located.
     * 
     * @return
     */
    String getTableId();

    /**
     * Returns the column-ref element of this reference indicating the column id
     * the parameter is referring to.
     * 
     * @return
     */
    String getColumnId();
}
