package com.ibm.optx.server.web.core.xml.view.model;

/**
 * ArrayView2D models 2d-array-view
 * 
 */
public interface ArrayView2D extends ViewNode {

    /**
     * Return the table ref id.
     * 
     * @return
     */
    public String getTableId();

    /**
     * Returns the id of the value column.
     * 
     * @return
     */
    public String getValueColumnId();

    /**
     * Return the column range elements
     * 
     * @return
     */
    public ForeignKeyRange getColumnRange();

    /**
     * Return the row range elements
     * 
     * @return
     */
    public ForeignKeyRange getRowRange();
}
