// Stand-in for the host platform's view service (ilog.odm.studio.viewsvc); only what this project calls.
package ilog.odm.studio.viewsvc;

import ilog.odm.service.IloService;
import ilog.odm.studio.views.IloScenarioView;

public interface IloViewService extends IloService {
	IloScenarioView getView(String viewId);

	/** The ids of the open views. */
	java.util.List<String> getViewIds();
}
