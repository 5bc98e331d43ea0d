// Stand-in for the host platform's transactional model manager (ilog.odm.dom.transaction); only what this project calls.
package ilog.odm.dom.transaction;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.scenario.IloDomConnectedModelManager;

public interface IloDomTransactionalModelManager<C extends IloDomCollector> extends IloDomConnectedModelManager<C> {
	void execute(IloDomTransaction transaction);

	void execute(String label, IloDomTransaction transaction);

	void startTransaction(String label, IloDomTransaction transaction);

	void addTransactionListener(IloDomTransactionListener listener);

	void removeTransactionListener(IloDomTransactionListener listener);

	void addTriggerListener(IloDomTriggerListener listener);

	void removeTriggerListener(IloDomTriggerListener listener);

	/** A stamp that changes whenever the model changes. */
	long getLastModificationTimestamp();
}
