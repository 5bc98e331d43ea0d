// Stand-in for the host platform studio's pivot table view hook base (ilog.odm.studio.views.hook); only what this project calls.
package ilog.odm.studio.views.hook;

import java.awt.Component;
import java.io.Serializable;

import javax.swing.JTable;

import com.ibm.icu.text.MessageFormat;

import ilog.odm.viewconfig.IloPropertiesAccessor;

/** A hook on a pivot table view: it may adjust each data cell and row/column header. */
public abstract class IloPivotTableViewHook extends IloViewHook {
	private IloPropertiesAccessor propertiesAccessor = new IloPropertiesAccessor(null);

	public IloPropertiesAccessor getPropertiesAccessor() { return propertiesAccessor; }
	public void setPropertiesAccessor(IloPropertiesAccessor accessor) { propertiesAccessor = accessor; }

	public void init() throws Exception {
	}

	// getPivotTableInteractor: called by the production planning pivot hooks
	private final IloPivotTableInteractor pivotTableInteractor = new IloPivotTableInteractor();

	public IloPivotTableInteractor getPivotTableInteractor() {
		return pivotTableInteractor;
	}

	public Component updateDataRendererComponent(Component comp, IloPivotTableCellData cellData, JTable table, Object dataAnchorValue, boolean isSelected, boolean hasFocus, int row, int column, MessageFormat format, Serializable cellUserObject) {
		return comp;
	}

	public Component updateRowHeaderRendererComponent(Component comp, String fieldId, int fieldFlags, JTable table, Object hierarchicalIndex, boolean isSelected, boolean hasFocus, int row, int column, MessageFormat format) {
		return comp;
	}

	public Component updateColumnHeaderRendererComponent(Component comp, String fieldId, int fieldFlags, JTable table, Object hierarchicalIndex, boolean isSelected, boolean hasFocus, int row, int column, MessageFormat format) {
		return comp;
	}
}
