// Stand-in for the host platform's scenario model manager (ilog.odm.dom.scenario); only what this project calls.
package ilog.odm.dom.scenario;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.transaction.IloDomTransactionalModelManager;

public interface IloDomScenarioModelManager<C extends IloDomCollector> extends IloDomTransactionalModelManager<C> {
}
