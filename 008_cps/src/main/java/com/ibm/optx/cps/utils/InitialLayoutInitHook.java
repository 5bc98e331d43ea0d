/*
 * Loads a view layout into the view-state service after that service is initialized, when the
 * solution context defines 'initial.view.layout'. The property value is a resource path looked up
 * on the classpath, and the opened stream is passed to loadLayout with mode ALL. A missing
 * resource produces a warning and a load error is logged, so neither one aborts the hook.
 */
package com.ibm.optx.cps.utils;

import com.ibm.optx.shared.solution.global.SolutionContext;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;

import ilog.odm.service.IloService;
import ilog.odm.service.IloServiceInitHook;
import ilog.odm.studio.viewstatesvc.IloViewStateService;

import java.io.InputStream;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Specialized initializer for loading a custom initial layout for the
 * application. May be specified using property "initial.view.layout" in the
 * custom properties file.
 * 
 */
public class InitialLayoutInitHook extends IloServiceInitHook {

	/**
	 * Property name for custom initial layout
	 */
	private static final String CUSTOM_PROPERTY_INITIAL_VIEW_LAYOUT = "initial.view.layout";

	private static final Logger logger = Logger.getLogger(InitialLayoutInitHook.class.getName());
	private static final Level logLevel = Level.FINE;
	/**
	 * Taken from the provider once, when the hook is created.
	 */
	private final SolutionContext solutionContext = SolutionContextProvider.getSolutionContext();

	private String getInitialViewLayoutFileName() {
		return solutionContext.getProperty(CUSTOM_PROPERTY_INITIAL_VIEW_LAYOUT, null);
	}

	@Override
	public void postInitialize(IloService service) {
		if (!(service instanceof IloViewStateService))
			return;

		logger.log(logLevel, "IloViewStateService:postInitialize");

		IloViewStateService viewStateService = (IloViewStateService) service;

		// Check Custom property
		final String layout = getInitialViewLayoutFileName();
		// Without the property the method ends here.
		if (layout != null) {

			// Try to locate layout file
			URL url = getClass().getClassLoader().getResource(layout);
			// Lookup order is this class's loader, then the service's loader, then the system
			// loader, and the first hit wins.
			if (url == null)
				url = viewStateService.getClass().getClassLoader().getResource(layout);
			if (url == null)
				url = ClassLoader.getSystemResource(layout);

			if (url != null) {
				InputStream in = null;
				try {
					in = url.openStream();
					viewStateService.loadLayout(in, IloViewStateService.LayoutMode.ALL);
					logger.log(logLevel, "Loaded initial layout " + layout);
				} catch (Exception e) {
					logger.log(Level.SEVERE, e.toString(), e);
				} finally {
					// Close failures are ignored so they cannot hide a successful load or the
					// error already logged.
					if (in != null) {
						try {
							in.close();
						} catch (Exception ignore) {
						}
					}
				}
			} else {
				logger.log(Level.WARNING, "Failed to find initial layout '" + layout
						+ "' on the classpath");
			}
		}
	}
}
