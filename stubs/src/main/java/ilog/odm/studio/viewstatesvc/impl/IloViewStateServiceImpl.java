// Stand-in for the host platform studio's view state service (ilog.odm.studio.viewstatesvc.impl); only what this project calls.
package ilog.odm.studio.viewstatesvc.impl;

import java.io.IOException;
import java.io.InputStream;

import ilog.odm.service.IloApplicationContext;
import ilog.odm.studio.viewstatesvc.IloViewStateService;
import ilog.odm.studiosvc.IloStudioService;

/** Keeps the last layout loaded (its text) for the studio window. */
public class IloViewStateServiceImpl implements IloViewStateService {
	private final IloStudioService application;
	private String loadedLayout;

	public IloViewStateServiceImpl(IloStudioService application) {
		this.application = application;
	}

	/** The studio, whose frame the views live in. */
	public IloStudioService getApplication() { return application; }

	public String getLoadedLayout() { return loadedLayout; }

	@Override
	public void loadLayout(InputStream in, LayoutMode mode) throws IOException {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) out.write(buf, 0, n);
		loadedLayout = out.toString("UTF-8");
	}

	@Override
	public IloApplicationContext getApplicationContext() {
		return application == null ? null : application.getApplicationContext();
	}
}
