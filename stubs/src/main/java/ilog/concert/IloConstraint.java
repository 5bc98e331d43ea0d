// Stand-in for the modelling library's constraint (ilog.concert); only what this project calls.
package ilog.concert;

public interface IloConstraint {
	// getName/setName: added for the interval-scheduling solver stand-in (ilog.cp), whose constraints carry names.
	default String getName() {
		// No name is kept here: setName does nothing and getName gives null, unlike Concert, where
		// getName returns the name set.
		return null;
	}

	default void setName(String name) {
	}
}
