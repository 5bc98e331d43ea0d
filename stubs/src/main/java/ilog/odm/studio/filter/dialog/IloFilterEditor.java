// Stand-in for the host platform studio's filter editor (ilog.odm.studio.filter.dialog); only what this project calls.
package ilog.odm.studio.filter.dialog;

import ilog.odm.studio.filter.IloFilterListener;
import ilog.odm.studio.filter.IloSwingRowFilter;
import ilog.odm.studio.settings.IloSettings;
import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.viewconfig.filter.IloFilterDescription;

import javax.swing.JComponent;
import javax.swing.table.TableModel;

/** A panel the studio shows to edit the filter of a view: it publishes its filter to the listener. */
public interface IloFilterEditor {
	JComponent makePanel(IloFilterDescription filterDescription, TableModel modelToFilter, IloFilterListener filterPublisher,
			IloSettings settings, IloODMApplication application);

	void restoreFilter(IloSwingRowFilter rowFilter);

	void filterEditorActivated();

	void filterEditorDeactivated();
}
