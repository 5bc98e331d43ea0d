// Stand-in for the modelling library's cumul function expression (ilog.concert), used by the interval-scheduling solver stand-in; only what this project calls.
package ilog.concert;

public interface IloCumulFunctionExpr {
	void add(IloCumulFunctionExpr f);

	void sub(IloCumulFunctionExpr f);
}
