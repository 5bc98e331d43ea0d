// Stand-in for the solver's native aborter handle (ilog.cplex.cppimpl); only what this project calls.
package ilog.cplex.cppimpl;

import ilog.cplex.IloCplex;

public class IloCplex__Aborter extends IloCplex.Aborter {
}
