// Stand-in for the host platform studio's pivot table cell (ilog.odm.studio.views.hook); only what this project calls.
package ilog.odm.studio.views.hook;

import java.io.Serializable;

import ilog.odm.datasvc.IloDataLocation;

/** A data cell of a pivot table view. */
public class IloPivotTableCellData extends IloTableCellData {
	public IloPivotTableCellData(Serializable cellValue, IloDataLocation dataLocation) {
		super(cellValue, dataLocation, false);
	}
}
