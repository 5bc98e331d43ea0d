// Stand-in for the host platform's Gantt model helpers (ilog.odm.studio.views.gantt.model); only what this project calls.
package ilog.odm.studio.views.gantt.model;

import ilog.views.gantt.property.IlvUserPropertyHolder;

import java.util.Map;

public final class GanttModelUtils {
	private GanttModelUtils() {
	}

	/** An object of a Gantt row or bar that carries its own properties under a key. */
	public interface MapProvider {
		Map<Object, Object> getProperties();

		String getKey();
	}

	/** Sets a property on a Gantt object that holds properties; other objects are left as they are. */
	public static void setProperty(Object ganttObject, String name, Object value) {
		if (ganttObject instanceof IlvUserPropertyHolder)
			((IlvUserPropertyHolder) ganttObject).setProperty(name, value);
		else if (ganttObject instanceof MapProvider)
			((MapProvider) ganttObject).getProperties().put(name, value);
	}
}
