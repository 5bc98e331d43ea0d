// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt.property;

/** An object that carries user properties by name. */
public interface IlvUserPropertyHolder {
	Object getProperty(String name);

	/** Sets a property; answers the value it had. */
	Object setProperty(String name, Object value);

	boolean isUserProperty(String name);

	java.util.Iterator<String> propertyNameIterator();
}
