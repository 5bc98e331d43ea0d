// Stand-in for the modelling library's map of interval variables (ilog.concert); only what this project calls.
package ilog.concert;

public interface IloIntervalVarMap extends IloMap {
	IloIntervalVar get(IloTuple key);
}
