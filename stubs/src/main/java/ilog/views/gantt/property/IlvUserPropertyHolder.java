// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt.property;

/** An object that carries user properties by name. */
public interface IlvUserPropertyHolder {
	Object getProperty(String name);

	void setProperty(String name, Object value);
}
