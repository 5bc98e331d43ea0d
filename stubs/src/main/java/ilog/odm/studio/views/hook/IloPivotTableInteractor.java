// Stand-in for the host platform studio's pivot table interactor (ilog.odm.studio.views.hook); only what this project calls.
package ilog.odm.studio.views.hook;

import java.util.ArrayList;
import java.util.List;

/** The cells selected in a pivot table view. */
public class IloPivotTableInteractor {
	private final List<IloPivotTableCellData> selection = new ArrayList<IloPivotTableCellData>();

	public List<IloPivotTableCellData> getSelection() {
		return selection;
	}
}
