// Stand-in for the host platform's scenario model manager (ilog.odm.dom.scenario); only what this project calls.
package ilog.odm.dom.scenario;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.IloDomObject;
import ilog.odm.dom.transaction.IloDomTransactionalModelManager;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.List;

public interface IloDomScenarioModelManager<C extends IloDomCollector> extends IloDomTransactionalModelManager<C> {
	void setUpdateScenarioBlockSize(int size);

	/** Writes the tables of the entities to a snapshot file. */
	void saveSnapshot(URL url, List<Class<? extends IloDomObject>> entities) throws IOException;

	/** Replaces the scenario's tables by those of a snapshot file. */
	void loadSnapshot(File file) throws IOException;
}
