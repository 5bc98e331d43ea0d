/*
 * Colors tasks that their critical-path info marks as critical, gives other activities a normal
 * color, and leaves unavailable ones at the default. The style is active only when the current
 * model's collector supports the critical-path concept and holds at least one critical-path info.
 * Colors are looked up from the gantt view once and cached.
 */
package com.ibm.optx.cps.views.gantt.style;

import com.ibm.optx.client.gantt.view.GanttView;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.CriticalPathInfo;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.model.utils.SolutionSelectionUtils;

import ilog.odm.dom.IloDomCollector;
import ilog.views.gantt.graphic.IlvActivityGraphic;

import java.awt.Color;

public class CriticalPathStyle extends AbstractNamedGanttStyle<Object, Object, Object> {

	private static final String PROPERTY_CRITICAL_PATH_COLOR = "CriticalPathStyle.criticalPathColor";
	private static final String PROPERTY_NORMAL_COLOR = "CriticalPathStyle.normalColor";
	
	private Color criticalPathColor; 
	private Color normalColor;

	public CriticalPathStyle() {
		super(getName(CriticalPathStyle.class));
	}
	
	private void setColors() {
		if(criticalPathColor == null) {
			criticalPathColor = getGanttView().lookupColor(PROPERTY_CRITICAL_PATH_COLOR, Color.RED);
		}
		
		if(normalColor == null) {
			normalColor = getGanttView().lookupColor(PROPERTY_NORMAL_COLOR, Color.LIGHT_GRAY);
		}
	}

	/**
	 * Returns null when the view has no current model manager; the cast expects the collector to
	 * be a CpsCollector.
	 */
	@SuppressWarnings("rawtypes")
	private CpsCollector getCpsCollector(GanttView<? extends IloDomCollector> view) {
		if(view.getCurrentModelManager() != null) {
			return (CpsCollector) view.getCurrentModelManager().getCollector();
		}
		return null;
	}

	/**
	 * A task without critical-path info counts as not critical.
	 */
	private boolean isOnCriticalPath(Task task) {
		CriticalPathInfo info = ModelDataAccess.getCriticalPathInfo(task);
		if(info != null && info.isIsCritical()) {
			return true;
		} else {
			return false;
		}
	}
	
	protected boolean onCriticalPath(Object activity) {
		if (activity instanceof Task) {
			return isOnCriticalPath((Task) activity);
		}
		return false;
	}
	
	public boolean isActive() {
		CpsCollector pschedModel = getCpsCollector(getGanttView()); 
		if(pschedModel != null && SolutionSelectionUtils.supportConcept(pschedModel, CriticalPathInfo.class)) {
			return !(pschedModel.getCpsCriticalPathInfoCollection().size()==0);
		}
		return false;
	}
	
	/**
	 * Unavailability is checked before criticality, so an unavailable critical task still keeps
	 * the default color; non-task activities get normalColor.
	 */
	@Override
	protected Color getActivityBackground(IlvActivityGraphic activityGraphic, Object activity, Color defaultColor) {
		setColors();
		if (ModelDataAccess.isUnavailable(activity)) {
			return defaultColor;
		} else if (onCriticalPath(activity)) {
			return criticalPathColor;
		} else {
			return normalColor;
		}
	}
}
