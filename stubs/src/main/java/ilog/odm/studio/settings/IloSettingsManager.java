// Stand-in for the host platform studio's user settings store (ilog.odm.studio.settings); only what this project calls.
package ilog.odm.studio.settings;

/** Keeps the studio's user settings by name. */
public class IloSettingsManager {
	private final java.util.Map<String, Object> values = new java.util.HashMap<String, Object>();

	public Object getValue(String name) { return values.get(name); }
	public void setValue(String name, Object value) { values.put(name, value); }

	private final java.util.Map<String, IloSettings> settings = new java.util.HashMap<String, IloSettings>();

	/** The settings node of the kind (such as "scenarioView") and id, or null. */
	public synchronized IloSettings getSettings(String kind, String id) { return settings.get(kind + "/" + id); }

	public synchronized IloSettings createSettings(String kind, String id) {
		IloSettings s = new IloSettings();
		settings.put(kind + "/" + id, s);
		return s;
	}
}
