// Stand-in for the host platform studio's pivot table cell (ilog.odm.studio.views.hook); only what this project calls.
package ilog.odm.studio.views.hook;

import java.io.Serializable;

import ilog.odm.datasvc.IloDataLocation;

/** A data cell of a pivot table view. */
public class IloPivotTableCellData extends IloTableCellData {
	public IloPivotTableCellData(Serializable cellValue, IloDataLocation dataLocation) {
		super(cellValue, dataLocation, false);
	}

	// getDataLocations/getCellValue(location): called by the production planning hooks.
	/** The table cells the pivot cell shows: the one of its data location. */
	public java.util.List<IloDataLocation> getDataLocations() {
		return getDataLocation() == null ? java.util.Collections.<IloDataLocation>emptyList() : java.util.Collections.singletonList(getDataLocation());
	}

	/** The value of one of the table cells the pivot cell shows. */
	public Serializable getCellValue(IloDataLocation location) {
		return getDataLocations().contains(location) ? getCellValue() : null;
	}
}
