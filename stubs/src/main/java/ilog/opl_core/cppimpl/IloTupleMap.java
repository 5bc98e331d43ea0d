// Stand-in for the model-language engine's data objects (ilog.opl_core.cppimpl); only what this project calls.
package ilog.opl_core.cppimpl;

import java.util.List;

public class IloTupleMap extends SWIGTYPE_p_IloAbstractMapI implements ilog.concert.IloTupleMap {
	public IloTupleMap(List<?> indexers) {
		super(indexers);
	}

	/** A tuple whose fields are all zero, empty or unset. */
	public boolean isDefaultValue(IloTuple tuple) {
		for (int i = 0; i < tuple.getFieldNames().length; i++) {
			Object v = tuple.getValue(i);
			if (v != null && !"".equals(v) && !(v instanceof Number && ((Number) v).doubleValue() == 0))
				return false;
		}
		return true;
	}
}
