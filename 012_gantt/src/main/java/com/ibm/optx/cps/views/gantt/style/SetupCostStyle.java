/*
 * Colors each task by the nearest module in its parent chain with a positive setup cost, so tasks
 * under that module share one color from a shared allocator keyed by module id. Unavailable
 * activities and objects without such a module keep the default color.
 */
package com.ibm.optx.cps.views.gantt.style;

import com.ibm.optx.client.ui.utils.ColorAllocator;
import com.ibm.optx.cps.dmn.Module;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.model.utils.ModelDataAccess;

import ilog.views.gantt.graphic.IlvActivityGraphic;

import java.awt.Color;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Gantt style sheet that decorates activities based on their setup cost.
 * 
 *
 */
public class SetupCostStyle extends AbstractNamedGanttStyle<Object, Object, Object> {

	private static final Logger logger = Logger.getLogger(SetupCostStyle.class.getName());
	private static final Level logLevel = Level.FINE;

	/**
	 * Static, so every style instance and getSetupCostColor use the same allocator.
	 */
	private static ColorAllocator colors = new ColorAllocator();
	
	public SetupCostStyle() {
		super(AbstractNamedGanttStyle.getName(SetupCostStyle.class));
	}

	/**
	 * Example: a task in module B with cost 0 whose parent A has cost 5 yields A's id; a String is
	 * used as the name itself; any other type yields null.
	 */
	private static String getSetupCostModuleName(Object modelObj) {
		String result = null;
		if (modelObj instanceof Task) {
			Task task = (Task) modelObj;
			Module module = task.getModule();
			while (module != null) {
				if (module.getSetupCost() > 0) {
					return module.getId();
				}
				module = module.getParentModule();
			}
		} else if (modelObj instanceof String) {
			result = (String) modelObj;
		} else if (modelObj != null) {
			logger.log(logLevel, "Found unhandled model object type for setup cost: " + modelObj.getClass().getName());
		}
		return result;
	}

	public static Color getSetupCostColor(Object modelObj) {
		if (modelObj != null) {
			String name = getSetupCostModuleName(modelObj);
			if (name != null) {
				return colors.getColor(name);
			}
		}
		return null;
	}
	
	@Override
	protected Color getActivityBackground(IlvActivityGraphic activityGraphic, Object activity, Color defaultColor) {
		// Unavailable activities are checked first and always keep the default color.
		if (ModelDataAccess.isUnavailable(activity)) {
			return defaultColor;
		}
		Color color = getSetupCostColor(activity);
		if (color != null) {
			return color;
		}
		return defaultColor; 
	}
}
