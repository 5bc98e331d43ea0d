// Stand-in for the model-data binding library (ilog.oplodm.mapping); only what this project calls.
package ilog.oplodm.mapping;

/** Time units of date mappings, with their length in milliseconds (-1 below a millisecond). */
public enum IloOdmTimeUnit {
	UNDEFINED(0), NANOSECOND(-1), MICROSECOND(-1), MILLISECOND(1), SECOND(1000), MINUTE(60000), HOUR(3600000), DAY(86400000), WEEK(604800000);

	private final int milliseconds;

	IloOdmTimeUnit(int milliseconds) {
		this.milliseconds = milliseconds;
	}

	public int getMilliseconds() {
		return milliseconds;
	}

	/** The unit of the given name (any case), UNDEFINED when unknown. */
	public static IloOdmTimeUnit get(String name) {
		for (IloOdmTimeUnit u : values())
			if (u.name().equalsIgnoreCase(name == null ? "" : name.trim()))
				return u;
		return UNDEFINED;
	}
}
