// Stand-in for the host platform's managed template instance (ilog.odm.datasvc); only what this project calls.
package ilog.odm.datasvc;

public interface IloTemplateInstance {
	String getStringValue(String name);

	/** Throws IllegalArgumentException when the instance has no argument of that name. */
	default boolean getBooleanValue(String name) {
		String v = getStringValue(name);
		if (v == null)
			throw new IllegalArgumentException("No argument " + name);
		return Boolean.parseBoolean(v);
	}

	default Object getValue(String name) {
		return getStringValue(name);
	}

	/** Instances are read-only unless the implementation says otherwise. */
	default void setValue(String name, Object value) {
		throw new UnsupportedOperationException("Read-only template instance");
	}
}
