// Stand-in for the host platform studio's hook cell editor (ilog.odm.studio.views.hook); only what this project calls.
package ilog.odm.studio.views.hook;

import java.util.EventObject;

/** The editor a hook gives for a cell. */
public interface IloTableEditor {
	Object getCellEditorValue();

	boolean stopCellEditing();

	void cancelCellEditing();

	boolean shouldSelectCell(EventObject event);
}
