// Stand-in for the model-language engine's data objects (ilog.opl_core.cppimpl); only what this project calls.
package ilog.opl_core.cppimpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The entries of an indexed array (map) of a model: one key per dimension and a value, in insertion order. */
public class SWIGTYPE_p_IloAbstractMapI implements ilog.concert.IloMap {
	final List<Object[]> keys = new ArrayList<Object[]>();
	final List<Object> values = new ArrayList<Object>();
	private final List<?> indexers;

	/** indexers: the collections indexing each dimension. */
	public SWIGTYPE_p_IloAbstractMapI(List<?> indexers) {
		this.indexers = indexers;
	}

	public void put(Object[] key, Object value) {
		for (int i = 0; i < keys.size(); i++) {
			if (Arrays.equals(keys.get(i), key)) {
				values.set(i, value);
				return;
			}
		}
		keys.add(key);
		values.add(value);
	}

	public Object getValue(Object... key) {
		for (int i = 0; i < keys.size(); i++)
			if (Arrays.equals(keys.get(i), key))
				return values.get(i);
		return null;
	}

	public int getSize() {
		return keys.size();
	}

	public SWIGTYPE_p_IloAbstractMapI getMapImpl() {
		return this;
	}

	public List makeMapIndexer() {
		return indexers;
	}

	public String toString() {
		StringBuilder b = new StringBuilder("[");
		for (int i = 0; i < keys.size(); i++)
			b.append(i == 0 ? "" : ", ").append(Arrays.toString(keys.get(i))).append(":").append(values.get(i));
		return b.append("]").toString();
	}
}
