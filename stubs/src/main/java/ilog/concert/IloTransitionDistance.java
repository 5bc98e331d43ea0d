// Stand-in for the modelling library's transition distance matrix (ilog.concert), used by the interval-scheduling solver stand-in; only what this project calls.
package ilog.concert;

public interface IloTransitionDistance {
	void setValue(int fromState, int toState, int value);

	int getValue(int fromState, int toState);
}
