package com.ibm.optx.server.web.core.xml.view.model;

/**
 * ForeignKeyRange object models the foreign-key-range element.
 * 
 */
public interface ForeignKeyRange {
    /**
     * Return the foreign key id of the this range
     * 
     * @return
     */
    public String getForeignKeyId();

    /**
     * Return the range display items of the foreign key
     * 
     * @return
     */
    public RangeDisplay getRangeDisplay();
}
