// Stand-in for the host platform studio's settings node (ilog.odm.studio.settings); only what this project calls.
package ilog.odm.studio.settings;

import java.util.HashMap;
import java.util.Map;

/** Named values of one settings node; a missing value gives the default. */
public class IloSettings {
	private final Map<String, Object> values = new HashMap<String, Object>();

	public String getString(String key) {
		return getString(key, null);
	}

	public String getString(String key, String defaultValue) {
		Object v = values.get(key);
		return v == null ? defaultValue : v.toString();
	}

	public void setString(String key, String value) {
		values.put(key, value);
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		Object v = values.get(key);
		return v instanceof Boolean ? (Boolean) v : defaultValue;
	}

	public void setBoolean(String key, boolean value) {
		values.put(key, value);
	}

	public int getInt(String key, int defaultValue) {
		Object v = values.get(key);
		return v instanceof Integer ? (Integer) v : defaultValue;
	}

	public void setInt(String key, int value) {
		values.put(key, value);
	}
}
