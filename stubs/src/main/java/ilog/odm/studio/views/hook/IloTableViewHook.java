// Stand-in for the host platform studio's table view hook base (ilog.odm.studio.views.hook); only what this project calls.
package ilog.odm.studio.views.hook;

import java.awt.Component;
import java.io.Serializable;
import java.text.MessageFormat;

import ilog.odm.studio.views.IloMessageMapper;
import ilog.odm.viewconfig.IloPropertiesAccessor;

/**
 * A hook on a table view: the view gives it its arguments and table, calls init once, then asks
 * it to adjust each rendered and edited cell and to convert cell text. The defaults change nothing
 * (a null text or value means "use the table's own").
 */
public abstract class IloTableViewHook extends IloViewHook {
	private IloPropertiesAccessor propertiesAccessor = new IloPropertiesAccessor(null);
	private IloTableInteractor tableInteractor;

	public IloPropertiesAccessor getPropertiesAccessor() { return propertiesAccessor; }
	public void setPropertiesAccessor(IloPropertiesAccessor accessor) { propertiesAccessor = accessor; }
	public IloTableInteractor getTableInteractor() { return tableInteractor; }
	public void setTableInteractor(IloTableInteractor interactor) { tableInteractor = interactor; }

	public void init() throws Exception {
	}

	public Component updateRendererComponent(Component comp, IloTableCellData cellData, boolean isSelected, boolean hasFocus, MessageFormat format, Serializable value) {
		return comp;
	}

	public Component updateEditorComponent(Component comp, IloTableCellData cellData, boolean isSelected, IloTableEditorHolder editorHolder) {
		return comp;
	}

	public String getDataAsString(IloTableCellData cellData) throws Exception {
		return null;
	}

	public Serializable getStringAsData(IloTableCellData cellData, String text) throws Exception {
		return null;
	}

	public String[] getResourceFiles() {
		return null;
	}

	public String[] getSettingsFiles() {
		return null;
	}

	public void registerMappings(IloMessageMapper mapper) {
	}
}
