// Stand-in for the host platform studio's Gantt style base (ilog.odm.studio.views.gantt.style); only what this project calls.
package ilog.odm.studio.views.gantt.style;

import java.awt.Color;
import java.awt.Paint;
import java.awt.Stroke;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.table.TableCellRenderer;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.studio.views.IloGanttView;
import ilog.odm.studio.views.gantt.model.IloGanttMappingModel;
import ilog.odm.studio.views.style.IloStyle;
import ilog.odm.studio.views.style.IloStyleContext;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.graphic.IlvConstraintGraphic;

/**
 * A Gantt style: for each drawn activity it asks its get/is hooks (given the defaults) and sets
 * the results on the graphic. R, A, C are the resource, activity and constraint object types.
 */
public abstract class IloGanttStyle<R, A, C> extends IloStyle<Object, IloStyleContext> {
	private IloGanttView<? extends IloDomCollector> view;

	public IloGanttView<? extends IloDomCollector> getGanttView() { return view; }

	public void setGanttView(IloGanttView<? extends IloDomCollector> view) { this.view = view; }

	public IloGanttMappingModel<?> getGanttMappingModel(Object target) {
		IloGanttView<? extends IloDomCollector> v = getGanttView();
		return v == null ? null : v.getGanttMappingModel(v.getGanttModel());
	}

	/** Applies this style to a drawn activity. */
	public void applyActivityStyle(IlvActivityGraphic object, Object target) {
		fillActivityProperties(object, target, new IloStyleContext());
	}

	@SuppressWarnings("unchecked")
	protected void fillActivityProperties(IlvActivityGraphic object, Object activity, IloStyleContext context) {
		A target = (A) activity;
		Color bg = getActivityBackground(object, target, null);
		Paint paint = getActivityBackgroundPaint(object, target, bg);
		if (paint != null) object.setBackground(paint);
		Color fg = getActivityForeground(object, target, object.getForeground());
		if (fg != null) object.setForeground(fg);
		Color border = getActivityBorderColor(object, target, object.getBorderColor());
		if (border != null) object.setBorderColor(border);
		object.setToolTipText(getActivityTooltipText(object, target, object.getToolTipText()));
		if (isActivityHideLabel(object, target, false)) object.setLabel("");
	}

	protected void fillConstraintProperties(IlvConstraintGraphic object, Object target, IloStyleContext context) {
	}

	protected void fillResourceProperties(TableCellRenderer object, Object target, IloStyleContext context) {
	}

	protected Color getActivityBackground(IlvActivityGraphic object, A target, Color defaultBg) { return defaultBg; }
	protected Paint getActivityBackgroundPaint(IlvActivityGraphic object, A target, Paint defaultBgPaint) { return defaultBgPaint; }
	protected Color getActivityForeground(IlvActivityGraphic object, A target, Color defaultColor) { return defaultColor; }
	protected Color getActivityBorderColor(IlvActivityGraphic object, A target, Color defaultColor) { return defaultColor; }
	protected Stroke getActivityBorderStroke(IlvActivityGraphic object, A target, Stroke defaultStroke) { return defaultStroke; }
	protected String getActivityTooltipText(IlvActivityGraphic object, A target, String defaultText) { return defaultText; }
	protected int getActivityThickness(IlvActivityGraphic object, A target, int defaultThickness) { return defaultThickness; }
	protected int getActivityTransparency(IlvActivityGraphic object, A target, int defaultTransparency) { return defaultTransparency; }
	protected int getActivityCompletion(IlvActivityGraphic object, A target, int defaultCompletion) { return defaultCompletion; }
	protected int getActivityRadius(IlvActivityGraphic object, A target, int defaultRadius) { return defaultRadius; }
	protected boolean isActivityShowAlways(IlvActivityGraphic object, A target, boolean defaultShowAlways) { return defaultShowAlways; }
	protected boolean isActivityHideLabel(IlvActivityGraphic object, A target, boolean defaultHideLabel) { return defaultHideLabel; }
	protected ImageIcon getActivityLeadingIcon(IlvActivityGraphic object, A target, ImageIcon defaultIcon) { return defaultIcon; }
	protected ImageIcon getActivityTrailingIcon(IlvActivityGraphic object, A target, ImageIcon defaultIcon) { return defaultIcon; }

