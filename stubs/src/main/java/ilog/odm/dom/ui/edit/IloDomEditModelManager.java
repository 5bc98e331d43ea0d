// Stand-in for the host platform's edit model manager of the studio (ilog.odm.dom.ui.edit); only what this project calls.
package ilog.odm.dom.ui.edit;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.datasvc.IloDataLocation;
import ilog.odm.dom.IloDomObject;
import ilog.odm.dom.transaction.IloDomTransactionalModelManager;

public interface IloDomEditModelManager<C extends IloDomCollector> extends IloDomTransactionalModelManager<C> {
	void setEditFactoryThreshold(int threshold);

	/** The object of the row at the location, or null. */
	IloDomObject getObject(IloDataLocation location);
}
