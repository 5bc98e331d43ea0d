/*
 * Scenario view client for charts over a PpsCollector model that hooks into the model manager's
 * lifecycle. When a manager is activated, it sets the edit factory threshold and registers the
 * listeners given at construction. On dispose, it removes those same listeners, and passivation
 * only logs.
 */
package com.ibm.optx.pps.view.chart;

import com.ibm.optx.pps.dmn.PpsCollector;

import ilog.odm.dom.transaction.IloDomTransactionListener;
import ilog.odm.dom.ui.IloDomScenarioViewClient;
import ilog.odm.dom.ui.IloDomScenarioViewDescription;
import ilog.odm.dom.ui.edit.IloDomEditModelManager;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ChartModelViewClient extends IloDomScenarioViewClient<PpsCollector> {

	/**
	 * Passed to setEditFactoryThreshold each time a model manager is activated.
	 */
	private static final int EDIT_THRESHOLD = 1000;
	private final static Logger logger = Logger.getLogger(ChartModelViewClient.class.getName());
	/**
	 * FINE is below the INFO level that java.util.logging handlers show by default, so these
	 * lifecycle messages need a finer logger setting to appear.
	 */
	private static final Level logLevel = Level.FINE;

	/**
	 * May be null, in which case no listeners are added or removed; the same array serves both
	 * activation and disposal.
	 */
	private final IloDomTransactionListener[] transactionListeners;

	public ChartModelViewClient(IloDomScenarioViewDescription<PpsCollector> desc, IloDomTransactionListener[] transactionListeners) {
		super(desc);
		this.transactionListeners = transactionListeners;
	}

	@Override
	protected void activateModelManager(IloDomEditModelManager<PpsCollector> modelManager) {
		logger.log(logLevel, "activateModelManager");
		modelManager.setEditFactoryThreshold(EDIT_THRESHOLD);
		if(transactionListeners != null) {
			for(IloDomTransactionListener transactionListener : transactionListeners) {
				modelManager.addTransactionListener(transactionListener);
			}
		}
	}

	@Override
	protected void disposeModelManager(IloDomEditModelManager<PpsCollector> modelManager) {
		logger.log(logLevel, "disposeModelManager");
		if(transactionListeners != null) {
			for(IloDomTransactionListener transactionListener : transactionListeners) {
				modelManager.removeTransactionListener(transactionListener);
			}
		}
	}

	@Override
	protected void passivateModelManager(IloDomEditModelManager<PpsCollector> modelManager) {
		logger.log(logLevel, "passivateModelManager");
	}
}
