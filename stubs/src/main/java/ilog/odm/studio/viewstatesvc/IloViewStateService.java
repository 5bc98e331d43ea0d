// Stand-in for the host platform's view state service (ilog.odm.studio.viewstatesvc); only the type is used.
package ilog.odm.studio.viewstatesvc;

import ilog.odm.service.IloService;

public interface IloViewStateService extends IloService {
	/** What part of a saved layout is restored. */
	enum LayoutMode { ALL, VIEWS_ONLY }

	/** Restores the window layout saved in the stream. */
	void loadLayout(java.io.InputStream in, LayoutMode mode) throws java.io.IOException;

	// added for the scheduling views' "show in" menu (cps): brings the view forward; the views of this studio are always open
	default void openView(String viewId) {
	}
}
