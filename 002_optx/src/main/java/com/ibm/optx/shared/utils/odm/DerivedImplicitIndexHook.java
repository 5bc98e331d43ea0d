package com.ibm.optx.shared.utils.odm;

import ilog.odm.datasvc.IloDerivedTableContentManager;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloRowAddedEvent;
import ilog.odm.datasvc.IloRowChangedEvent;
import ilog.odm.datasvc.IloRowDeletedEvent;
import ilog.odm.datasvc.IloTable;
import ilog.odm.datasvc.IloTableEvent;

/**
 * Renumbers the implicitIndex column of the derived table from 1..N
 * whenever the content of a master table changes.
 */
public class DerivedImplicitIndexHook
    extends IloDerivedTableContentManager
{

    
    public DerivedImplicitIndexHook()
    {
    }
    
    /**
     * Every kind of master change triggers a full renumbering of the derived table.
     */
    @Override
    protected void masterTableContentChanged(IloTableEvent event) {
	masterTablesChanged();
    }
    
    @Override
    protected void masterTableRowAdded(IloRowAddedEvent rae) {
	masterTablesChanged();
    }
    
    @Override
    protected void masterTableRowChanged(IloRowChangedEvent rce) {
	masterTablesChanged();
    }

    @Override
    protected void masterTableRowDeleted(IloRowDeletedEvent rde) {
	masterTablesChanged();
    }

    /**
     * Rows are numbered 1, 2, 3 in getRows order, so a table of 3 rows gets 1..3.
     */
    protected void masterTablesChanged()
    {
	IloTable childTable = getTable();
	try {
	    // Batches the row updates; the finally block ends the batch even if a row update throws.
	    childTable.beginModifications(false);
	    
	    // numbering follows the table's row order;
	    // the column name 'implicitIndex' must match the schema
	    int implicitIndex = 1;
	    // The column name must match the schema exactly.
	    int implicitIndexColumnIndex = childTable.getTableSchema().getColumnIndex("implicitIndex"); 
	    for (Object o: childTable.getRows()) {
		IloRow childRow = (IloRow) o;
		childRow.setIntValue(implicitIndexColumnIndex, implicitIndex);
		
		implicitIndex++;
	    }
	} finally {
	    childTable.endModifications();
	}
    }
}
