package com.ibm.optx.calendar.service;

import com.ibm.optx.calendar.dmn.CalendarCollector;
import com.ibm.optx.shared.solution.global.SolutionContext;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;

import ilog.odm.dom.service.IloDomService;
import ilog.odm.dom.service.IloDomServiceController;
import ilog.odm.dom.ui.IloDomScenarioViewDescription;
import ilog.odm.dom.ui.IloDomServiceDefaultController;
import ilog.odm.service.IloService;
import ilog.odm.service.IloServiceInitHook;
import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.studio.views.IloScenarioView;
import ilog.odm.studio.viewsvc.IloViewService;
import ilog.odm.viewconfig.IloViewDescription;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The initialization hook for a DOM service controller in an ODM application.
 */
public class DomServiceControllerInitHook extends IloServiceInitHook {

	/** Description of the scope of the service */
	public static final String SCOPE = "CALENDAR_SCOPE";

	private static final Logger logger = Logger.getLogger(DomServiceControllerInitHook.class.getName());
	private static final Level logLevel = Level.FINE;

	private IloODMApplication application = null;

	/**
	 * True if the DOM service has been initialized in the current
	 * application
	 */
	private boolean domServiceInitialized = false;

	/**
	 * TRUE if the DOM controller for this hook has been initialized and
	 * registered with the initialized DOM service.
	 */
	private boolean domServiceControllerInitialized = false;

	/**
	 * Default constructor
	 */
	public DomServiceControllerInitHook() {
		super();
	}

	/**
	 * Tries to retrieve a reference to the initialized DOM service. When the
	 * DOM service is initialized a controller
	 * ('IloDomServiceDefaultController') is also created and registered with
	 * the DOM service.
	 */
	@Override
	public void postInitialize(IloService service) {
		super.postInitialize(service);

		// One service may pass through both checks, and the flags persist across calls, so
		// registration waits until both the DOM service and an application have been seen.
		if (service instanceof IloDomService) {
			domServiceInitialized = true;
		}
		if (service instanceof IloViewService) {
			IloViewService viewService = (IloViewService) service;
			// The application is taken from the first view that has one; a later view service call
			// can replace it, even with null.
			for (String viewId : viewService.getViewIds()) {
				IloScenarioView view = viewService.getView(viewId);
				application = view.getODMApplication();
				if (application != null) {
					break;
				}
			}
		}

		// The DOM service controller registration happens only once per hook
		if (domServiceInitialized && application != null && !domServiceControllerInitialized) {
			// Looked up from the application instead of reusing the service argument, which may be
			// the view service.
			IloDomService domService = (IloDomService) application.getService(IloDomService.class);
			IloDomServiceController pschedController = new IloDomServiceDefaultController(application,
					SolutionContextProvider.getSolutionModelId());
			// Views created by createDescription use this same scope, which ties them to this
			// controller.
			domService.registerController(SCOPE, pschedController);
			logger.log(logLevel, "Registered the DOM service controller for " + SolutionContextProvider.getSolutionModelId()+" in scope "+ SCOPE);
			domServiceControllerInitialized = true;
		}
	}

	/**
	 * Creates a new IloDomScenarioViewDescription and sets its entities,
	 * comparison and scope.
	 *
	 * @param description the base view description
	 * @param application the ODM application
	 * @return a new IloDomScenarioViewDescription
	 */
	public static IloDomScenarioViewDescription<CalendarCollector> createDescription(IloViewDescription description,
			IloODMApplication application) {
		SolutionContext context = SolutionContextProvider.getSolutionContext();
		@SuppressWarnings("unchecked")
		IloDomScenarioViewDescription<CalendarCollector> modelViewDescription = new IloDomScenarioViewDescription<>(
				description, application, context.getModelId());

		// The entity list comes from whichever factory implementation getFactory selected, so a
		// replacement factory changes which DOM classes the view shows.
		modelViewDescription.setEntities(BaseDOMEntitiesLoaderFactory.getFactory().getEntities());
		
		// Enable DOM comparison.
		modelViewDescription.enableComparison(true);
		modelViewDescription.setScope(SCOPE);

		return modelViewDescription;
	}
}
