package com.ibm.optx.server.web.core.xml.view.model;

/**
 * Field object models the field element
 * 
 */
public interface Field extends DisplayItem {
    /**
     * Field ID
     * 
     * @return
     */
    String getFieldId();

    /**
     * Set field ID
     * 
     * @param fieldId
     */
    void setFieldId(String fieldId);

    /**
     * Field can be edited.
     * 
     * @return true if the column can be edited, false otherwise.
     */
    boolean isEditable();

    /**
     * Column Id of this field.
     * 
     * @return
     */
    String getColumnId();

    /**
     * Field is customisable.
     * 
     * @return true if the field is customisable, false otherwise.
     */
    boolean isCustomizable();

    /**
     * Field is filterable.
     * 
     * @return true if the field is filterable, false otherwise.
     */
    boolean isFilterable();

    /**
     * Field to be ordered in ascending order.
     * 
     * @return
     */
    boolean isAscending();

    /**
     * Field to be ordered according to the natural order.
     * 
     * @return
     */
    boolean isNaturalOrder();

    /**
     * Return formatting expression for the display value
     * 
     * @return
     */
    String getValueFormat();
}
