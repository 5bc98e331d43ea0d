// Stand-in for the host platform's edit model manager (ilog.odm.dom.ui.edit.impl): the proxy model manager used by studio views.
package ilog.odm.dom.ui.edit.impl;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.ui.edit.IloDomEditModelManager;
import ilog.odm.dom.transaction.impl.IloDomTransactionalModelManagerImpl;

public class IloDomEditModelManagerImpl<C extends IloDomCollector> extends IloDomTransactionalModelManagerImpl<C>
		implements IloDomEditModelManager<C> {
	public IloDomEditModelManagerImpl(String modelId) {
		super(modelId);
	}

	/** What the manager edits: every entity of the model applies. */
	public class Resource {
		public java.util.List<Class<? extends ilog.odm.dom.IloDomObject>> getApplicableEntities() {
			return new java.util.ArrayList<Class<? extends ilog.odm.dom.IloDomObject>>(getEntities());
		}
	}

	public Resource getResource() {
		return new Resource();
	}
}
