// Stand-in for the modelling library's numeric expression (ilog.concert); only what this project calls.
package ilog.concert;

public interface IloNumExpr {
}
