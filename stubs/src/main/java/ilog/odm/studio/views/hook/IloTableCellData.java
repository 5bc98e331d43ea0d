// Stand-in for the host platform studio's table cell (ilog.odm.studio.views.hook); only what this project calls.
package ilog.odm.studio.views.hook;

import java.io.Serializable;

import ilog.odm.datasvc.IloDataLocation;

/** A cell of a table view: its value, where it is, and whether it is an index (row header) cell. */
public class IloTableCellData {
	private final Serializable cellValue;
	private final IloDataLocation dataLocation;
	private final boolean indexCell;

	public IloTableCellData(Serializable cellValue, IloDataLocation dataLocation, boolean indexCell) {
		this.cellValue = cellValue;
		this.dataLocation = dataLocation;
		this.indexCell = indexCell;
	}

	public Serializable getCellValue() { return cellValue; }
	public IloDataLocation getDataLocation() { return dataLocation; }
	public boolean isIndexCell() { return indexCell; }

	// added for the scheduling table hooks (cps): the column of the cell
	public int getCol() { return dataLocation == null ? -1 : dataLocation.getColIndex(); }
}
