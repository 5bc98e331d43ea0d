// Stand-in for the modelling library's integer expression (ilog.concert); only what this project calls.
package ilog.concert;

public interface IloIntExpr extends IloNumExpr {
}
