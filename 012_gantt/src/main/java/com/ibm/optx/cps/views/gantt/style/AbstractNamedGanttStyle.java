/*
 * Base for gantt styles whose display name is read from a resource key built from the subclass's
 * full class name. It also offers a string lookup that falls back to the shared message handler
 * when the resource provider fails, and a background-paint hook that turns a plain style color
 * into the paint.
 */
package com.ibm.optx.cps.views.gantt.style;

import com.ibm.optx.client.gantt.style.GanttStyle;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.resource.IloOdmResourceProvider;
import ilog.views.gantt.graphic.IlvActivityGraphic;

import java.awt.Color;
import java.awt.Paint;

public abstract class AbstractNamedGanttStyle<R, A, C> extends GanttStyle<R, A, C> {
	
	protected AbstractNamedGanttStyle(String displayName) {
		super(displayName);
	}
	
	protected static String getPropertyName(Class<? extends AbstractNamedGanttStyle<?,?,?>> clazz, String resource) {
		return clazz.getName() + "." + resource;
	}
	
	protected static String getName(Class<? extends AbstractNamedGanttStyle<?,?,?>> clazz) {
		return getString(getPropertyName(clazz,"name"));
	}
	
	/**
	 * A formatted lookup is used only when arguments are given; any exception from the resource
	 * provider falls back to MessageHandler with the same key and arguments.
	 */
	protected static String getString(String key, Object ... args) {
		try {
			if ((args != null) && (args.length > 0)) {
				return IloOdmResourceProvider.getResourceProvider().getFormattedString(key, args);
			}
			
			return IloOdmResourceProvider.getResourceProvider().getString(key); 
		} catch(Exception ignore) {
			return MessageHandler.getLocalizedText(key, args);
		}  	
	}
	
	/**
	 * A non-Color default paint, such as a gradient, is returned as is. Only a null or Color
	 * default can be replaced, and the style color is asked for with a null default, so a null
	 * answer keeps the given paint.
	 */
	protected Paint getActivityBackgroundPaint(IlvActivityGraphic activityGraphic, A activity, Paint defaultPaint) {
		if (defaultPaint==null || defaultPaint instanceof Color) {
			Color color = getActivityBackground(activityGraphic, activity, null);
			if (color != null) {
				return color;
			}
		}
		return defaultPaint;
	}
}
