// Stand-in for the model-language engine's data objects (ilog.opl_core.cppimpl); only what this project calls.
package ilog.opl_core.cppimpl;

/** Walks the entries of a map: value and index values of each. */
public class MapValuesAndIndexersIterator {
	private final SWIGTYPE_p_IloAbstractMapI map;
	private int position;

	public MapValuesAndIndexersIterator(SWIGTYPE_p_IloAbstractMapI map) {
		this.map = map;
	}

	public boolean ok() {
		return position < map.keys.size();
	}

	public void next() {
		position++;
	}

	public IloOplObject getMapValue() {
		return new IloOplObject(map.values.get(position));
	}

	public IloOplObject getIndexValue(int dimension) {
		return new IloOplObject(map.keys.get(position)[dimension]);
	}
}
