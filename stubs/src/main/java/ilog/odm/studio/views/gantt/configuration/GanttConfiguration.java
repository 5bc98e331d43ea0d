// Stand-in for the host platform studio's Gantt view configuration (ilog.odm.studio.views.gantt.configuration); only what this project calls.
package ilog.odm.studio.views.gantt.configuration;

import java.util.Properties;

/**
 * The settings of a Gantt view, read from its view arguments: "userStyleFile",
 * "actionsInToolbar" (or "actionsInToolbar.&lt;tag&gt;") and "movementAxis".
 */
public class GanttConfiguration {
	private final Properties properties;

	public GanttConfiguration(Properties properties) {
		this.properties = properties;
	}

	public GanttProperties getGanttProperties() { return new GanttProperties(properties); }

	public SelectInteractorProperties getSelectInteractorProperties() { return new SelectInteractorProperties(); }

	public class SelectInteractorProperties {
		public String movementAxis() {
			return properties.getProperty("movementAxis", "BOTH");
		}
	}
}
