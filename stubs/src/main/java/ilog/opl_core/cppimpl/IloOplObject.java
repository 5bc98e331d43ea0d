// Stand-in for the model-language engine's data objects (ilog.opl_core.cppimpl); only what this project calls.
package ilog.opl_core.cppimpl;

import ilog.concert.IloIntSet;
import ilog.concert.IloNumSet;
import ilog.concert.IloSymbolSet;
import ilog.concert.IloTupleSet;

/** One value of a model (a map value or a map index). */
public class IloOplObject {
	private final Object value;

	public IloOplObject(Object value) {
		this.value = value;
	}

	public int asInt() {
		return ((Number) value).intValue();
	}

	public double asNum() {
		return ((Number) value).doubleValue();
	}

	public String asString() {
		return (String) value;
	}

	public ilog.concert.IloTuple asTuple() {
		return (ilog.concert.IloTuple) value;
	}

	public IloIntSet asIntSet() {
		return (IloIntSet) value;
	}

	public IloNumSet asNumSet() {
		return (IloNumSet) value;
	}

	public IloSymbolSet asSymbolSet() {
		return (IloSymbolSet) value;
	}

	public IloTupleSet asTupleSet() {
		return (IloTupleSet) value;
	}
}
