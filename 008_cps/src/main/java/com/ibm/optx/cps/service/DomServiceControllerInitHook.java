/*
 * Registers one DOM service controller under a private scope and builds scenario view descriptions
 * bound to that scope. postInitialize is called once per service. The instance fields carry what
 * earlier calls saw, so the DOM service and an application found through the view service may
 * arrive in either order. Registration happens at most once per hook instance. createDescription
 * ties a view to the same SCOPE string and to an entity list that is loaded on first use and
 * cached in a static field.
 */
package com.ibm.optx.cps.service;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.shared.solution.global.SolutionContext;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;

import ilog.odm.dom.IloDomObject;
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

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DomServiceControllerInitHook extends IloServiceInitHook {

  /**
   * SCOPE is both the key the controller is registered under and the scope set on each
   * description, so views built by createDescription reach that controller.
   */
  public static final String SCOPE = "CPS_SCOPE";

  private static final Logger logger = Logger
      .getLogger(DomServiceControllerInitHook.class.getName());
  private static final Level logLevel = Level.FINE;

  private IloODMApplication application = null;
  /**
   * These flags persist between postInitialize calls, because the DOM service and the view service
   * are reported in separate calls.
   */
  private boolean domServiceInitialized = false;
  private boolean domServiceControllerInitialized = false;

  @Override
  public void postInitialize(IloService service) {
    super.postInitialize(service);

    if (service instanceof IloDomService) {
      domServiceInitialized = true;
    }

    if (service instanceof IloViewService) {
      IloViewService viewService = (IloViewService) service;
      // Takes the application from the first view whose getODMApplication returns non-null; if
      // none does, application keeps its earlier value.
      for (String viewId : viewService.getViewIds()) {
        IloScenarioView view = (IloScenarioView) viewService
            .getView(viewId);
        application = view.getODMApplication();
        if (application != null) {
          break;
        }
      }
    }

    // Registration waits until both are known, and the last flag stops later calls from
    // registering a second controller.
    if (domServiceInitialized && application != null
        && !domServiceControllerInitialized) {
      IloDomService domService = (IloDomService) application
          .getService(IloDomService.class);
      IloDomServiceController pschedController = new IloDomServiceDefaultController(
          application, SolutionContextProvider.getSolutionModelId());
      domService.registerController(SCOPE, pschedController);
      logger.log(logLevel, "Registered the DOM service controller for "
          + SolutionContextProvider.getSolutionModelId()
          + " in scope "
          + SCOPE);

      domServiceControllerInitialized = true;
    }
  }

  static List<Class<? extends IloDomObject>> cachedBaseCPSViewsConcreteEntities = null;

  /**
   * The entity classes are fetched from ModelDataAccess on the first call, and the same list is
   * returned afterwards. The static field means every description and hook instance shares it.
   */
  static List<Class<? extends IloDomObject>> getBaseCPSViewsConcreteEntities() {
    if (cachedBaseCPSViewsConcreteEntities != null) {
      return cachedBaseCPSViewsConcreteEntities;
    }

    cachedBaseCPSViewsConcreteEntities = ModelDataAccess
        .getCPSViewsSolutionEntities();

    logger.finer("CPS DomService.getEntities "
        + cachedBaseCPSViewsConcreteEntities.size());
    for (Class<? extends IloDomObject> c : cachedBaseCPSViewsConcreteEntities) {
      logger.finer("entity = " + c.toString());
    }

    return cachedBaseCPSViewsConcreteEntities;
  }

  public static IloDomScenarioViewDescription<CpsCollector> createDescription(
      IloViewDescription description, IloODMApplication application) {
    SolutionContext context = SolutionContextProvider.getSolutionContext();
    IloDomScenarioViewDescription<CpsCollector> modelViewDescription = new IloDomScenarioViewDescription<CpsCollector>(
        description,
        application,
        context.getModelId());
    modelViewDescription
        .setEntities(getBaseCPSViewsConcreteEntities());
    modelViewDescription.enableComparison(true);
    // Set the scope to be our own.
    modelViewDescription.setScope(SCOPE);
    return modelViewDescription;
  }
}
