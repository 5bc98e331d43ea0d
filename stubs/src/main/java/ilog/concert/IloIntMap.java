// Stand-in for the modelling library's model-language data collections (ilog.concert); only what this project calls.
package ilog.concert;

public interface IloIntMap extends IloMap {
	int get(IloTuple key);

	int get(int key);

	int get(String key);
}
