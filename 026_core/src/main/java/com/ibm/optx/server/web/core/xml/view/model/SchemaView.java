package com.ibm.optx.server.web.core.xml.view.model;

import java.util.Collection;

/**
 * Schema View models the model table-view element
 * 
 */
public interface SchemaView extends TableView {

    /**
     * Returns the column displays associated with this table. Depending on the
     * type of table view these display items can be filterable, ordered columns
     * or any other type of grouped columns.
     * 
     * @return
     */
    public Collection<ColumnDisplay> getColumnDisplays();

    /**
     * Return columns order objects
     * 
     * @return
     */
    public Collection<Column> getColumnOrders();

    /**
     * Returns the table initialisation hooks defined on this table view
     * 
     * @return
     */
    public Collection<TableHook> getTableHooks();

    /**
     * Return columns that shall not be editable.
     * 
     * @return
     */
    public Collection<Column> getNonEditableColumns();
}
