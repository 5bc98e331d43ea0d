// Stand-in for the host platform's edit model manager of the studio (ilog.odm.dom.ui.edit); only what this project calls.
package ilog.odm.dom.ui.edit;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.transaction.IloDomTransactionalModelManager;

public interface IloDomEditModelManager<C extends IloDomCollector> extends IloDomTransactionalModelManager<C> {
}
