/*
 * Mutable holder for a two-dimensional array view: a table id, the column that holds the cell
 * values, and one foreign-key range for each axis of the grid. Each setter simply replaces its
 * field, and each getter returns null until its setter has run. Editing is never disabled, and
 * accept routes to the ArrayView2D overload.
 */
package com.ibm.optx.server.web.core.xml.view.model.impl;

import com.ibm.optx.server.web.core.xml.view.model.ArrayView2D;
import com.ibm.optx.server.web.core.xml.view.model.ForeignKeyRange;
import com.ibm.optx.server.web.core.xml.view.model.ViewItemVisitor;

/**
 * ArrayView2DI implements array-view-2d model element.
 * 
 */
public class ArrayView2DI extends AbstractViewItem implements ArrayView2D {

	private String tableId;
	private String valueColumnId;
	/**
	 * Range along the column axis; together with rowRange below it, it defines the two dimensions
	 * of the array.
	 */
	private ForeignKeyRange columnRange;
	private ForeignKeyRange rowRange;
	
	/**
	 * Always false, so this view never blocks editing of its data.
	 */
	@Override
    public boolean isDiableEditing() {
        return false;
    }

    @Override
    public String getValueColumnId() {
        return valueColumnId;
    }

    public void setValueColumnId(String valueColumnId) {
        this.valueColumnId = valueColumnId;
    }

    @Override
    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    @Override
	public ForeignKeyRange getColumnRange() {
		return columnRange;
	}

	public void setColumnRange(ForeignKeyRange columnRange) {
		this.columnRange = columnRange;
	}

	@Override
	public ForeignKeyRange getRowRange() {
		return rowRange;
	}

	public void setRowRange(ForeignKeyRange rowRange) {
		this.rowRange = rowRange;
	}
	
    @Override
    public void accept(ViewItemVisitor visitor) {
        // A null visitor is skipped silently.
        if (visitor != null) {
            visitor.visit(this);
        }
    }

}
