package com.ibm.optx.server.web.core.xml.view.model;

import java.util.Collection;

/**
 * PivotDescription models the pivot-description element
 * 
 */
public interface PivotDescription {
    /**
     * Return pivot description fields. These are all fields and keys of the
     * table.
     * 
     * @return
     */
    Collection<Field> getFields();

    /**
     * Return the foreign key elements used in the table view.
     * 
     * @return
     */
    Collection<ForeignKey> getForeignKeys();
}
