// Stand-in for the host platform's task configuration of the decision process (ilog.odm.config.dpc): a named task with string parameters.
package ilog.odm.config.dpc;

import java.util.HashMap;
import java.util.Map;

public class IloTaskConfig {
	private final String name;
	private final Map<String, String> parameters = new HashMap<String, String>();

	public IloTaskConfig(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setParameter(String key, String value) {
		parameters.put(key, value);
	}

	public String getStringParameter(String key, String defaultValue) {
		String v = parameters.get(key);
		return v != null ? v : defaultValue;
	}
}