	protected Color getConstraintBackground(C target, Color defaultBg) { return defaultBg; }
	protected Color getConstraintForeground(C target, Color defaultColor) { return defaultColor; }
	protected Paint getConstraintBackgroundPaint(C target, Paint defaultBgPaint) { return defaultBgPaint; }
	protected Color getConstraintBorderColor(C target, Color defaultColor) { return defaultColor; }
	protected Stroke getConstraintBorderStroke(C target, Stroke defaultStroke) { return defaultStroke; }
	protected Object getConstraintTooltipText(C target, String defaultText) { return defaultText; }
	protected float getConstraintLineWidth(C target, float defaultLineWidth) { return defaultLineWidth; }

	public Color getTableCellBackground(Object target, Color defaultBg) { return defaultBg; }
	public Color getTableCellForeground(Object target, Color defaultColor) { return defaultColor; }
	public Paint getTableCellBackgroundPaint(Object target, Paint defaultBgPaint) { return defaultBgPaint; }
	public Color getTableCellBorderColor(Object target, Color defaultColor) { return defaultColor; }
	public Stroke getTableCellBorderStroke(Object target, Stroke defaultStroke) { return defaultStroke; }
	public Object getTableCellTooltipText(Object target, String defaultText) { return defaultText; }
	public Color getTableCellSelectedBackground(Object target, Color defaultColor) { return defaultColor; }
	public List<String> getTableColumnNames(Object target, List<String> defaultNames) { return defaultNames; }
	public Color getTableCellSelectedForeground(Object target, Color defaultColor) { return defaultColor; }
	public String getTableCellText(Object target, String defaultText) { return defaultText; }

	// filtering styles (the production planning Gantt styles): when the style filters, the view shows
	// only the activities and resources its selectors accept
	private boolean filter;
	private ilog.odm.utils.filter.IloFilter<Object> activitySelector;
	private ilog.odm.utils.filter.IloFilter<Object> resourceSelector;

	public void setFilter(boolean filter) { this.filter = filter; }
	public boolean isFilter() { return filter; }
	public void setActivitySelector(ilog.odm.utils.filter.IloFilter<Object> selector) { activitySelector = selector; }
	public ilog.odm.utils.filter.IloFilter<Object> getActivitySelector() { return activitySelector; }
	public void setResourceSelector(ilog.odm.utils.filter.IloFilter<Object> selector) { resourceSelector = selector; }
	public ilog.odm.utils.filter.IloFilter<Object> getResourceSelector() { return resourceSelector; }

	/** The icon of an activity row. */
	public javax.swing.Icon getActivityTreeCellIcon(IlvActivityGraphic object, A activity, javax.swing.Icon defaultIcon) { return defaultIcon; }

	/** The icon of a resource row. */
	public javax.swing.Icon getResourceTreeCellIcon(R resource, javax.swing.Icon defaultIcon) { return defaultIcon; }

	/** A user property of the drawn activity (or its reservation's activity), else the default. */
	protected Object getActivityUserProperty(String name, Object activity, IlvActivityGraphic object, Object defaultValue) {
		Object holder = object == null ? null : object.getActivity();
		if (holder instanceof ilog.views.gantt.property.IlvUserPropertyHolder && ((ilog.views.gantt.property.IlvUserPropertyHolder) holder).isUserProperty(name))
			return ((ilog.views.gantt.property.IlvUserPropertyHolder) holder).getProperty(name);
		return defaultValue;
	}

	private ilog.odm.utils.filter.IloFilter<Object> constraintSelector;

	/** Chooses the constraints this style shows. */
	@SuppressWarnings("unchecked")
	public void setConstraintSelector(@SuppressWarnings("rawtypes") ilog.odm.utils.filter.IloFilter selector) { constraintSelector = selector; }

	public ilog.odm.utils.filter.IloFilter<Object> getConstraintSelector() { return constraintSelector; }
}
