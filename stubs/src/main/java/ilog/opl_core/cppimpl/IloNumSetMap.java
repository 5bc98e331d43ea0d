// Stand-in for the model-language engine's data objects (ilog.opl_core.cppimpl); only what this project calls.
package ilog.opl_core.cppimpl;

import java.util.List;

public class IloNumSetMap extends SWIGTYPE_p_IloAbstractMapI implements ilog.concert.IloNumSetMap {
	public IloNumSetMap(List<?> indexers) {
		super(indexers);
	}
}
