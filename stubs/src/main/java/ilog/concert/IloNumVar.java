// Stand-in for the modelling library's numeric variable (ilog.concert); only what this project calls.
package ilog.concert;

public interface IloNumVar extends IloNumExpr {
	// getName/setName: variables carry the names their callers give them.
	default String getName() {
		// No name is kept here: setName does nothing and getName gives null, unlike Concert, where
		// getName returns the name set.
		return null;
	}

	default void setName(String name) {
	}
}
