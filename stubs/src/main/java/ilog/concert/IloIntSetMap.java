// Stand-in for the modelling library's model-language data collections (ilog.concert); only what this project calls.
package ilog.concert;

public interface IloIntSetMap extends IloMap {
}
