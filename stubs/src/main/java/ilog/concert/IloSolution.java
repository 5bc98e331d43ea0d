// Stand-in for the modelling library's solution holder (ilog.concert), used by the interval-scheduling solver stand-in; only what this project calls.
package ilog.concert;

public interface IloSolution {
	void setStart(IloIntervalVar v, int start);

	void setPresent(IloIntervalVar v);
}
