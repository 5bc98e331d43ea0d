// Stand-in for the modelling library's model-language data collections (ilog.concert); only what this project calls.
package ilog.concert;

public interface IloNumMap extends IloMap {
	double get(IloTuple key);

	double get(int key);

	double get(String key);
}
