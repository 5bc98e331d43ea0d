package com.ibm.optx.client.ui.utils.actions;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.IloDomObject;
import ilog.odm.dom.scenario.IloDomScenarioModelManager;
import ilog.odm.dom.scenario.IloDomScenarioModelManagerFactory;

import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Abstract Action handler executing DOM scenario operations using an IloDomScenarioModelManager
 *
 */

public abstract class AbstractDomScenarioActionHandler<Collector extends IloDomCollector> extends AbstractDOMActionHandler<Collector> {

	private static final Logger logger = Logger.getLogger(AbstractDomScenarioActionHandler.class.getName());

	/**
	 * Connect and disconnect messages are logged at FINE only.
	 */
	private static final Level logLevel = Level.FINE;

	/** DOM Model ID */
	private final String modelId;

	/**
	 * 
	 * @param modelId : string identifying the DOM model of the created model managers
	 */
	protected AbstractDomScenarioActionHandler(String modelId) {
		this.modelId = modelId;
	}

	/**
	 * Receives the entities returned by {@link IloDomScenarioModelManager#getInputEntities()}.
	 */
	protected abstract void setInputEntities(Collection<Class<? extends IloDomObject>> inputEntities);

	/**
	 * Receives the entities returned by {@link IloDomScenarioModelManager#getOutputEntities()}
	 */
	protected abstract void setOutputEntities(Collection<Class<? extends IloDomObject>> outputEntities);

	/**
	 * Creates a DOM scenario model manager, connects it to the current scenario
	 * and returns the associated collector
	 * <p/>
	 * The input and output entities of the model manager are passed to
	 * {@link #setInputEntities(Collection)} and {@link #setOutputEntities(Collection)}
	 * before connecting.
	 */    
	@SuppressWarnings("unchecked")
	@Override
	protected Collector getCollector() throws Exception {
		// A new model manager per call; it is released through disposeModelManager.
		IloDomScenarioModelManager modelManager =
			IloDomScenarioModelManagerFactory.createModelManager(modelId);

		// Entities are handed over before connecting, which lets subclasses act on them before any
		// data is loaded.
		setInputEntities(modelManager.getInputEntities());
		setOutputEntities(modelManager.getOutputEntities());

		modelManager.connect(getODMApplication().getCurrentScenario());

		logger.log(logLevel, "Connected model manager to scenario "
				+ getODMApplication().getCurrentScenario().getName());

		return (Collector) modelManager.getCollector();
	}

	@Override
	protected void disposeModelManager(Collector collector, boolean abort) throws Exception {
		IloDomScenarioModelManager modelManager = (IloDomScenarioModelManager) collector.getModelManager();
		// abort is true when execute threw, and is passed straight to disconnect.
		modelManager.disconnect(abort);

		if (abort) {
			logger.log(logLevel, "Disconnected with abort model manager from scenario " 
					+ modelManager.getScenario().getName());
		} else {
			logger.log(logLevel, "Disconnected model manager from scenario " 
					+ modelManager.getScenario().getName());
		}
	}
}
