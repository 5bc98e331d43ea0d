// Stand-in for the host platform's model manager connected to a scenario (ilog.odm.dom.scenario); only what this project calls.
package ilog.odm.dom.scenario;

import ilog.odm.datasvc.IloDataLocation;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.IloDomModelManager;
import ilog.odm.dom.IloDomObject;

public interface IloDomConnectedModelManager<C extends IloDomCollector> extends IloDomModelManager<C> {
	void connect(IloScenario scenario);

	void disconnect();

	void disconnect(boolean abort);

	boolean isConnected();

	void synchronize();

	IloDataLocation getDataLocation(IloDomObject object);
}
