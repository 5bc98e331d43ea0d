// Stand-in for the host platform's data object key (ilog.odm.dom); only what this project calls.
package ilog.odm.dom;

public interface IloDomObjectKey {
	int size();

	Object get(int index);
}
