// Stand-in for the host platform studio's Gantt view settings (ilog.odm.studio.views.gantt.configuration); only what this project calls.
package ilog.odm.studio.views.gantt.configuration;

import java.util.Properties;

/** The Gantt settings of a view: "actionsInToolbar" (or "actionsInToolbar.&lt;tag&gt;") and "userStyleFile". */
public class GanttProperties {
	private final Properties properties;

	public GanttProperties(Properties properties) {
		this.properties = properties;
	}

	public String actionsInToolbar(String tag) {
		String s = properties.getProperty("actionsInToolbar." + tag);
		return s != null ? s : properties.getProperty("actionsInToolbar");
	}

	public String getUserStyleFile() {
		return properties.getProperty("userStyleFile");
	}
}
