// Stand-in for the host platform studio's row filter of a table view (ilog.odm.studio.filter); only what this project calls.
package ilog.odm.studio.filter;

import javax.swing.table.TableModel;

/** Decides which rows of a table model a view shows. */
public interface IloSwingRowFilter extends Cloneable {
	boolean include(TableModel model, int row);

	boolean isEnabled();

	IloSwingRowFilter clone();
}
