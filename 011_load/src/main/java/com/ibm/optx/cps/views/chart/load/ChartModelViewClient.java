/*
 * Ties a fixed set of transaction listeners to the lifetime of the view's edit model manager.
 * Activation sets the edit factory threshold and registers every listener, and disposal
 * unregisters the same listeners. Passivation only logs, so the listeners stay registered while
 * the view is passive. The listener array may be null, in which case activation only sets the
 * threshold.
 */
package com.ibm.optx.cps.views.chart.load;

import com.ibm.optx.cps.dmn.CpsCollector;

import ilog.odm.dom.transaction.IloDomTransactionListener;
import ilog.odm.dom.ui.IloDomScenarioViewClient;
import ilog.odm.dom.ui.IloDomScenarioViewDescription;
import ilog.odm.dom.ui.edit.IloDomEditModelManager;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Scenario view client of the resource load chart: installs the given transaction listeners on the
 * model manager when it is activated and removes them when it is disposed.
 */
public class ChartModelViewClient extends IloDomScenarioViewClient<CpsCollector> {

	/**
	 * Value passed to setEditFactoryThreshold on each activation.
	 */
	private static final int EDIT_THRESHOLD = 1000;
	private final static Logger logger = Logger.getLogger(ChartModelViewClient.class.getName());
	/**
	 * Lifecycle messages are logged at FINE, so they show only when the logger is configured for
	 * that level or a finer one.
	 */
	private static final Level logLevel = Level.FINE;

	private final IloDomTransactionListener[] transactionListeners;

	public ChartModelViewClient(IloDomScenarioViewDescription<CpsCollector> desc,
			IloDomTransactionListener[] transactionListeners) {
		super(desc);
		this.transactionListeners = transactionListeners;
	}

	@Override
	protected void activateModelManager(IloDomEditModelManager<CpsCollector> modelManager) {
		logger.log(logLevel, "activateModelManager");
		modelManager.setEditFactoryThreshold(EDIT_THRESHOLD);
		// A null array is accepted and means there are no listeners to add.
		if (transactionListeners != null) {
			for (IloDomTransactionListener transactionListener : transactionListeners) {
				modelManager.addTransactionListener(transactionListener);
			}
		}
	}

	@Override
	protected void disposeModelManager(IloDomEditModelManager<CpsCollector> modelManager) {
		logger.log(logLevel, "disposeModelManager");
		if (transactionListeners != null) {
			for (IloDomTransactionListener transactionListener : transactionListeners) {
				modelManager.removeTransactionListener(transactionListener);
			}
		}
	}

	@Override
	protected void passivateModelManager(IloDomEditModelManager<CpsCollector> modelManager) {
		logger.log(logLevel, "passivateModelManager");
	}
}
