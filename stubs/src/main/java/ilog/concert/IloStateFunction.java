// Stand-in for the modelling library's IloStateFunction (ilog.concert), used by the interval-scheduling solver stand-in; only what this project calls.
package ilog.concert;

public interface IloStateFunction {
}
