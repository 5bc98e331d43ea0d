package com.ibm.optx.cps.views.gantt.renderer;

import com.ibm.optx.cps.views.gantt.AbstractPSchedGantt;

import ilog.odm.studio.views.gantt.renderers.StylableConstraintGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvTransformer;
import ilog.views.event.TransformerChangedEvent;
import ilog.views.event.TransformerListener;
import ilog.views.gantt.IlvConstraint;
import ilog.views.gantt.IlvHierarchyChart;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.graphic.IlvConstraintGraphic;
import ilog.views.gantt.graphic.IlvGanttSheet;

import java.awt.Graphics;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.HashMap;
import java.util.Map;

/**
 * This gantt constraint graphic has a property 'draw visible constraints only' which allows
 * you to select if it should draw the constraint or should draw it only if it is visible on the screen
 * To reduce the performance impact of this graphic property, we override the draw method to track all
 * constraints that should be hidden. Then we unhide them all only when the sheet size changes or the
 * sheet gets transformed (scroll or zoom). This way the check to see if it should be hidden or not is
 * always only done once when drawing and not every time the sheet is painted.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class VisibilityStylableConstraintGraphic extends StylableConstraintGraphic {
	private static final long serialVersionUID = -6055421564475655670L;
	
	// Graphics skipped by draw, keyed by themselves. Each instance adds only itself, so the map
	// holds this graphic or nothing.
	private final Map<IlvConstraintGraphic, Object> hidden = new HashMap<IlvConstraintGraphic, Object>();

	public VisibilityStylableConstraintGraphic(AbstractPSchedGantt ganttView, IlvHierarchyChart gantt, 
			IlvActivityGraphic startGraphic, IlvActivityGraphic endGraphic, IlvConstraint constraint) {
		super(ganttView, gantt, startGraphic, endGraphic, constraint);

		// Scrolling or zooming changes where the constraint lands on screen, so a hidden graphic
		// must be shown again to get a fresh visibility check on its next draw.
		gantt.getGanttSheet().addTransformerListener(new TransformerListener() {
			public void transformerChanged(TransformerChangedEvent event) {
				unhideConstraints();
			}
		});
		// A resize changes the sheet bounds used by isPointVisible, so hidden graphics are shown
		// again for the same reason; moves, shows and hides change nothing and are ignored.
		gantt.getGanttSheet().addComponentListener(new ComponentListener() {
			public void componentResized(ComponentEvent e) {
				unhideConstraints();
			}
			public void componentMoved(ComponentEvent e) {
			}
			public void componentShown(ComponentEvent e) {
			}
			public void componentHidden(ComponentEvent e) {
			}
		});
	}
	
	private boolean unhiding = false;
	private void unhideConstraints() {
		// The flag stops re-entry if setVisible or the redraw session fires another transformer or
		// resize event while this loop runs. An empty map skips the redraw session entirely.
		if (!unhiding && hidden.keySet().size() > 0) {
			unhiding = true;
			try {
				// All setVisible calls are batched into one redraw session so the sheet repaints
				// once, not once per constraint.
				getGanttChart().getGanttSheet().beginRedrawSession(false);
				try {
					for (IlvConstraintGraphic constraintGraphic : hidden.keySet()) {
						constraintGraphic.setVisible(true);
					}
					// Cleared only after every graphic is shown again, so a later event does not
					// repeat the work.
					hidden.clear();
				} finally {
					getGanttChart().getGanttSheet().endRedrawSession();
				}
			} finally {
				unhiding = false;
			}
		}
	}
	
	// The point is in sheet pixel coordinates. Edges count as visible: on a 800x600 sheet both
	// (0,0) and (800,600) pass.
	private boolean isPointVisible(IlvPoint point) {
		if (point.x < 0 || point.y < 0) {
			return false;
		}
		
		IlvGanttSheet sheet = getGanttChart().getGanttSheet();
		int width = sheet.getWidth();
		int height = sheet.getHeight();
		if (point.x > width || point.y > height) {
			return false;
		}
		return true;
	}
	
	// Only an AbstractPSchedGantt view carries the application property; for any other view the
	// check is off and every constraint is drawn.
	private boolean isDrawVisibleConstraintsOnly() {
		if (getGanttView() instanceof AbstractPSchedGantt) {
			AbstractPSchedGantt gantt = (AbstractPSchedGantt) getGanttView();
			return gantt.getGanttApplicationProperties().isDrawVisibleConstraintsOnly();
		}
		return false;
	}

	@Override
	public void draw(Graphics graphics, IlvTransformer transformer) {
		// Hiding stops the sheet from painting this graphic again until unhideConstraints runs, so
		// the visibility test runs once per transform or resize, not on every paint.
		if (isDrawVisibleConstraintsOnly() && !shouldDraw(transformer) ) {
			hidden.put(this, this);
			setVisible(false);
		} else {
			super.draw(graphics, transformer);
		}
	}

	// The link counts as hidden only when the box spanned by its two ends lies wholly off the
	// sheet. A link whose two ends lie off opposite sides of the screen is drawn, as its line
	// crosses the view.
	private boolean shouldDraw(IlvTransformer transformer) {
		IlvPoint de = new IlvPoint();
		IlvPoint to = new IlvPoint();
		getConnectionPoints(de, to, transformer);
		IlvGanttSheet sheet = getGanttChart().getGanttSheet();
		if (!isPointVisible(de) && !isPointVisible(to)
				&& (Math.max(de.x, to.x) < 0 || Math.max(de.y, to.y) < 0
				|| Math.min(de.x, to.x) > sheet.getWidth() || Math.min(de.y, to.y) > sheet.getHeight())) {
			// Constraint is not visible as the span of both points is outside drawing area
			return false;
		}
		return true;
	}
}
