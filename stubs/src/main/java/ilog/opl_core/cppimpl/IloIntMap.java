// Stand-in for the model-language engine's data objects (ilog.opl_core.cppimpl); only what this project calls.
package ilog.opl_core.cppimpl;

import java.util.List;

public class IloIntMap extends SWIGTYPE_p_IloAbstractMapI implements ilog.concert.IloIntMap {
	public IloIntMap(List<?> indexers) {
		super(indexers);
	}

	private int value(Object key) {
		Object v = getValue(key);
		return v == null ? 0 : ((Number) v).intValue();
	}

	public int get(ilog.concert.IloTuple key) {
		return value(key);
	}

	public int get(int key) {
		return value(key);
	}

	public int get(String key) {
		return value(key);
	}
}
