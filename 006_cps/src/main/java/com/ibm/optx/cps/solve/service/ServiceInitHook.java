package com.ibm.optx.cps.solve.service;

import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.dom.service.IloDomService;
import ilog.odm.service.IloService;
import ilog.odm.service.IloServiceInitHook;
import ilog.odm.studio.viewstatesvc.IloViewStateService;

import java.util.logging.Logger;

/**
 * Service init hook of the CPS solve module
 */
public class ServiceInitHook extends IloServiceInitHook {
	private final static Logger logger = Logger.getLogger(ServiceInitHook.class.getName());
  /**
   * A flag to ensure message bundles are loaded only once .
   */
  private boolean msgsInited = false;
  
	/**
	 * Load the message bundle of the module once
	 */
	@Override
	public void preInitialize(IloService service) {
	  super.preInitialize(service);
    // The flag is per instance and unsynchronised, so it stops repeated loading only across calls
    // on this same hook object.
    if (!msgsInited){
      msgsInited = true;
      MessageHandler.addMessageBundle("com.ibm.optx.cps.solve.messages");
    }
	
	}

	/**
	 * Package-private so it runs only through postInitialize.
	 */
	void initializeModule() {
    logger.info("Init hook of module");
		CPSServiceFactory.initialize();

	}

	/**
	 * Try to obtain important parts of the module
	 */
	@Override
	public void postInitialize(IloService service) {
		super.postInitialize(service);
		// Intercept services start up.
		boolean onServer = getApplicationContext().isServerContext();
		// Runs once per matching service: on the workbench when the view-state service starts, on
		// the server when the DOM service starts. Other services are ignored.
		if (((onServer == false) && (service instanceof IloViewStateService))
				|| ((onServer == true) && (service instanceof IloDomService))) {
			// Execute same code for server and workbench
			initializeModule();

		}
	}
}
