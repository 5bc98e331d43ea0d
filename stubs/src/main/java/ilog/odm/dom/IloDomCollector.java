// Stand-in for the host platform's data object model root (ilog.odm.dom); only what this project calls.
package ilog.odm.dom;

public interface IloDomCollector {
	IloDomModelManager<?> getModelManager();
}
