// Stand-in for the modelling library's linear range constraint (ilog.concert); only what this project calls.
package ilog.concert;

public interface IloRange extends IloConstraint {
}
