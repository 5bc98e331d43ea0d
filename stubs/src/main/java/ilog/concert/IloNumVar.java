// Stand-in for the modelling library's numeric variable (ilog.concert); only what this project calls.
package ilog.concert;

public interface IloNumVar extends IloNumExpr {
}
