// Stand-in for the host platform's object filter (ilog.odm.utils.filter); only what this project calls.
package ilog.odm.utils.filter;

import java.util.List;

/** Keeps the objects it accepts. */
public interface IloFilter<T> {
	List<T> filter(List<T> objects, Object parent);

	/** Whether the filter keeps the object. */
	default boolean accept(T object) {
		List<T> one = new java.util.ArrayList<T>();
		one.add(object);
		return !filter(one, null).isEmpty();
	}
}
