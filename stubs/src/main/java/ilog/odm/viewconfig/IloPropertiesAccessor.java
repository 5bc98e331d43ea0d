// Stand-in for the host platform's view/action argument accessor (ilog.odm.viewconfig); only what this project calls.
package ilog.odm.viewconfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Properties;

/** The named arguments given to a hook or an action in the view configuration. */
public class IloPropertiesAccessor {
	private final Properties properties;

	public IloPropertiesAccessor(Properties properties) {
		this.properties = properties == null ? new Properties() : properties;
	}

	public String getProperty(String name) {
		return properties.getProperty(name);
	}

	public Collection<String> getPropertiesNames() {
		return new ArrayList<String>(properties.stringPropertyNames());
	}
}
