package com.ibm.optx.server.web.core.xml.view.model;

import com.ibm.optx.server.web.core.xml.view.model.impl.ColumnDisplayI;

import java.util.Collection;

/**
 * RangeDisplay object models the range-display element of the ForeignKeyRange
 * model object
 * 
 */
public interface RangeDisplay {
    /**
     * Return column-displays attached to this fk
     * 
     * @return
     */
    public Collection<ColumnDisplayI> getColumnDislays();
}
