package com.ibm.optx.server.web.core.xml.view.model;

import java.util.Collection;

/**
 * PivotHooks models the table hooks of a pivot-table-view
 * 
 */
public interface PivotHooks {
    /**
     * Return table-hooks for this view.
     * 
     * @return
     */
    Collection<TableHook> getTableHooks();
}
