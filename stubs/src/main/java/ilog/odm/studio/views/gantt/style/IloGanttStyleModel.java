// Stand-in for the host platform studio's Gantt style model (ilog.odm.studio.views.gantt.style); only what this project calls.
package ilog.odm.studio.views.gantt.style;

import java.lang.reflect.Method;

import ilog.odm.studio.views.style.IloStyleModel;

/** The style model of a Gantt view; it also reads a property of a model object for styles. */
public class IloGanttStyleModel extends IloStyleModel {
	/** The value of the bean property of the object ("getX"/"isX"), or null. */
	public Object getModelObjectPropertyValue(Object target, String property) {
		if (target == null || property == null || property.isEmpty()) return null;
		String cap = Character.toUpperCase(property.charAt(0)) + property.substring(1);
		for (String prefix : new String[] { "get", "is" }) {
			try {
				Method m = target.getClass().getMethod(prefix + cap);
				return m.invoke(target);
			} catch (Exception e) {
				// try the next form
			}
		}
		return null;
	}

	/** A property of an activity as the selected Gantt style gives it (the background colour), else the default. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Object getActivityStyleProperty(String property, Object defaultValue, Object activity) {
		ilog.odm.studio.views.style.IloStyle<?, ?> s = getSelectedStyle();
		if (s instanceof IloGanttStyle && ilog.odm.studio.views.style.IloStyle.STYLING_PROPERTY_COLOR_BACKGROUND.equals(property)) {
			Object v = ((IloGanttStyle) s).getActivityBackground(null, activity, null);
			return v != null ? v : defaultValue;
		}
		return defaultValue;
	}
}
