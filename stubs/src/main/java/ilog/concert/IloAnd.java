// Stand-in for the modelling library's conjunction of constraints (ilog.concert); only what this project calls.
package ilog.concert;

public interface IloAnd extends IloConstraint {
}
