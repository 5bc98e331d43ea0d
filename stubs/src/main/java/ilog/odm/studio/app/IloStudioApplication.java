// Stand-in for the host platform's studio application: the plain application the studio's views, hooks and actions run in.
package ilog.odm.studio.app;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;

import ilog.odm.datasvc.IloDataServiceContext;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloScenarioLink;
import ilog.odm.datasvc.IloWorkspace;
import ilog.odm.datasvc.IloWorkspaceFolder;
import ilog.odm.datasvc.IloWorkspaceItem;
import ilog.odm.datasvc.internal.IloDataService;
import ilog.odm.service.IloApplicationContext;
import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.studio.views.IloScenarioView;
import ilog.odm.studio.viewstatesvc.impl.IloViewStateServiceImpl;
import ilog.odm.studio.viewsvc.IloViewService;
import ilog.odm.studio.workspacesvc.IloWorkspaceService;
import ilog.odm.studiosvc.IloStudioService;
import ilog.odm.tasksvc.internal.IloTaskServiceImpl;
import ilog.ui.IloComponentService;

/**
 * The studio over an application folder: the data service opened on the folder, its scenario as the
 * current one, one frame, and the studio services (components, workspace, studio, views, view state,
 * tasks) besides the data service's own.
 */
public class IloStudioApplication implements IloODMApplication {
	private final IloDataService dataService;
	private IloScenario currentScenario;
	private JFrame frame;
	private final Map<Class<?>, Object> services = new LinkedHashMap<Class<?>, Object>();
	private final Map<String, IloScenarioView> views = new LinkedHashMap<String, IloScenarioView>();

	public IloStudioApplication(final IloDataService dataService) {
		this.dataService = dataService;
		this.currentScenario = dataService.getScenario();
		final IloStudioService studio = new IloStudioService() {
			public JFrame getFrame() { return IloStudioApplication.this.getFrame(); }
			public IloApplicationContext getApplicationContext() { return dataService.getApplicationContext(); }
		};
		services.put(IloComponentService.class, new IloComponentService());
		services.put(IloStudioService.class, studio);
		// Without a display there is no frame (nor glass pane); the view state then only keeps the layout.
		services.put(ilog.odm.studio.viewstatesvc.IloViewStateService.class, java.awt.GraphicsEnvironment.isHeadless()
				? new LayoutKeeper(dataService) : new IloViewStateServiceImpl(studio));
		services.put(ilog.odm.tasksvc.IloTaskService.class, IloTaskServiceImpl.getInstance());
		services.put(IloWorkspaceService.class, new IloWorkspaceService() {
			public Collection<IloWorkspaceItem> getTagWorskpaceItems(String tag) { return new ArrayList<IloWorkspaceItem>(); }
			public IloScenarioLink getKeyScenarioLink(String key) {
				final IloScenario s = getCurrentScenario();
				return s == null ? null : new IloScenarioLink() {
					public IloScenario getScenario() { return s; }
					public String getName() { return s.getName(); }
					public IloWorkspace getWorkspace() { return s.getWorkspace(); }
					public void delete() { }
				};
			}
			public IloApplicationContext getApplicationContext() { return dataService.getApplicationContext(); }
		});
		services.put(IloViewService.class, new IloViewService() {
			public IloScenarioView getView(String viewId) { return views.get(viewId); }
			public List<String> getViewIds() { return new ArrayList<String>(views.keySet()); }
			public IloApplicationContext getApplicationContext() { return dataService.getApplicationContext(); }
		});
	}

	/** A view state service that keeps the text of the last layout loaded. */
	public static class LayoutKeeper implements ilog.odm.studio.viewstatesvc.IloViewStateService {
		private final IloDataService dataService;
		private String loadedLayout;

		LayoutKeeper(IloDataService dataService) { this.dataService = dataService; }

		public String getLoadedLayout() { return loadedLayout; }

		public void loadLayout(java.io.InputStream in, LayoutMode mode) throws IOException {
			loadedLayout = new String(in.readAllBytes(), "UTF-8");
		}

		public IloApplicationContext getApplicationContext() { return dataService.getApplicationContext(); }
	}

	/** The layout text the view state service loaded last. */
	public String getLoadedLayout() {
		Object s = services.get(ilog.odm.studio.viewstatesvc.IloViewStateService.class);
		return (s instanceof LayoutKeeper) ? ((LayoutKeeper) s).getLoadedLayout() : ((IloViewStateServiceImpl) s).getLoadedLayout();
	}

	/** Opens the application folder (its CSV tables make the scenario). */
	public static IloStudioApplication open(File folder) throws IOException {
		return new IloStudioApplication(IloDataService.openApplication(folder));
	}

	public IloDataService getDataService() { return dataService; }

	public synchronized JFrame getFrame() {
		if (frame == null && !java.awt.GraphicsEnvironment.isHeadless()) frame = new JFrame(dataService.getOdmAppDir().getName());
		return frame;
	}

	/** Registers a service the application hands out by type. */
	public void addService(Class<?> type, Object service) { services.put(type, service); }

	/** Registers an open view under its id. */
	public void addView(String id, IloScenarioView view) { views.put(id, view); }

	public void setCurrentScenario(IloScenario scenario) { currentScenario = scenario; }

	@Override
	public IloScenario getCurrentScenario() { return currentScenario; }

	@Override
	public IloDataServiceContext getDataServiceContext() { return dataService.getApplicationContext(); }

	@Override
	public IloWorkspaceFolder getRootFolder() { return (IloWorkspaceFolder) currentScenario.getWorkspace(); }

	@Override
	public Object getService(Class<?> serviceType) {
		Object s = services.get(serviceType);
		return s != null ? s : dataService.getApplicationContext().getService(serviceType);
	}
}
