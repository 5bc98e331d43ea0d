// Stand-in for the modelling library's integer variable (ilog.concert); only what this project calls.
package ilog.concert;

public interface IloIntVar extends IloNumVar, IloIntExpr {
}
