/*
 * Initializes the model data access singleton with the application context and the current user
 * name. This runs when one trigger service finishes initializing: the view state service on a
 * client, or the DOM service on the server. The class also keeps a static list of solve listeners,
 * which notifyViews calls in registration order. Because the list is static, it is shared by every
 * instance.
 */
package com.ibm.optx.cps.service;

import com.ibm.optx.cps.model.utils.ModelDataAccessSingleton;

import ilog.odm.datasvc.IloDataService;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.dom.service.IloDomService;
import ilog.odm.service.IloService;
import ilog.odm.service.IloServiceInitHook;
import ilog.odm.studio.viewstatesvc.IloViewStateService;

import java.util.EventListener;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;

public class ServiceInitHook extends IloServiceInitHook {

  private static Logger logger = Logger.getLogger(ServiceInitHook.class
      .getName());

  /**
   * Static, so a listener registered once is notified by the notifyViews of every instance.
   */
  private static List<SolveNotification> registeredListeners = new LinkedList<SolveNotification>();
  private boolean msgsInited = false;

  /**
   * A listener that require that it be notified each time a solve occurs
   */
  public static interface SolveNotification extends EventListener {

    /**
     * Notifies the listener that the the scenario has been solved.
     *
     * @param scenario
     *          The scenario that contains the solution.
     */
    public void solved(IloScenario scenario);
  }

  /**
   * Adds the listener only if no equal one is already present, so registering twice still gives
   * one notification per solve.
   */
  public static void registerInterest(SolveNotification listener) {
    if (!registeredListeners.contains(listener)) {
      registeredListeners.add(listener);
    }
  }

  public static void unregisterInterest(SolveNotification listener) {
    registeredListeners.remove(listener);
  }

  protected void notifyViews(IloScenario scenario) {
    for (SolveNotification view : registeredListeners) {
      view.solved(scenario);
    }
  }

  @Override
  public void preInitialize(IloService service) {
    super.preInitialize(service);

    if (!msgsInited) {
      msgsInited = true;
    }
  }

  /**
   * Initialize ModelDataAccess singleton so that subsequent calls via that singleton will work.
   */
  void initializeModelDataAccess() {
    // This call must come first, because setCurrentUser below is invoked on the singleton that
    // initialize prepares.
    ModelDataAccessSingleton.initialize(getApplicationContext());

    // Record the current user ("Server" when running on the server).
    String userName = getUserName();
    ModelDataAccessSingleton.singleton().setCurrentUser(userName);
  }

  private String getUserName() {
    if (getApplicationContext().isServerContext()) {
      return "Server";
    }

    // Off the server, the name comes from the data service's current user.
    IloDataService dataService = (IloDataService) getApplicationContext()
        .getService(IloDataService.class);
    String userName = dataService.getCurrentUser().getName();
    return userName;
  }

  void initializeCPSServiceFactory() {
  }

  @Override
  public void postInitialize(IloService service) {
    super.postInitialize(service);

    logger.fine("CPS - service is " + service.getClass().getName());

    boolean onServer = (getApplicationContext().isServerContext()) ? true
        : false;

    // Services other than the trigger for the current side pass through without touching the
    // singleton.
    if ((!onServer && service instanceof IloViewStateService)
        || (onServer && service instanceof IloDomService)) {
      initializeCPS();
    }
  }

  protected void initializeCPS() {
    initializeModelDataAccess();
    initializeCPSServiceFactory();
  }
}
