// Stand-in for the modelling library's step function (ilog.concert), used by the interval-scheduling solver stand-in; only what this project calls.
package ilog.concert;

public interface IloNumToNumStepFunction {
	/** Sets the value on [x0, x1). */
	void setValue(double x0, double x1, double v);

	/** Adds v to the value on [x0, x1). */
	void addValue(double x0, double x1, double v);

	double getValue(double x);

	IloNumToNumStepFunction copy();
}
