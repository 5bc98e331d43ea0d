// Stand-in for the modelling library's model-language data collections (ilog.concert); only what this project calls.
package ilog.concert;

public interface IloTupleBuffer {
	void setSymbolValue(int index, String value);

	void setSymbolValue(String field, String value);

	void setIntValue(int index, int value);

	void setIntValue(String field, int value);

	void setNumValue(int index, double value);

	void setNumValue(String field, double value);

	// added for the model-language sub-solvers (cps CriticalPath, PropagateAsap): adds the buffer as a tuple of the set it was made from
	default void commit() {
		// This default always throws, unlike Concert, whose tuple buffer adds its tuple to the
		// set.
		throw new UnsupportedOperationException("This tuple buffer is not bound to a tuple set");
	}
}
