// Stand-in for the model-language engine (ilog.opl); only what this project calls.
package ilog.opl;

import ilog.concert.IloIntMap;
import ilog.concert.IloIntRange;
import ilog.concert.IloIntSet;
import ilog.concert.IloIntSetMap;
import ilog.concert.IloNumMap;
import ilog.concert.IloNumSet;
import ilog.concert.IloNumSetMap;
import ilog.concert.IloSymbolMap;
import ilog.concert.IloSymbolSet;
import ilog.concert.IloSymbolSetMap;
import ilog.concert.IloTuple;
import ilog.concert.IloTupleMap;
import ilog.concert.IloTupleSet;
import ilog.concert.IloTupleSetMap;

/** An element of a model and the value it holds. */
public class IloOplElement {
	private final IloOplModel model;
	private final String name;

	IloOplElement(IloOplModel model, String name) {
		this.model = model;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public IloOplElementDefinition getElementDefinition() {
		return model.getModelDefinition().getElementDefinition(name);
	}

	private Object value() {
		Object v = model.values.get(name);
		if (v == null)
			throw new IllegalStateException("element " + name + " of model " + model.getName() + " holds no value");
		return v;
	}

	public int asInt() {
		return ((Number) value()).intValue();
	}

	public double asNum() {
		return ((Number) value()).doubleValue();
	}

	public String asString() {
		return (String) value();
	}

	public IloIntSet asIntSet() {
		return (IloIntSet) value();
	}

	public IloIntRange asIntRange() {
		return (IloIntRange) value();
	}

	public IloIntMap asIntMap() {
		return (IloIntMap) value();
	}

	public IloIntSetMap asIntSetMap() {
		return (IloIntSetMap) value();
	}

	public IloNumSet asNumSet() {
		return (IloNumSet) value();
	}

	public IloNumMap asNumMap() {
		return (IloNumMap) value();
	}

	public IloNumSetMap asNumSetMap() {
		return (IloNumSetMap) value();
	}

	public IloSymbolSet asSymbolSet() {
		return (IloSymbolSet) value();
	}

	public IloSymbolMap asSymbolMap() {
		return (IloSymbolMap) value();
	}

	public IloSymbolSetMap asSymbolSetMap() {
		return (IloSymbolSetMap) value();
	}

	public IloTuple asTuple() {
		return (IloTuple) value();
	}

	// added for the interval-scheduling sub-solvers (cps): a map of interval variables held by the element
	public ilog.concert.IloIntervalVarMap asIntervalVarMap() {
		return (ilog.concert.IloIntervalVarMap) value();
	}

	public IloTupleSet asTupleSet() {
		return (IloTupleSet) value();
	}

	public IloTupleMap asTupleMap() {
		return (IloTupleMap) value();
	}

	public IloTupleSetMap asTupleSetMap() {
		return (IloTupleSetMap) value();
	}

	public String toString() {
		return name + " = " + model.values.get(name);
	}
}
