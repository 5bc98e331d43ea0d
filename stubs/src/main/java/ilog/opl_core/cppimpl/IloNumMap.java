// Stand-in for the model-language engine's data objects (ilog.opl_core.cppimpl); only what this project calls.
package ilog.opl_core.cppimpl;

import java.util.List;

public class IloNumMap extends SWIGTYPE_p_IloAbstractMapI implements ilog.concert.IloNumMap {
	public IloNumMap(List<?> indexers) {
		super(indexers);
	}

	private double value(Object key) {
		Object v = getValue(key);
		return v == null ? 0 : ((Number) v).doubleValue();
	}

	public double get(ilog.concert.IloTuple key) {
		return value(key);
	}

	public double get(int key) {
		return value(key);
	}

	public double get(String key) {
		return value(key);
	}
}
