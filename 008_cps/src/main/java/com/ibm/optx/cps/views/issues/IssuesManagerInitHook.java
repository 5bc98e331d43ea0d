/*
 * Arranges for the issues report to be rebuilt each time a transaction on the solution model is
 * about to commit. When a DOM service finishes initializing, postInitialize registers a model
 * initializer for scope "CPS_SCOPE". That initializer adds one shared trigger listener to each
 * transactional manager of the solution model. On each commit, the listener returns a trigger that
 * calls IssuesManager.createIssues for that model.
 */
package com.ibm.optx.cps.views.issues;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;

import ilog.odm.dom.IloDomModelManager;
import ilog.odm.dom.scenario.IloDomConnectedModelManager;
import ilog.odm.dom.service.IloDomService;
import ilog.odm.dom.service.IloDomServiceModelInitializer;
import ilog.odm.dom.transaction.IloDomModelChangeEvent;
import ilog.odm.dom.transaction.IloDomTransactionalModelManager;
import ilog.odm.dom.transaction.IloDomTrigger;
import ilog.odm.dom.transaction.IloDomTriggerListener;
import ilog.odm.service.IloService;
import ilog.odm.service.IloServiceInitHook;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class IssuesManagerInitHook extends IloServiceInitHook {

  private static final Logger logger = Logger.getLogger(IssuesManagerInitHook.class.getName());

  private static final Level logLevel = Level.FINE;

  /**
   * This constructor should not be called explicitly.
   */
  public IssuesManagerInitHook() {
    super();
  }

  /**
   * Returns the related scope for this initialization hook.
   *
   * @return the related scope for this initialization hook.
   */
  public String getScope() {
    return "CPS_SCOPE";
  }

  /**
   * A single listener instance is shared by every model manager it is added to. It keeps no state,
   * so sharing is harmless.
   */
  private final IloDomTriggerListener domTriggerListener = new IloDomTriggerListener() {

    // Returning null adds no trigger, so commits on other models, or on managers that are not
    // connected, leave the issues untouched.
    public IloDomTrigger transactionAboutToCommit(IloDomModelChangeEvent event, List<IloDomTrigger> triggers) {
      // Recreate the issues when a transaction on the solution model is about to commit
      if (event.getModelManager() instanceof IloDomConnectedModelManager
          && event.getModelManager().getModelId().equals(SolutionContextProvider.getSolutionModelId())) {
        IloDomConnectedModelManager<?> modelManager = (IloDomConnectedModelManager<?>) event.getModelManager();
        // Unchecked cast: the solution model's collector is assumed to be a CpsCollector.
        final IloDomConnectedModelManager<CpsCollector> modelMgr = (IloDomConnectedModelManager<CpsCollector>) modelManager;
        return new IloDomTrigger() {

          public void run() {
            IssuesManager.createIssues(modelMgr);
          }
        };
      }
      return null;
    }
  };

  @Override
  public void postInitialize(IloService service) {
    // Services that are not DOM services get no initializer.
    if (service instanceof IloDomService) {
      IloDomService domService = (IloDomService) service;
      IloDomServiceModelInitializer initializer = new IloDomServiceModelInitializer() {

        public void initialize(IloDomModelManager<?> modelMgr) {
          // Only transactional managers can take a trigger listener, and only the solution model
          // is watched.
          if (modelMgr instanceof IloDomTransactionalModelManager
              && modelMgr.getModelId().equals(SolutionContextProvider.getSolutionModelId())) {
            final IloDomTransactionalModelManager<?> modelManager = (IloDomTransactionalModelManager<?>) modelMgr;
            logger.log(logLevel, "Add issues DOM trigger for scope " + getScope());
            modelManager.addTriggerListener(domTriggerListener);
          }
        }
      };
      logger.log(logLevel, "Registered issues DOM trigger for scope " + getScope());
      domService.registerModelInitializer(getScope(), initializer);
    }
  }

}
