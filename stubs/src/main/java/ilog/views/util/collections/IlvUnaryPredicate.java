// Stand-in for the chart/Gantt library (ilog.views.util.collections); only what this project calls.
package ilog.views.util.collections;

public interface IlvUnaryPredicate<T> {
	boolean test(T object);
}
