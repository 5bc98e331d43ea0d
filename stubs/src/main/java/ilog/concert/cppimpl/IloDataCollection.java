// Stand-in for the model-language engine's data objects (ilog.concert.cppimpl); only what this project calls.
package ilog.concert.cppimpl;

import ilog.concert.IloIntRange;
import ilog.concert.IloIntSet;
import ilog.concert.IloNumSet;
import ilog.concert.IloSymbolSet;
import ilog.concert.IloTuple;
import ilog.concert.IloTupleBuffer;
import ilog.concert.IloTupleSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A set of a model (ints, floats, strings or tuples), in insertion order. */
public class IloDataCollection implements IloIntSet, IloNumSet, IloSymbolSet, IloIntRange, IloTupleSet {
	private final List<Object> items;

	/** A null list makes a null collection. */
	public IloDataCollection(List<?> items) {
		this.items = items == null ? null : new ArrayList<Object>(items);
	}

	public boolean isNull() {
		return items == null;
	}

	public Iterator iterator() {
		return items.iterator();
	}

	public int getSize() {
		return items.size();
	}

	public IloTuple makeTuple(int index) {
		return (IloTuple) items.get(index);
	}

	public IloTupleBuffer makeTupleBuffer(int index) {
		ilog.opl_core.cppimpl.IloTuple first = items.isEmpty() ? null : (ilog.opl_core.cppimpl.IloTuple) items.get(0);
		return new ilog.opl_core.cppimpl.IloTuple(first == null ? new String[0] : first.getFieldNames(), null);
	}

	/** The tuple whose fields equal every field set in the buffer, or null. */
	public IloTuple find(IloTupleBuffer buffer) {
		ilog.opl_core.cppimpl.IloTuple searched = (ilog.opl_core.cppimpl.IloTuple) buffer;
		for (Object o : items) {
			if (searched.matches((ilog.opl_core.cppimpl.IloTuple) o))
				return (IloTuple) o;
		}
		return null;
	}

	public String toString() {
		return items == null ? "null" : items.toString();
	}
}
