package com.ibm.optx.cps.checker.service;

import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.dom.service.IloDomService;
import ilog.odm.service.IloService;
import ilog.odm.service.IloServiceInitHook;
import ilog.odm.studio.viewstatesvc.IloViewStateService;

import java.util.logging.Logger;

/**
 *
 * This class is used to initialize services in the initialize method.
 * <p>
 */
public class ServiceInitHook extends IloServiceInitHook {

	private static final Logger logger = Logger.getLogger(ServiceInitHook.class.getName());

	private boolean msgsInited = false;

	/**
	 * The flag keeps the message bundle from being added more than once when several services are
	 * initialized by this hook.
	 */
	@Override
	public void preInitialize(IloService service) {
		super.preInitialize(service);
		if (!this.msgsInited) {
			this.msgsInited = true;
			MessageHandler.addMessageBundle("com.ibm.optx.cps.checker.messages");
		}
	}

	void initializeModule() {
		logger.info("Init hook of module");
		CPSServiceFactory.initialize();
	}

	@Override
	public void postInitialize(IloService service) {
		super.postInitialize(service);

		// when application context is server then domService is started otherwise
		// viewStateService is started (on the client)
		boolean onServer = getApplicationContext().isServerContext();
		// The module starts exactly once per side: with the view state service on a client, with
		// the DOM service on the server.
		if ((!onServer && service instanceof IloViewStateService) || (onServer && service instanceof IloDomService)) {
			initializeModule();
		}
	}

}
