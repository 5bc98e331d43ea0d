/*
 * Builds a minimal studio around the calendar test application and runs the hook against it. The
 * pieces are a data service with a DOM service added, a proxy application and a view service
 * exposing one view. Both services are handed to the hook in turn, to check that the controller
 * appears only after the second. The test then activates the scope on the scenario, reads back the
 * calendar ids, and checks that a view description built by the hook carries the same scope.
 */
package com.ibm.optx.calendar.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ibm.optx.calendar.dmn.CalendarCollector;
import com.ibm.optx.calendar.dmn.ResourceCalendar;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;

import ilog.odm.datasvc.internal.IloDataService;
import ilog.odm.dom.service.IloDomServiceImpl;
import ilog.odm.dom.ui.IloDomScenarioViewDescription;
import ilog.odm.dom.ui.IloDomServiceDefaultController;
import ilog.odm.service.IloApplicationContext;
import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.studio.views.IloScenarioView;
import ilog.odm.studio.viewsvc.IloViewService;
import ilog.odm.viewconfig.IloViewDescription;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The hook registers a controller for the calendar scope once both the data object model service
 * and a view of the application have started; the scope then gives the scenario's calendar model.
 */
public class DomServiceControllerInitHookTest {

	@Test
	public void registersCalendarScopeController() throws Exception {
		// The application directory is the parent of a CSV resource, so it is found through the
		// class path.
		File app = new File(getClass().getResource("/calendar/app/app.ResourceCalendar.csv").toURI()).getParentFile();
		final IloDataService ds = IloDataService.openApplication(app);
		final IloDomServiceImpl dom = new IloDomServiceImpl(ds.getApplicationContext());
		ds.addService(dom);
		// The proxy stands in for the application. getService delegates to the data service's
		// context, getCurrentScenario returns its scenario, and hashCode returns a fixed value.
		// Default methods run their own body, and any other call returns null.
		final IloODMApplication application = (IloODMApplication) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IloODMApplication.class }, (proxy, m, args) -> m.getName().equals("getService")
						? ds.getApplicationContext().getService((Class<?>) args[0])
						: m.getName().equals("getCurrentScenario") ? ds.getScenario()
						: m.getName().equals("hashCode") ? 1 : m.isDefault() ? InvocationHandler.invokeDefault(proxy, m, args) : null);
		final IloViewDescription description = () -> "calendar";
		// The view is built on the proxy application, so its calls to the application go through
		// the handler above.
		final IloScenarioView view = new IloScenarioView(description, application) {
			private static final long serialVersionUID = 1L;
		};
		// Reports a single view id and returns the same view for whatever id is asked for.
		IloViewService views = new IloViewService() {
			public IloApplicationContext getApplicationContext() {
				return (IloApplicationContext) ds.getApplicationContext();
			}

			public IloScenarioView getView(String viewId) {
				return view;
			}

			public List<String> getViewIds() {
				return Collections.singletonList("calendar");
			}
		};

		DomServiceControllerInitHook hook = new DomServiceControllerInitHook();
		hook.postInitialize(dom);
		// With only the DOM service started, no controller exists for the scope yet.
		assertNull(dom.getController(DomServiceControllerInitHook.SCOPE));
		hook.postInitialize(views);
		IloDomServiceDefaultController controller = (IloDomServiceDefaultController) dom.getController(DomServiceControllerInitHook.SCOPE);
		// The registered controller must use the model id that the solution context provider
		// gives.
		assertEquals(SolutionContextProvider.getSolutionModelId(), controller.getModelId());

		// Activating the scope on the scenario yields a collector holding the calendars defined in
		// the application's tables.
		CalendarCollector calendars = (CalendarCollector) dom.activate(DomServiceControllerInitHook.SCOPE, ds.getScenario(), null).getCollector();
		List<String> ids = new ArrayList<String>();
		for (ResourceCalendar c : calendars.getCalendarResourceCalendarCollection())
			ids.add(c.getId());
		// Sorted so the check does not depend on the collection's order.
		Collections.sort(ids);
		assertEquals("[BASE, TEAM]", ids.toString());

		IloDomScenarioViewDescription<CalendarCollector> viewDescription = DomServiceControllerInitHook.createDescription(description, application);
		assertEquals(DomServiceControllerInitHook.SCOPE, viewDescription.getScope());
	}
}
