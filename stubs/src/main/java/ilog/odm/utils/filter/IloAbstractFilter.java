// Stand-in for the host platform's object filter base (ilog.odm.utils.filter); only what this project calls.
package ilog.odm.utils.filter;

import java.util.ArrayList;
import java.util.List;

/** A filter deciding object by object. */
public abstract class IloAbstractFilter<T> implements IloFilter<T> {
	public abstract boolean accept(T object, Object context);

	public List<T> filter(List<T> objects, Object parent) {
		List<T> kept = new ArrayList<T>();
		for (T o : objects)
			if (accept(o, parent))
				kept.add(o);
		return kept;
	}
}
