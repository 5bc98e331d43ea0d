/*
 * Ordered list of table hooks for a pivot table view, created empty so getTableHooks never returns
 * null. addTableHook appends to the same list the getter returns and keeps duplicates.
 */
package com.ibm.optx.server.web.core.xml.view.model.impl;

import com.ibm.optx.server.web.core.xml.view.model.PivotHooks;
import com.ibm.optx.server.web.core.xml.view.model.TableHook;

import java.util.ArrayList;
import java.util.Collection;

public class PivotHooksI implements PivotHooks {

    Collection<TableHook> tableHooks;

    public PivotHooksI() {
        tableHooks = new ArrayList<TableHook>();
    }

    @Override
    public Collection<TableHook> getTableHooks() {
        return tableHooks;
    }

    public void addTableHook(TableHook hook) {
        tableHooks.add(hook);
    }

}
