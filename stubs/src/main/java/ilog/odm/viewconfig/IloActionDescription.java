// Stand-in for the host platform's action configuration (ilog.odm.viewconfig); only what this project calls.
package ilog.odm.viewconfig;

/** An action handler entry of the application configuration: its id and arguments. */
public class IloActionDescription {
	private final String id;
	private final IloPropertiesAccessor propertiesAccessor;

	public IloActionDescription(String id, IloPropertiesAccessor propertiesAccessor) {
		this.id = id;
		this.propertiesAccessor = propertiesAccessor;
	}

	public String getId() { return id; }
	public IloPropertiesAccessor getPropertiesAccessor() { return propertiesAccessor; }
}
