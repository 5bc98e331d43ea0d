package com.ibm.optx.server.web.core.xml.view.model;

import java.util.Collection;

/**
 * ForeignKey object models the foreign-key element
 * 
 */
public interface ForeignKey {

    /**
     * Return the foreign key elements. This include only direct fields of the
     * foreign key.
     * 
     * @return
     */
    public Collection<Field> getFields();

    /**
     * Returns the foreign key elements of the nested foreign keys. Nested
     * foreign keys are foreign keys attached to their parent foreign key using
     * a foreign-key-ref in the XML document.
     * 
     * @return
     */
    public Collection<ForeignKey> getSubForeignKeys();

    /**
     * Return the id of this foreign key
     * 
     * @return
     */
    public String getForeignKeyId();

    /**
     * Return the table ref id.
     * 
     * @return
     */
    public String getTableId();
}
