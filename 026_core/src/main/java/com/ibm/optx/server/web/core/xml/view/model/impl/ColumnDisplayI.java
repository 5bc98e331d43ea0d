/*
 * Plain bean for a column-display element: a column id, a display label and a value-format
 * expression, each null until set.
 */
package com.ibm.optx.server.web.core.xml.view.model.impl;

import com.ibm.optx.server.web.core.xml.view.model.ColumnDisplay;

public class ColumnDisplayI implements ColumnDisplay {
    /**
     * These fields are package-private, so other classes in this package can write them directly
     * without going through the setters.
     */
    String columnId;
    String displayName;
    String valueFormat;

    @Override
    public String getColumnId() {
        return columnId;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    @Override
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public String getValueFormat() {
        return valueFormat;
    }

    public void setValueFormat(String valueFormat) {
        this.valueFormat = valueFormat;
    }
}
