// Stand-in for the host platform's model manager connected to a scenario (ilog.odm.dom.scenario); only what this project calls.
package ilog.odm.dom.scenario;

import ilog.odm.datasvc.IloDataLocation;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.IloDomModelManager;
import ilog.odm.dom.IloDomObject;

import java.io.IOException;
import java.util.Collection;

public interface IloDomConnectedModelManager<C extends IloDomCollector> extends IloDomModelManager<C> {
	void connect(IloScenario scenario) throws IOException;

	void disconnect() throws IOException; // the custom task base catches an IOException from it

	void disconnect(boolean abort);

	boolean isConnected();

	void synchronize();

	/** Makes the entities available in the collector (every entity of the model is). */
	void synchronize(Collection<Class<? extends IloDomObject>> entities);

	boolean isSynchronized(Class<? extends IloDomObject> entity);

	void setStoreScenarioEvents(boolean store);

	IloDataLocation getDataLocation(IloDomObject object);
}
